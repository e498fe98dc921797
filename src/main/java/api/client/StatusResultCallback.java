/*
 * Handles a Status result in order: it migrates SignInStorage for o00O0O_2.Oooo0O0(client), then
 * calls client.OooO() and OooO0oO() only on success when client.OooOo0() is true. It then
 * completes resultHolder with the same status, and finally disconnects apiClient if releaseAfter
 * is set.
 */
package api.client;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.o00O0O_2;

import signin.SignInStorage;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import support.annotation.NonNull;

public final class StatusResultCallback implements ResultCallback {
  public final GoogleApiClient apiClient;
  public final boolean releaseAfter;
  public final o00O0O_2 client;
  public final StatusPendingResult resultHolder;

  public StatusResultCallback(o00O0O_2 o00O0O2,
      StatusPendingResult statusPendingResult, boolean z,
      GoogleApiClient apiClient) {
    this.client = o00O0O2;
    this.resultHolder = statusPendingResult;
    this.releaseAfter = z;
    this.apiClient = apiClient;
  }

  @Override
  public final void onResult(
      @NonNull Result result) {
    // The cast throws ClassCastException if the result is not a Status.
    Status status = (Status) result;
    SignInStorage.getInstance(o00O0O_2.Oooo0O0(this.client)).migrate();

    if (status.isSuccess() && this.client.OooOo0()) {
      o00O0O_2 client = this.client;
      client.OooO();
      client.OooO0oO();
    }

    this.resultHolder.setResult(status);
    if (this.releaseAfter) {
      // The disconnect comes last, so resultHolder already holds the status when it happens.
      this.apiClient.disconnect();
    }
  }

}
