package api.client;

import com.google.android.gms.common.ConnectionResult;

/**
 * Handles a connection report posted by SignInConnection on the API manager's handler: a success marks
 * sign-in ready and sends the account if it is there; a failure goes to the API's connection.
 */
public final class FailureRunnable implements Runnable {
    public final SignInConnection owner;
    public final ConnectionResult result;

    public FailureRunnable(SignInConnection owner, ConnectionResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.isSuccess()) {
            SignInConnection.setSignInReady(owner, true);
            SignInConnection.trySendAccount(owner);
        } else {
            owner.onConnected(result);
        }
    }
}
