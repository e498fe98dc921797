package binder;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.OooOo00_2;

/** Base of the binder stubs, under the names the sign-in copies use (see OooOo00_2). */
public class BaseStub extends OooOo00_2 {

    protected BaseStub(String descriptor) {
        super(descriptor);
    }

    /** Handles one call; false when the code is not known. */
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    protected final boolean OooOooO(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }
}
