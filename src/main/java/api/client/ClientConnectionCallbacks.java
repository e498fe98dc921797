/*
 * Reacts to connection events for an o000oOoO_2 client. On connect it starts sign-in with a
 * WeakClientCallback, so a sign-in result reaches the client only while the client is still
 * reachable. On failure it uses Oooo0 to choose between two follow-ups, and it makes that choice
 * under the client's lock.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.api.OooO0OO_2;
import com.google.android.gms.common.api.internal.o000oOoO_2;

import com.google.android.gms.common.ConnectionResult;
import app.service.util.ClientSettings;
import app.service.util.Preconditions;

import support.annotation.NonNull;
import support.annotation.Nullable;

public final class ClientConnectionCallbacks implements
    OooO0OO_2.OooO0O0_2,
    OooO0OO_2.OooO0OO_3 {

  public final o000oOoO_2 client;

  public ClientConnectionCallbacks(o000oOoO_2 client2, UnusedKey unused) {
    this.client = client2;
  }

  @Override
  public final void o0ooOOo(int i) {

  }

  @Override
  public final void o00o0O(@Nullable Bundle bundle) {
    ClientSettings settings = Preconditions
        .checkNotNull(o000oOoO_2.OooOo0O(client));
    Preconditions.checkNotNull(o000oOoO_2.OooOo(client))
        .signIn(new WeakClientCallback(client));
  }

  @Override
  public final void OooOooO(@NonNull ConnectionResult connectionResult) {
    // The lock is taken before Oooo0 is checked and is released in finally, so both branches run
    // locked even if one of them throws.
    o000oOoO_2.OooOoO(client).lock();
    try {
      if (o000oOoO_2.Oooo0(client, connectionResult)) {
        o000oOoO_2.OooOoOO(client);
        o000oOoO_2.OooOooo(client);
      } else {
        o000oOoO_2.OooOoo(client, connectionResult);
      }
    } finally {
      o000oOoO_2.OooOoO(client).unlock();
    }
  }
}
