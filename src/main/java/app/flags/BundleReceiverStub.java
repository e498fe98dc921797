/*
 * Receiving side of the BundleReceiver binder interface: it decodes incoming transactions and
 * forwards them to onBundleReceived.
 */
package app.flags;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleReceiverStub extends RemoteStub implements BundleReceiver {
	public BundleReceiverStub() {
		super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
	}

	@Override
	public final boolean dispatchTransaction(int what, Parcel inData, Parcel outData, int flags) throws RemoteException {
		// Only transaction code 1 is handled; any other code returns false, reporting the
		// transaction as not handled here.
		if (what == 1) {
			Bundle b = (Bundle) ParcelHelper.readTypedObject(inData, Bundle.CREATOR);
			ParcelHelper.enforceNoDataAvail(inData);
			onBundleReceived(b);
			outData.writeNoException();
			return true;
		}
		return false;
	}
}
