/*
 * Forwards connection events to an OooOo_2 client, holding the lock returned by OooOo_2.OooOo0o
 * for each event and releasing it in a finally block even if the work throws. onConnected and
 * onResultReceived both pass a result to OooOo_2.OooOoO0 and then call OooOo_2.OooOoo; onConnected
 * always passes RESULT_SUCCESS. onConnectionChanged branches on OooOo_2.OooOooO: when true it
 * calls OooOoO with false and hands cause and retry to OooOoOO, otherwise it calls OooOoO with
 * true and reports onConnectionSuspended.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.OooOo_2;

import com.google.android.gms.common.ConnectionResult;

import markers.NonNull;
import markers.Nullable2;

public final class ClientConnectionCallbacks2 implements ConnectionListener {
  public final OooOo_2 client;

  /**
   * The helper argument is not stored.
   */
  public ClientConnectionCallbacks2(OooOo_2 manager, LifecycleHelper2 helper) {
    this.client = manager;
  }

  @Override
  public final void onConnected(@Nullable2 Bundle connectionHint) {
    OooOo_2.OooOo0o(client).lock();
    try {
      OooOo_2.OooOoO0(client, ConnectionResult.RESULT_SUCCESS);
      OooOo_2.OooOoo(client);
    } finally {
      OooOo_2.OooOo0o(client).unlock();
    }
  }

  @Override
  public final void onConnectionChanged(int cause, boolean retry) {
    OooOo_2.OooOo0o(client).lock();
    try {
      if (OooOo_2.OooOooO(client)) {
        OooOo_2.OooOoO(client, false);
        OooOo_2.OooOoOO(client, cause, retry);
      } else {
        OooOo_2.OooOoO(client, true);
        OooOo_2.OooOo0(client).onConnectionSuspended(cause);
      }
    } finally {
      OooOo_2.OooOo0o(client).unlock();
    }
  }

  @Override
  public final void onResultReceived(@NonNull ConnectionResult result) {
    OooOo_2.OooOo0o(client).lock();
    try {
      OooOo_2.OooOoO0(client, result);
      OooOo_2.OooOoo(client);
    } finally {
      OooOo_2.OooOo0o(client).unlock();
    }
  }
}
