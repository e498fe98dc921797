// Stand-in for an obfuscated Play services internal (the base of its binder stubs), extended by the tree's
// stub copies; no served artifact holds it under this name. The tree's RemoteStub checks the interface token;
// each call it dispatches is handed to OooOooO.
package com.google.android.gms.internal.common;

import android.os.Parcel;
import android.os.RemoteException;

import app.flags.RemoteStub;

public class OooOo00_2 extends RemoteStub {
    protected OooOo00_2(String descriptor) {
        super(descriptor);
    }

    /** Handles one call; false when the code is not known. */
    protected boolean OooOooO(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return OooOooO(code, data, reply, flags);
    }
}
