/*
 * Runnable that calls o00oO0o_2.OooOo with the stored client and the int given at construction, so
 * the value is fixed when the task is created.
 */
package api.client;

import com.google.android.gms.common.api.internal.o00oO0o_2;

public final class StateUpdateTask implements Runnable {
  public final int state;
  public final o00oO0o_2 client;

  public StateUpdateTask(o00oO0o_2 o00oO0O2,
      int i) {
    this.client = o00oO0O2;
    this.state = i;
  }

  @Override
  public final void run() {
    o00oO0o_2.OooOo(this.client, this.state);
  }
}
