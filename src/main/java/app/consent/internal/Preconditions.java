package app.consent.internal;

import java.util.Objects;

public final class Preconditions {

  /**
   * Checks that the value returned from an {@code @Provides} method is not null.
   *
   * @param reference an {@code @Provides} method's return value
   */
  public static <T> T checkNotNull(T reference) {
    // Throws NullPointerException with this message; a non-null value is returned unchanged so it
    // can be used inline.
    return Objects.requireNonNull(reference, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Checks that a required value was set before {@code build()} is called.
   *
   * @param reference a value that must be set before {@code build()}
   * @throws IllegalStateException if reference is null
   */
  public static <T> void checkBuilderRequirement(T reference, Class<T> clazz) {
    if (reference == null) {
      // The message names the missing type, e.g. "android.app.Application must be set".
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }
}
