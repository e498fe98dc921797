/*
 * On any connection failure, completes the StatusPendingResult with new Status(8) and ignores the
 * details in the ConnectionResult. The o00O0O_2 constructor argument is not stored, so this class
 * only works with the result holder.
 */
package api.client;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.o00O0O_2;

import com.google.android.gms.common.ConnectionResult;

import support.annotation.NonNull;

public final class FailureCallback implements
    GoogleApiClient.OnConnectionFailedListener {
  public final StatusPendingResult resultHolder;

  public FailureCallback(o00O0O_2 o00O0O2,
      StatusPendingResult statusPendingResult) {
    this.resultHolder = statusPendingResult;
  }

  @Override
  public final void onConnectionFailed(
      @NonNull ConnectionResult connectionResult) {
    this.resultHolder.setResult(new Status(8));
  }
}
