/*
 * Sending side of EventHandler: each method packs its arguments into a parcel and transacts it
 * over the wrapped binder, under the same descriptor that EventHandlerStub uses.
 */
package app.flags;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends RemoteProxy implements EventHandler {
	public EventHandlerProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
	}

	@Override
	public final int getHandlerId() throws RemoteException {
		// Code 2 expects an int in the reply; the reply parcel is recycled once that value has
		// been read.
		Parcel result = transactAndRead(2, obtainParcel());
		int i = result.readInt();
		result.recycle();
		return i;
	}

	@Override
	public final void onEvent(String type, String className, Bundle b, long timeMs) throws RemoteException {
		// Arguments are written in the order EventHandlerStub reads them (string, string, bundle,
		// long), so both classes must change together.
		Parcel data = obtainParcel();
		data.writeString(type);
		data.writeString(className);
		ParcelHelper.writeTypedObject(data, b);
		data.writeLong(timeMs);
		transactVoid(1, data);
	}
}
