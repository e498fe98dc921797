package app.consent.internal;

import Annotations.Nullable2;

/**
 * Settings used by the consent SDK.
 *
 */
public final class ConsentSettings {
  @Nullable2 public String name;

  /**
   * Starts at 1, not 0, on a freshly created settings object.
   */
  public int version = 1;
}
