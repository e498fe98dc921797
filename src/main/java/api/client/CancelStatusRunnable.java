/*
 * When run, passes a ConnectionResult with code 4 to onConnected on the callbacks that
 * SignInCoordinator.getCallbacks returns for the owner.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;

public final class CancelStatusRunnable implements Runnable {
  public final SignInCoordinator owner;

  public CancelStatusRunnable(SignInCoordinator owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    SignInCoordinator.getCallbacks(
        this.owner).onConnected(new ConnectionResult(4));
  }
}
