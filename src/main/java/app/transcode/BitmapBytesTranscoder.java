/*
 * Turns a decoded Bitmap resource into a byte array by compressing it into memory with the
 * configured format and quality, then releases the source resource.
 */
package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into byte arrays using {@link
 * Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder {
  private final Bitmap.CompressFormat format;
  private final int quality;

  public BitmapBytesTranscoder() {
    // With no arguments, the output is JPEG at the highest quality value, 100.
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
    this.format = format;
    this.quality = quality;
  }

  @Override
  public Resource transcode(@NonNull Resource toTranscode, @NonNull Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    ((Bitmap) toTranscode.get()).compress(format, quality, os);
    // The input is recycled once compression finishes, because only the bytes are returned.
    // Callers must not use toTranscode afterwards.
    toTranscode.recycle();
    return new BytesResource(os.toByteArray());
  }
}
