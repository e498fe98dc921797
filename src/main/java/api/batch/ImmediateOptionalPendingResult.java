package api.batch;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import Annotations.NonNull;

/**
 * A pending result of a client (or of the main looper when the client is null) whose result is
 * set by its creator; it has no result of its own to build from a failure status.
 */
public final class ImmediateOptionalPendingResult<R extends Result> extends BasePendingResult<R> {

  public ImmediateOptionalPendingResult(GoogleApiClient client) {
    super(client);
  }

  @Override
  @NonNull
  public final R createFailedResult(@NonNull Status status) {
    throw new UnsupportedOperationException("Creating failed results is not supported");
  }
}
