/*
 * Binder interface giving a certificate's int hash and the certificate wrapped as an
 * IObjectWrapper.
 */
package app.service.util;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ICertData extends IInterface {
    int getCertHash() throws RemoteException;

    IObjectWrapper getWrappedCertificate() throws RemoteException;
}
