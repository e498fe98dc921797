package app.service.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

/**
 * The Play services service broker: hands out the binder of the service a GetServiceRequest names,
 * through the given callbacks.
 */
public interface EmptyViewBinding extends IInterface {
    void getService(ServiceCallbacks callbacks, GetServiceRequest request) throws RemoteException;

    /** Base of a broker in this process. */
    abstract class Stub extends Binder implements EmptyViewBinding {
        public Stub() {
            attachInterface(this, "com.google.android.gms.common.internal.IGmsServiceBroker");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
