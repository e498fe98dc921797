/*
 * ReadyCheck that reports ready exactly when client.OooOo0() returns true, read afresh on every
 * isReady call.
 */
package api.client;

import com.google.android.gms.common.api.internal.o00O0O_2;

import app.service.util.ReadyCheck;

public final class ConnectedCheck implements ReadyCheck {
  public final o00O0O_2 client;

  public ConnectedCheck(o00O0O_2 o00O0O2) {
    this.client = o00O0O2;
  }

  @Override
  public final boolean isReady() {
    boolean ready = this.client.OooOo0();
    return ready;
  }

}
