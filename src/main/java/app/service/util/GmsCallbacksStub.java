/*
 * Receives incoming binder transactions for the callback descriptor given to the superclass and
 * maps each recognised transaction code to one of the ServiceCallbacks methods that subclasses
 * implement. Each handled code reads its arguments from the parcel in a fixed order, calls the
 * matching notify method, and then writes a no-exception reply.
 */
package app.service.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.OooOo00_2;
import com.google.android.gms.internal.common.OooOo_2;

public abstract class GmsCallbacksStub extends OooOo00_2 implements ServiceCallbacks {
    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override // com.google.android.gms.internal.common.OooOo00_2
    public final boolean OooOooO(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes 1, 2 and 3 are handled and return true. Any other code returns false without
        // reading the parcel.
        if (code == 1) {
            // The reads must follow the sender's write order: status int, then the strong binder,
            // then the Bundle. Reordering them would misread every later value.
            int statusCode = parcel.readInt();
            IBinder binder = parcel.readStrongBinder();
            Bundle bundle = (Bundle) OooOo_2.OooO00o(parcel, Bundle.CREATOR);
            OooOo_2.OooO0O0(parcel);
            notifyBinderBundle(statusCode, binder, bundle);
            reply.writeNoException();
            return true;
        }
        if (code != 2) {
            if (code != 3) {
                return false;
            }
            int statusCode = parcel.readInt();
            IBinder binder = parcel.readStrongBinder();
            // Code 3 has the same layout as code 1, but the third value is read with
            // ConnectionInfo.CREATOR instead of Bundle.CREATOR.
            ConnectionInfo connectionInfo = (ConnectionInfo) OooOo_2.OooO00o(parcel, ConnectionInfo.CREATOR);
            OooOo_2.OooO0O0(parcel);
            notifyBinderCallback(statusCode, binder, connectionInfo);
            reply.writeNoException();
            return true;
        }
        // Code 2 carries no binder, only the status int followed by the Bundle.
        int statusCode = parcel.readInt();
        Bundle bundle = (Bundle) OooOo_2.OooO00o(parcel, Bundle.CREATOR);
        OooOo_2.OooO0O0(parcel);
        notifyBundle(statusCode, bundle);
        reply.writeNoException();
        return true;
    }
}
