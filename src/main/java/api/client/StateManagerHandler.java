/*
 * Dispatches messages on the given looper for the manager: what 1 runs a guarded task against it,
 * what 2 rethrows a carried exception, and other codes are logged and dropped.
 */
package api.client;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import util.handler.LooperHandler;

/**
 * Internal asynchronous job handler for client state management.
 */
public final class StateManagerHandler extends LooperHandler {

  public final com.google.android.gms.common.api.internal.o00Ooo_2 manager;

  public StateManagerHandler(com.google.android.gms.common.api.internal.o00Ooo_2 manager, Looper looper) {
    super(looper);
    this.manager = manager;
  }

  @Override // android.os.Handler
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        // For this code, obj must hold a ClientGuardedTask, or the cast fails.
        ClientGuardedTask task = (ClientGuardedTask) msg.obj;
        task.executeLocked(manager);
        return;
      case 2:
        // Throwing inside handleMessage makes the failure surface on the looper's thread; obj must
        // be a RuntimeException.
        throw (RuntimeException) msg.obj;
      default:
        Log.w("GACStateManager", new StringBuilder(31).append("Unknown message id: ").append(msg.what).toString());
        return;
    }
  }
}
