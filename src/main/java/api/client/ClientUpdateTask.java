/*
 * Runnable that calls o00oO0o_2.OooOo0o with the stored client when run, so the call can be handed
 * off and executed later.
 */
package api.client;

import com.google.android.gms.common.api.internal.o00oO0o_2;

public final class ClientUpdateTask implements Runnable {
  public final o00oO0o_2 client;

  public ClientUpdateTask(o00oO0o_2 o00oO0O2) {

    this.client = o00oO0O2;
  }

  @Override
  public final void run() {
    o00oO0o_2.OooOo0o(this.client);
  }
}
