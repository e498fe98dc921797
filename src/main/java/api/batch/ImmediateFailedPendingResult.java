package api.batch;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import Annotations.NonNull;

/**
 * A pending result of a client that holds a failed result; that result is also what it
 * delivers when it is canceled or fails.
 */
public final class ImmediateFailedPendingResult<R extends Result> extends BasePendingResult<R> {

  public final R result;

  public ImmediateFailedPendingResult(GoogleApiClient client, @NonNull R r) {
    super(client);
    this.result = r;
  }

  @Override
  @NonNull
  public final R createFailedResult(@NonNull Status status) {
    return this.result;
  }
}
