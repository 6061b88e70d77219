/*
 * Wraps a Bitmap resource as a BitmapDrawable resource built with the given Resources, and leaves
 * creating the drawable to LazyBitmapDrawableResource.
 */
package app.transcode;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

/**
 * An {@link app.transcode.ResourceTranscoder} that converts {@link android.graphics.Bitmap}s into
 * {@link android.graphics.drawable.BitmapDrawable}s.
 */
public class ResourceDrawableTranscoder implements ResourceTranscoder {
  private final Resources resources;

  public ResourceDrawableTranscoder(Resources resources) {
    // A null Resources is rejected at construction, so transcode never runs without one.
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Override
  public Resource transcode(@NonNull Resource toTranscode, @NonNull Options options) {
    // No bitmap is copied here; the returned resource wraps toTranscode itself.
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
