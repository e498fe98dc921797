/*
 * A ClientGuardedTask bound to an o00Oo0_2 client whose execute step reads o0o0O0OO from OooO on
 * the Oooo0_2 manager and calls its OooO0OO with null.
 */
package api.client;

import com.google.android.gms.common.api.internal.Oooo0_2;
import com.google.android.gms.common.api.internal.o00Oo0_2;

public final class ManagerResultCallback extends ClientGuardedTask {
  public final Oooo0_2 manager;

  public ManagerResultCallback(Oooo0_2 manager,
      o00Oo0_2 client) {
    super(client);
    this.manager = manager;
  }

  @Override
  public final void execute() {
    Oooo0_2.OooO(this.manager).o0o0O0OO
        .OooO0OO(
            null);
  }
}
