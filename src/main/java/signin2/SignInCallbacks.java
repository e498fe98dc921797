/*
 * Binder interface with a single callback that receives the sign-in response.
 */
package signin2;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInCallbacks extends IInterface {
	void onSignInComplete(SignInResponse response) throws RemoteException;
}
