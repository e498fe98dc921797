// Stand-in for an obfuscated Play services internal (the base of its binder stubs), extended by the tree's
// stub copies; no served artifact holds it under this name. Checks the interface token and hands each call
// to OooOooO.
package com.google.android.gms.internal.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class OooOo00_2 extends Binder implements IInterface {
    protected OooOo00_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one call; false when the code is not known. */
    protected boolean OooOooO(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return OooOooO(code, data, reply, flags);
    }
}
