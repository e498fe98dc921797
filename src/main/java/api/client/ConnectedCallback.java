/*
 * Connection callback that, once connected, passes the GoogleApiClient read from clientRef, the
 * pending result and true to o00O0O_2.Oooo0o. clientRef must hold a client by the time onConnected
 * runs, or checkNotNull fails. Suspension is ignored.
 */
package api.client;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.o00O0O_2;

import app.service.util.Preconditions;

import support.annotation.Nullable;

public final class ConnectedCallback implements
    GoogleApiClient.ConnectionCallbacks {
  public final o00O0O_2 client;
  /**
   * Raw AtomicReference; onConnected casts whatever it reads from it to GoogleApiClient.
   */
  public final AtomicReference clientRef;
  public final StatusPendingResult pendingResult;

  public ConnectedCallback(o00O0O_2 o00O0O2,
      AtomicReference atomicReference, StatusPendingResult statusPendingResult) {
    this.client = o00O0O2;
    this.clientRef = atomicReference;
    this.pendingResult = statusPendingResult;
  }

  @Override
  public final void onConnectionSuspended(int i) {

  }

  @Override
  public final void onConnected(@Nullable Bundle bundle) {
    o00O0O_2.Oooo0o(client,
        Preconditions
            .checkNotNull((GoogleApiClient) clientRef.get()),
        this.pendingResult, true);
  }
}
