/*
 * Receiving side of the ICertData binder interface, built on the descriptor passed to the super
 * constructor. Incoming transactions are routed by code to the two abstract getters that
 * subclasses implement.
 */
package app.service.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.OooOo00_2;
import com.google.android.gms.internal.common.OooOo_2;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class CertDataStub extends OooOo00_2 implements ICertData {
    public CertDataStub() {
    	super("com.google.android.gms.common.internal.ICertData");
	}

    public static ICertData asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        // Uses the in-process object when the binder holds one implementing ICertData; otherwise
        // calls go through a CertDataProxy over the binder.
        return queryLocalInterface instanceof ICertData ? (ICertData) queryLocalInterface : new CertDataProxy(iBinder);
    }

    @Override
    public final boolean OooOooO(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        IObjectWrapper wrappedCertificate;
        // Code 1 replies with the wrapped certificate and code 2 with the int hash, each after
        // writeNoException, so the caller reads a success header first.
        if (code == 1) {
            wrappedCertificate = getWrappedCertificate();
            reply.writeNoException();
            OooOo_2.OooO0o(reply, wrappedCertificate);
        } else if (code != 2) {
            return false;
        } else {
            int certHash = getCertHash();
            reply.writeNoException();
            reply.writeInt(certHash);
        }
        return true;
    }
}
