/*
 * Submits request work to an executor. post wraps the URL, the payload and any number of response
 * handlers in a PostTask and hands it to the executor given at construction, returning without
 * waiting.
 */
package app.consent.internal;

import Annotations.AnyThread;
import Annotations.Flowable;

import java.util.concurrent.Executor;

public final class TaskRunner {
  public final Executor executor;

  public TaskRunner(Executor executor) {
    this.executor = executor;
  }

  @AnyThread
  public final void post(
      @Flowable String apiUrl,
      @Flowable String requestPayload,
      JsonResponseHandler... responseHandlers) {
    executor.execute(new PostTask(apiUrl, requestPayload, responseHandlers));
  }

  @AnyThread
  public final Executor getExecutor() {
    return executor;
  }
}
