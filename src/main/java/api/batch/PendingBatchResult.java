/*
 * Combines several pending results into one pending BatchResult. Builder.add records operations in
 * order and hands back index tokens, and build passes the list to the constructor, which copies it
 * into an array and attaches a BatchResultCallback to each entry. Those callbacks share the lock,
 * remaining count and failed and canceled flags through the static accessors, and the last one to
 * finish sets the batch result. cancel stops the batch and every member, while cancelBatchOnly
 * stops only the batch.
 */
package api.batch;

import com.google.android.gms.common.api.Result;

import Annotations.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;

public final class PendingBatchResult extends BasePendingResult<BatchResult> {

  public final Object lock;
  public final PendingResult<?>[] results;
  public int remaining;
  public boolean failed;
  public boolean canceled;

  public PendingBatchResult(List<PendingResult<?>> list, GoogleApiClient client, PendingBatchResultMarker marker) {
    super(client);
    this.lock = new Object();
    // The count starts at the number of members, and each callback counts it down by one.
    this.remaining = list.size();
    this.results = new PendingResult[this.remaining];
    if (!list.isEmpty()) {
      int size = 0;
      while (size < list.size()) {
        PendingResult<?> operation = list.get(size);
        this.results[size] = operation;
        operation.addStatusListener(new BatchResultCallback(this));
        ++size;
      }
      return;
    }
    // An empty list has nothing to wait for, so the batch completes at once with success and a
    // zero-length array.
    this.setResult(new BatchResult(Status.RESULT_SUCCESS, this.results));
  }

  /** Cancels only the batch itself, leaving the contained operations alone. */
  public static void cancelBatchOnly(PendingBatchResult batch) {
    batch.cancelSelf();
  }

  @Override
  public void cancel() {
    // The batch is canceled before its members, so callbacks fired by the loop below see the batch
    // already canceled and return.
    super.cancel();
    for (PendingResult<?> operation : this.results) {
      operation.cancel();
    }
  }

  @Override
  @NonNull
  public BatchResult createFailedResult(@NonNull Status status) {
    // Failure results still carry the member array, so tokens stay usable against them.
    return new BatchResult(status, this.results);
  }

  public static int getRemaining(PendingBatchResult batch) {
    return batch.remaining;
  }

  public static void setFailed(PendingBatchResult batch, boolean value) {
    batch.failed = true;
  }

  public static Object getLock(PendingBatchResult batch) {
    return batch.lock;
  }

  public static void setCanceled(PendingBatchResult batch, boolean value) {
    batch.canceled = true;
  }

  public static void setRemaining(PendingBatchResult batch, int remaining) {
    batch.remaining = remaining;
  }

  public static boolean isFailed(PendingBatchResult batch) {
    return batch.failed;
  }

  public static boolean isCanceled(PendingBatchResult batch) {
    return batch.canceled;
  }

  public static PendingResult[] getResults(PendingBatchResult batch) {
    return batch.results;
  }

  public static final class Builder {

    public List<PendingResult<?>> results = new ArrayList<>();
    public GoogleApiClient client;

    public Builder(@NonNull GoogleApiClient client) {
      this.client = client;
    }

    @NonNull
    public <R extends Result> BatchResultToken<R> add(@NonNull PendingResult<R> operation) {
      // The index is the list size before adding, so the third operation gets index 2, which
      // matches its slot in the array built later.
      BatchResultToken<R> batchResultToken = new BatchResultToken<>(results.size());
      results.add(operation);
      return batchResultToken;
    }

    @NonNull
    public PendingBatchResult build() {
      return new PendingBatchResult(results, client, null);
    }
  }

  private void cancelSelf() {
    super.cancel();
  }
}
