/*
 * A BasePendingResult whose result type is Status itself, so a failure needs no separate result
 * object; it can be bound to a Looper through the deprecated constructor or to a GoogleApiClient.
 */
package api.client;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import annotation.PublicApi;

import markers.NonNull;

import com.google.android.gms.common.api.Result;

@PublicApi
public class StatusPendingResult extends BasePendingResult<Status> {

  @Deprecated
  public StatusPendingResult(@NonNull Looper looper) {
    super(looper);
  }

  @PublicApi
  public StatusPendingResult(@NonNull GoogleApiClient googleApiClient) {
    super(googleApiClient);
  }

  @Override
  @NonNull
  public final Status createFailedResult(@NonNull Status status) {
    return status;
  }
}
