/*
 * Keeps one static ExecutorProvider, returned unchanged by every getInstance() call.
 */
package app.consent.internal;

public final class Singletons {
  public static final ExecutorProvider EXECUTORPROVIDER = new ExecutorProvider();

  public static ExecutorProvider getInstance() {
    return EXECUTORPROVIDER;
  }
}
