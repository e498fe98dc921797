/*
 * A Runnable that, when run, disconnects the object OooOOo returns for the owner held by the
 * wrapped client.
 */
package api.client;

public final class SignedOutDisconnect implements Runnable {
  public final PostToHandlerCallback client;

  @Override
  public final void run() {
    com.google.android.gms.common.api.internal.o00oO0o_2 owner = this.client.client;
    // The disconnect reason is that object's class name followed by a fixed signed-out suffix.
    com.google.android.gms.common.api.internal.o00oO0o_2.OooOOo(owner).disconnect(com.google.android.gms.common.api.internal.o00oO0o_2.OooOOo(owner).getClass().getName().concat(" disconnecting because it was signed out."));
  }

  public SignedOutDisconnect(PostToHandlerCallback client) {
    this.client = client;
  }
}
