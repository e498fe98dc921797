package app.consent.internal;

/** A key value pair. */
public final class KeyValuePair {

  /** The key associated with the value. */
  public final String key;

  /** The value associated with the key. */
  public final String value;

  /**
   * Stores both strings as given; neither is checked for null.
   */
  public KeyValuePair(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
