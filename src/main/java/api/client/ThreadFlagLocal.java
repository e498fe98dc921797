/*
 * Per-thread Boolean flag that reads as false on each thread until that thread sets it.
 */
package api.client;

public final class ThreadFlagLocal extends ThreadLocal<Boolean> {
  @Override
  public final Boolean initialValue() {
    return Boolean.FALSE;
  }
}
