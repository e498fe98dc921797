/*
 * Concrete callbacks stub whose onSignInComplete ignores the response, so it can be instantiated
 * directly.
 */
package signin2;

import android.os.RemoteException;

public class SignInCallbacksAdapter extends SignInCallbacksStub {
	@Override
	public void onSignInComplete(SignInResponse response) throws RemoteException {
	}
}
