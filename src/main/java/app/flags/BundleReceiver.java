/*
 * Binder callback interface through which a remote side delivers a single Bundle.
 */
package app.flags;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleReceiver extends IInterface {
	void onBundleReceived(Bundle b) throws RemoteException;
}
