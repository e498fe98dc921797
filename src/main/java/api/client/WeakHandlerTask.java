/*
 * ClientAction that calls o00O0O_2.Oooo0oO on its client only if the weak reference still yields
 * the client; once the client is collected, run does nothing.
 */
package api.client;

import java.lang.ref.WeakReference;

import com.google.android.gms.common.api.internal.o00O0O_2;

public final class WeakHandlerTask extends ClientAction {
  // Weak reference to the client.
  public final WeakReference<o00O0O_2> clientRef;

  public WeakHandlerTask(o00O0O_2 clientRef) {
    this.clientRef = new WeakReference<>(clientRef);
  }

  @Override
  public final void run() {
    o00O0O_2 client = clientRef.get();
    if (client == null) {
      return;
    }
    o00O0O_2.Oooo0oO(client);
  }
}
