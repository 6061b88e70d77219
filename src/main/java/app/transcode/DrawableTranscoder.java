/*
 * Converts a Drawable resource by choosing a transcoder from the drawable's runtime type. A
 * BitmapDrawable is first rewrapped as a BitmapResource, while a GifDrawable's resource goes
 * through as is. Which output the chosen transcoders produce is up to whoever constructs this
 * class.
 */
package app.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * An implementation of {@link
 * ResourceTranscoder} that hands {@link
 * BitmapDrawable}s to the bitmap transcoder and {@link
 * GifDrawable}s to the gif transcoder, and returns null for any other {@link
 * Drawable}.
 *
 */
public final class DrawableTranscoder implements ResourceTranscoder {
  private final BitmapPool bitmapPool;
  private final ResourceTranscoder bitmapTranscoder;
  private final ResourceTranscoder gifTranscoder;

  public DrawableTranscoder(@NonNull BitmapPool bitmapPool,
                            @NonNull ResourceTranscoder bitmapTranscoder,
                            @NonNull ResourceTranscoder gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Nullable
  @Override
  public Resource transcode(@NonNull Resource toTranscode,
                                         @NonNull Options options) {
    Drawable drawable = (Drawable) toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // The bitmap is wrapped in a BitmapResource bound to bitmapPool, so a transcoder that
      // recycles its input, such as BitmapBytesTranscoder, returns the bitmap to that pool. The
      // original drawable resource itself is not recycled.
      return bitmapTranscoder.transcode(
              BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(),
                      bitmapPool), options);
    } else if (drawable instanceof GifDrawable) {
      return gifTranscoder.transcode(toTranscode, options);
    }
    // Null signals an unsupported drawable type, so callers must handle a null result.
    return null;
  }
}
