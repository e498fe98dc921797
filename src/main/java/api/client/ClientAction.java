package api.client;

import com.google.android.gms.common.api.internal.zabw;

/**
 * A unit of work with no input or result; subclasses supply run().
 */
public abstract class ClientAction extends zabw {
  public abstract void run();

  /** The package receiver's callback: runs the action. */
  @Override
  public final void zaa() {
    run();
  }
}
