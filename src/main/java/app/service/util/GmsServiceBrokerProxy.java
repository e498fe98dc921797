/*
 * Sends a getService request to an IGmsServiceBroker binder. It writes the interface token, the
 * callbacks binder and the optional request into one parcel, makes a waiting transaction and
 * rethrows any remote exception.
 */
package app.service.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

import annotations.Nullable2;

public final class GmsServiceBrokerProxy implements EmptyViewBinding {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void getService(ServiceCallbacks callbacks, @Nullable2 GetServiceRequest request) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            IBinder iBinder;
            parcel1.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A null callbacks object is sent as a null binder.
            if (callbacks != null) {
                iBinder = callbacks.asBinder();
            } else {
                iBinder = null;
            }
            parcel1.writeStrongBinder(iBinder);
            // A leading 1 marks that a request follows, 0 that it is absent.
            if (request != null) {
                parcel1.writeInt(1);
                request.writeToParcel(parcel1, 0);
            } else {
                parcel1.writeInt(0);
            }
            // Transaction code 46 selects the remote call; flag 0 makes the call wait for the
            // reply.
            this.binder.transact(46, parcel1, parcel2, 0);
            // Rethrows an exception that the remote side wrote into the reply; nothing else is
            // read from the reply.
            parcel2.readException();
            return;
        } finally {
            // Both parcels are recycled even when the transaction or readException throws.
            parcel2.recycle();
            parcel1.recycle();
        }
    }
}
