/*
 * Captures a coordinator and a sign-in response so handling that response can be posted and run
 * later.
 */
package api.client;

import signin2.SignInResponse;

public final class SignInAndGoTask implements Runnable {
  public final SignInCoordinator owner;
  public final SignInResponse result;

  @Override
  public final void run() {
    SignInCoordinator.handleSignInResult(this.owner, this.result);
  }

  public SignInAndGoTask(SignInCoordinator owner, SignInResponse result) {
    this.owner = owner;
    this.result = result;
  }
}
