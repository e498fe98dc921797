/*
 * Implements GoogleCertificatesApi by marshalling each call over a binder. A method writes its
 * arguments into the parcel from o00O00, sends it with OooOooO under its own transaction code from
 * 5 to 9, reads the answer from the reply and then recycles the reply. Codes and argument order
 * form the wire format, so changing either breaks that call.
 */
package app.service.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.OooO00o_2;
import com.google.android.gms.internal.common.OooOo_2;

import app.certificates.CertificateResult;
import app.certificates.DisposableSubscription;
import app.certificates.LookupQuery;
import app.fragment.ObjectWrapper;

public final class GoogleCertificatesApiProxy extends OooO00o_2 implements GoogleCertificatesApi {
    public GoogleCertificatesApiProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean verifyCertificate(DisposableSubscription disposableSubscription, com.google.android.gms.dynamic.IObjectWrapper objectWrapper) throws RemoteException {
        final Parcel parcel = o00O00();
        // Argument order is part of the wire format: the subscription goes first, then the
        // wrapper.
        OooOo_2.OooO0Oo(parcel, disposableSubscription);
        OooOo_2.OooO0o(parcel, objectWrapper);
        final Parcel reply = OooOooO(5, parcel);
        // The reply is recycled only after its value has been read, because a recycled parcel must
        // not be read.
        final boolean result = OooOo_2.OooO0oO(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final CertificateResult getCertificateResult(LookupQuery supportGooglePlayLookupQuery) throws RemoteException {
        final Parcel parcel = o00O00();
        OooOo_2.OooO0Oo(parcel, supportGooglePlayLookupQuery);
        final Parcel reply = OooOooO(6, parcel);
        final CertificateResult supportGooglePlayLookupResult = (CertificateResult)OooOo_2.OooO00o(reply, CertificateResult.CREATOR);
        reply.recycle();
        return supportGooglePlayLookupResult;
    }

    @Override
    public final boolean isGoogleCertificateValid() throws RemoteException {
        // Codes 7 and 9 send no arguments, only the parcel from o00O00.
        final Parcel reply = OooOooO(7, o00O00());
        final boolean result = OooOo_2.OooO0oO(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final CertificateResult getAccountResult(LookupQuery supportGooglePlayLookupQuery) throws RemoteException {
        final Parcel parcel = o00O00();
        OooOo_2.OooO0Oo(parcel, supportGooglePlayLookupQuery);
        // Codes 6 and 8 send the same query type but are separate calls; only the code tells them
        // apart.
        final Parcel reply = OooOooO(8, parcel);
        final CertificateResult supportGooglePlayLookupResult = (CertificateResult)OooOo_2.OooO00o(reply, CertificateResult.CREATOR);
        reply.recycle();
        return supportGooglePlayLookupResult;
    }

    @Override
    public final boolean verifyGoogleSignature() throws RemoteException {
        final Parcel reply = OooOooO(9, o00O00());
        final boolean result = OooOo_2.OooO0oO(reply);
        reply.recycle();
        return result;
    }
}
