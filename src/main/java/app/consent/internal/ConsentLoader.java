/*
 * Holds a TaskRunner, ConfigSource and ConsentPrefs fixed at construction; the static getters
 * return them by position from a given instance.
 */
package app.consent.internal;

public final class ConsentLoader {
  public final TaskRunner manager;

  public final ConfigSource loader;

  public final ConsentPrefs store;

  public ConsentLoader(
      TaskRunner manager, ConfigSource loader, ConsentPrefs store) {
    this.manager = manager;
    this.loader = loader;
    this.store = store;
  }

  /**
   * A null argument throws NullPointerException, as with the other two getters.
   */
  public static TaskRunner getFirst(ConsentLoader object)
  {
    return object.manager;
  }

  public static ConfigSource getSecond(ConsentLoader object)
  {
    return  object.loader;
  }

  public static ConsentPrefs getThird(ConsentLoader object)
  {
    return object.store;
  }
}
