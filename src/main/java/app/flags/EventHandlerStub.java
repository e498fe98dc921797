/*
 * Receiving side of EventHandler: dispatchTransaction maps transaction code 1 to onEvent and code
 * 2 to getHandlerId. It reads arguments in the order EventHandlerProxy writes them and writes the
 * handler id back into the reply.
 */
package app.flags;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EventHandlerStub extends RemoteStub implements EventHandler {
	public EventHandlerStub() {
		super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
	}

	@Override
	public final boolean dispatchTransaction(int what, Parcel inData, Parcel outData, int flags) throws RemoteException {
		if (what == 1) {
			String type = inData.readString();
			String className = inData.readString();
			Bundle bundle = (Bundle) ParcelHelper.readTypedObject(inData, Bundle.CREATOR);
			// The four fields are read in the proxy's write order; reordering any of them would
			// misread the rest of the parcel.
			long l = inData.readLong();
			ParcelHelper.enforceNoDataAvail(inData);
			onEvent(type, className, bundle, l);
			outData.writeNoException();
		} else if (what == 2) {
			int i = getHandlerId();
			outData.writeNoException();
			outData.writeInt(i);
		} else {
			// Unknown transaction codes return false so that they count as not handled.
			return false;
		}
		return true;
	}
}
