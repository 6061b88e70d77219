/*
 * Provides a shared no-op transcoder that returns its input unchanged. TranscoderRegistry hands it
 * out when the source class already fits the target class.
 */
package app.transcode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link app.transcode.ResourceTranscoder} that returns the input {@link Resource} unchanged.
 */
public class IdentityTranscoder implements ResourceTranscoder {
  /**
   * The transcoder keeps no state, so get returns this one instance every time.
   */
  private static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

  @SuppressWarnings("unchecked")
  public static ResourceTranscoder get() {
    return INSTANCE;
  }

  @Override
  public Resource transcode(@NonNull Resource toTranscode,
                            @NonNull Options options) {
    return toTranscode;
  }
}
