/*
 * Builds a new TaskRunner on each get call, backed by the background executor in ExecutorHolder.
 */
package app.consent.internal;

import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements Factory {
  public final Factory2<Executor> executorProvider;

  public TaskRunnerFactory(Factory2<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // Uses the shared executor directly; executorProvider is not consulted.
    Executor executor = ExecutorHolder.backgroundExecutor;
    // checkNotNull throws NullPointerException when that static executor is null, so no TaskRunner
    // is created without one.
    return new TaskRunner(Preconditions.checkNotNull(executor));
  }
}
