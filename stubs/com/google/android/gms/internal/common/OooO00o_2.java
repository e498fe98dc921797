// Stand-in for an obfuscated Play services internal (the base of its binder proxies), called by the tree's
// proxy copies; no served artifact holds it under this name. The tree's RemoteProxy does the work (writes
// the interface token, transacts and reads the remote exception back); these are its calls under the names
// the proxy copies use.
package com.google.android.gms.internal.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.flags.RemoteProxy;

public class OooO00o_2 extends RemoteProxy {

    protected OooO00o_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** A data parcel holding the interface token. */
    protected final Parcel o00O00() {
        return obtainParcel();
    }

    /** Transacts code with data and returns the reply; data is recycled. */
    protected final Parcel OooOooO(int code, Parcel data) throws RemoteException {
        return transactAndRead(code, data);
    }

    /** Transacts code with data and drops the reply; data is recycled. */
    protected final void o00o0O(int code, Parcel data) throws RemoteException {
        transactVoid(code, data);
    }
}
