package api.batch;

import android.os.Looper;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import Annotations.NonNull;

/**
 * A pending result on the main looper that holds a given result; when it is canceled or fails,
 * that result is what it delivers (PendingResults.immediateResult cancels it at once).
 */
public final class ImmediatePendingResult<R extends Result> extends BasePendingResult<R> {

  public final R result;

  public ImmediatePendingResult(@NonNull R r) {
    super(Looper.getMainLooper());
    this.result = r;
  }

  @Override
  @NonNull
  public final R createFailedResult(@NonNull Status status) {
    return this.result;
  }
}
