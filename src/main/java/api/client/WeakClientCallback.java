/*
 * Sign-in callback that holds its client only through a WeakReference, so this callback does not
 * keep the client alive. If the client has been collected, a completed response is dropped.
 * Otherwise the response is wrapped in a ResultForwardTask and passed to OooO0o on OooOo0(client).
 */
package api.client;

import java.lang.ref.WeakReference;

import com.google.android.gms.common.api.internal.o000oOoO_2;

import signin2.SignInCallbacksAdapter;
import signin2.SignInResponse;

import support.annotation.CallbackThread;

public final class WeakClientCallback extends SignInCallbacksAdapter {
  // Weak reference to the client.
  public final WeakReference<o000oOoO_2> clientRef;

  public WeakClientCallback(o000oOoO_2 client) {
    clientRef = new WeakReference<>(client);
  }

  @CallbackThread
  @Override
  public final void onSignInComplete(SignInResponse completion) {
    o000oOoO_2 client = clientRef.get();
    if (client == null) {
      return;
    }

    o000oOoO_2.OooOo0(client)
        .OooO0o(new ResultForwardTask(this, client, client, completion));
  }
}
