package app.transcode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for building resource transformations that convert a resource of one class into a
 * resource of another class.
 *
 * <p>For example, {@link app.transcode.ResourceDrawableTranscoder} converts {@link android.graphics.Bitmap}s into
 * {@link android.graphics.drawable.BitmapDrawable}s.
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public interface ResourceTranscoder {
  /**
   * Transcodes the given resource and returns a new transcoded resource or the original resource.
   *
   * @param toTranscode The resource to transcode.
   * @param options The options to apply to the transcoding.
   */
  Resource transcode(@NonNull Resource toTranscode,
                                       @NonNull Options options);
}
