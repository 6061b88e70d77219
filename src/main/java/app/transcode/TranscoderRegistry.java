package app.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains sets of {@link ResourceTranscoder}s that convert from one class to another.
 *
 */
public class TranscoderRegistry {
  /**
   * Entries are kept in registration order, and every method holds the instance lock. Lookups scan
   * from the front, so when several entries match, the earliest registration wins.
   */
  private final List<TranscoderEntry> entries = new ArrayList<>();

  /**
   * Appends the given transcoder to the end of the list of available transcoders.
   *
   * @param fromClass The class to convert from.
   * @param toClass The class to convert to.
   * @param transcoder The transformer that will perform the transformation.
   */
  public synchronized void register(
      @NonNull Class fromClass, @NonNull Class toClass,
      @NonNull ResourceTranscoder transcoder) {
    entries.add(new TranscoderEntry(fromClass, toClass, transcoder));
  }

  /**
   * Returns possibly empty list of classes that a resource of the given dataClass can be converted
   * to.
   *
   * @param fromClass The class the resource can be converted from.
   * @param toClass The class the resource can be converted to.
   * @param <T> The type of the resource to convert from.
   * @param <Z> The type of resource to convert to.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public synchronized <T, Z> List<Class<Z>> getTranscodeClasses(
      @NonNull Class<T> fromClass, @NonNull Class<Z> toClass) {
    List<Class<Z>> transcodeClasses = new ArrayList<>();
    // When fromClass is already a toClass, the result is just toClass and no entries are
    // consulted. For example, BitmapDrawable to Drawable yields [Drawable].
    if (toClass.isAssignableFrom(fromClass)) {
      transcodeClasses.add(toClass);
      return transcodeClasses;
    }
    for (TranscoderEntry entry : entries) {
      // An entry's target class is listed once even if several entries produce it, in the order it
      // was first seen.
      if (entry.matches(fromClass, toClass) && !transcodeClasses.contains(entry.toClass)) {
        transcodeClasses.add(entry.toClass);
      }
    }

    return transcodeClasses;
  }

  /**
   * Returns the first {@link ResourceTranscoder} that converts between {@link Class}es
   * {@code fromClass} and {@code toClass} and {@link IdentityTranscoder} if {@code
   * fromClass} is equal to or a subclass of {@code toClass}.
   *
   * @param fromClass The class to convert resources from.
   * @param toClass The class to convert resources to.
   * @param <T> The type of the resource to convert from.
   * @param <Z> The type of resource to convert to.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public synchronized <T, Z> ResourceTranscoder getTranscoder(
      @NonNull Class<T> fromClass, @NonNull Class<Z> toClass) {
    // This is the same short-circuit as getTranscodeClasses, so no registered transcoder is used
    // when fromClass is already assignable to toClass.
    if (toClass.isAssignableFrom(fromClass)) {
      return IdentityTranscoder.get();
    }

    for (TranscoderEntry entry : entries) {
      if (entry.matches(fromClass, toClass)) {
        return entry.transcoder;
      }
    }

    // Throws rather than returning null, so a pair with no match must be ruled out through
    // getTranscodeClasses or caught here.
    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + fromClass + " to " + toClass);
  }

  private static final class TranscoderEntry {
    final Class fromClass;
    final Class toClass;
    final ResourceTranscoder transcoder;
    TranscoderEntry(
        @NonNull Class fromClass,
        @NonNull Class toClass,
        @NonNull ResourceTranscoder transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }

    /**
     * The input may be narrower and the output wider. An entry from A to BitmapDrawable matches a
     * request from a subclass of A to Drawable.
     */
    public boolean matches(@NonNull Class fromClass, @NonNull Class toClass) {
      return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
    }
  }
}
