/*
 * Declares five remote calls on the certificates service. Two are lookups that return a
 * CertificateResult for a LookupQuery and three return a boolean, and each can fail with
 * RemoteException across the binder.
 */
package app.service.util;

import android.os.IInterface;
import android.os.RemoteException;

import app.certificates.CertificateResult;
import app.certificates.DisposableSubscription;
import app.certificates.LookupQuery;
import app.fragment.ObjectWrapper;

public interface GoogleCertificatesApi extends IInterface {
    boolean verifyCertificate(DisposableSubscription disposableSubscription, com.google.android.gms.dynamic.IObjectWrapper objectWrapper) throws RemoteException;

    CertificateResult getCertificateResult(LookupQuery lookupQuery) throws RemoteException;

    boolean isGoogleCertificateValid() throws RemoteException;

    CertificateResult getAccountResult(LookupQuery lookupQuery) throws RemoteException;

    boolean verifyGoogleSignature() throws RemoteException;
}
