/*
 * Copies a GIF drawable's backing data into a byte array wrapped in a BytesResource, without
 * re-encoding any frames.
 */
package app.transcode;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * Translates {@link GifDrawable} resources into byte arrays using the {@link
 * GifDrawable#getBuffer()}.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder {
  @Override
  public Resource transcode(@NonNull Resource toTranscode,
                                              @NonNull Options options) {
    GifDrawable gifDrawable = (GifDrawable) toTranscode.get();
    // The buffer holds the GIF's source bytes, which ByteBufferUtil copies. Unlike the bitmap
    // path, the input resource is not recycled.
    ByteBuffer byteBuffer = gifDrawable.getBuffer();

    return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
  }
}
