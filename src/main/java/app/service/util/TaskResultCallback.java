/*
 * Bridges a PendingResult to a Task when the status listener fires. A successful status fetches
 * the result and completes the TaskCompletionSource with the converter's output. A failed status
 * completes the source with an exception built from that status.
 */
package app.service.util;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public final class TaskResultCallback implements PendingResult.StatusListener {
  public final ApiOptionsMarker options;
  public final PendingResult pendingResult;
  public final ApiTasks.Function resultConverter;
  public final TaskCompletionSource taskSource;

  @Override
  public final void onComplete(Status status) {
    if (status.isSuccess()) {
      // A zero timeout asks for the result without waiting, since the listener is called once the
      // pending result has completed.
      Result realResult = this.pendingResult.await(0L, TimeUnit.MILLISECONDS);
      this.taskSource.setResult(this.resultConverter.apply(realResult));
    } else {
      this.taskSource.setException(ApiExceptionFactory.fromStatus(status));
    }
  }

  public TaskResultCallback(PendingResult pending, TaskCompletionSource source, ApiTasks.Function converter, ApiOptionsMarker apiOptions) {
    this.options = apiOptions;
    this.pendingResult = pending;
    this.taskSource = source;
    this.resultConverter = converter;
  }
}
