package api.client;

import com.google.android.gms.common.api.internal.o00Oo0_2;
import com.google.android.gms.common.api.internal.o00Ooo_2;

/**
 * Task that runs {@link #execute()} under the holder's lock, but only while the
 * holder still refers to the client given at construction.
 */
public abstract class ClientGuardedTask {

  /**
   * Run locked.
   */
  public final void executeLocked(o00Ooo_2 clientHolder) {
    // Lock is held for the comparison and execute, so the client cannot be swapped between them.
    o00Ooo_2.OooO0O0(clientHolder).lock();

    try {
      // Reference comparison: a task built for a replaced client does nothing, though the lock is
      // still taken and released.
      if (o00Ooo_2.OooO00o(clientHolder) == this.client) {
        execute();
      }
    } finally {
      o00Ooo_2.OooO0O0(clientHolder).unlock();
    }
  }

  /**
   * Constructor takes the client we want to operate on.
   */
  public ClientGuardedTask(o00Oo0_2 client) {
    this.client = client;
  }

  public abstract void execute();

  // The client we are operating on.
  public final o00Oo0_2 client;
}
