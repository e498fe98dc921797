// Stand-in for an obfuscated Play services internal (the base of its binder proxies), called by the tree's
// proxy copies; no served artifact holds it under this name. Writes the interface token, transacts and
// reads the remote exception back.
package com.google.android.gms.internal.common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class OooO00o_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected OooO00o_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A data parcel holding the interface token. */
    protected final Parcel o00O00() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Transacts code with data and returns the reply; data is recycled. */
    protected final Parcel OooOooO(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Transacts code with data and drops the reply; data is recycled. */
    protected final void o00o0O(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
