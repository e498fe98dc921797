/*
 * Binder proxy for the remote ICertData interface. Each method calls OooOooO with the request
 * parcel from o00O00 and the number 1 or 2, then reads its answer from the returned reply parcel.
 */
package app.service.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.OooO00o_2;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertDataProxy extends OooO00o_2 implements ICertData {
    public CertDataProxy(IBinder iBinder) {
        // The interface descriptor string is handed to the superclass together with the binder.
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final IObjectWrapper getWrappedCertificate() throws RemoteException {
        // The helper reads the wrapper out of the reply parcel.
        return o00ooO0o.o0O0O0Oo_2.OooO00o(OooOooO(1, o00O00()));
    }

    @Override
    public final int getCertHash() throws RemoteException {
        Parcel parcel = OooOooO(2, o00O00());
        int readInt = parcel.readInt();
        // The int must be read before recycling, because recycling hands the parcel back for
        // reuse.
        parcel.recycle();
        return readInt;
    }
}
