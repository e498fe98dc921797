/*
 * Runs OooOo_2.OooOoo on the client while holding the lock from OooOo_2.OooOo0o, unlocking in
 * finally so an exception cannot leave it held.
 */
package api.client;

import com.google.android.gms.common.api.internal.OooOo_2;

public final class LockedClientRunnable implements Runnable {
  public final OooOo_2 client;

  public LockedClientRunnable(OooOo_2 client) {
    this.client = client;
  }

  @Override
  public final void run() {
    OooOo_2.OooOo0o(this.client).lock();
    try {
      OooOo_2.OooOoo(this.client);
    } finally {
      OooOo_2.OooOo0o(this.client).unlock();
    }

  }
}
