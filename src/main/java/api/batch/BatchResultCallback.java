/*
 * Listener attached to every operation in a batch. On each completion it updates the batch's
 * shared flags and remaining count under the batch lock, and the completion that brings the count
 * to zero settles the batch.
 */
package api.batch;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class BatchResultCallback implements PendingResult.StatusListener {

  public final PendingBatchResult batch;

  public BatchResultCallback(PendingBatchResult result) {
    this.batch = result;
  }

  @Override
  public final void onComplete(Status status) {
    synchronized (PendingBatchResult.getLock(batch)) {
      // Once the batch itself is canceled, later member completions change nothing.
      if (batch.isCanceled()) {
        return;
      }
      if (status.isCanceled()) {
        PendingBatchResult.setCanceled(batch, true);
      } else if (!status.isSuccess()) {
        PendingBatchResult.setFailed(batch, true);
      }
      PendingBatchResult.setRemaining(batch, PendingBatchResult.getRemaining(batch) - 1);
      if (PendingBatchResult.getRemaining(batch) == 0) {
        if (PendingBatchResult.isCanceled(batch)) {
          PendingBatchResult.cancelBatchOnly(batch);
        } else {
          // A canceled member cancels only the batch, not its siblings. Otherwise any failed
          // member makes the whole batch report status code 13, and no failures give success.
          Status status2 = !PendingBatchResult.isFailed(batch) ? Status.RESULT_SUCCESS : new Status(13);
          batch.setResult(new BatchResult(status2, PendingBatchResult.getResults(batch)));
        }
      }
    }
  }
}
