/*
 * Client-side proxy that sends IGmsCallbacks calls over a binder. It extends OooO00o_2 with that
 * interface descriptor and packs each call into a parcel.
 */
package app.service.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.OooO00o_2;
import com.google.android.gms.internal.common.OooOo_2;

public final class GmsCallbacksProxy extends OooO00o_2 implements ServiceCallbacks {


    public GmsCallbacksProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final void notifyBinderBundle(int statusCode, IBinder binder, Bundle bundle) throws RemoteException {
        // Writes the status code, the binder and the bundle in that order, which the receiving
        // side must read in the same order, then sends them as transaction code 1.
        final Parcel parcel = o00O00();
        parcel.writeInt(statusCode);
        parcel.writeStrongBinder(binder);
        OooOo_2.OooO0Oo(parcel, bundle);
        o00o0O(1, parcel);
    }

    @Override
    public final void notifyBundle(int statusCode, Bundle params) throws RemoteException {
        throw null;
    }

    @Override
    public final void notifyBinderCallback(int statusCode, IBinder binder, ConnectionInfo connectionInfo) throws RemoteException {
        throw null;
    }
}
