/*
 * Config source whose lookup returns null for every group and key, shared through INSTANCE.
 */
package app.measurement.internal;

public final class NoOpCallback implements ConfigValueSource {
  public static final NoOpCallback INSTANCE = new NoOpCallback();

  @Override
  public final String lookup(String group, String key) {
    return null;
  }
}
