/*
 * Result of a finished batch. It holds the batch status and the array of member pending results,
 * and a caller pulls each typed member result out with the token returned when that operation was
 * added.
 */
package api.batch;

import com.google.android.gms.common.api.Result;

import Annotations.NonNull;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import app.service.util.Preconditions;

import com.google.android.gms.common.api.PendingResult;

public final class BatchResult implements Result {

  public final Status status;
  public final PendingResult<?>[] results;

  public BatchResult(Status status, PendingResult<?>[] results) {
    this.status = status;
    this.results = results;
  }

  @NonNull
  @Override
  public Status getStatus() {
    return this.status;
  }

  @NonNull
  public <R extends Result> R take(@NonNull BatchResultToken<R> batchResultToken) {
    // Only the upper bound is checked, against the length of the member array.
    Preconditions.checkArgumentWithMessage(batchResultToken.index < this.results.length, "The result token does not belong to this batch");
    // A zero wait means this call does not block, and the cast relies on the token's type matching
    // the operation at that index.
    return (R) this.results[batchResultToken.index].await(0L, TimeUnit.MILLISECONDS);
  }
}
