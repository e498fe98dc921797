package api.client;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.common.api.OooO0OO_2;
import com.google.android.gms.common.api.internal.o00O0O_2;

import app.service.util.Preconditions;

import support.annotation.Nullable;

public final class ConnectedCallback implements
    OooO0OO_2.OooO0O0_2 {
  public final o00O0O_2 client;
  public final AtomicReference clientRef;
  public final StatusPendingResult pendingResult;

  public ConnectedCallback(o00O0O_2 o00O0O2,
      AtomicReference atomicReference, StatusPendingResult statusPendingResult) {
    this.client = o00O0O2;
    this.clientRef = atomicReference;
    this.pendingResult = statusPendingResult;
  }

  /**
   * The int callback is ignored.
   */
  @Override
  public final void o0ooOOo(int i) {

  }

  @Override
  public final void o00o0O(@Nullable Bundle bundle) {
    // clientRef must hold a value before this callback runs, as it is checked for null; the
    // pending result is passed through with true.
    o00O0O_2.Oooo0o(client,
        Preconditions
            .checkNotNull((OooO0OO_2) clientRef.get()),
        this.pendingResult, true);
  }
}
