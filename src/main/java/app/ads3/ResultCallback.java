/*
 * Binder-style interface whose two methods take wrapped objects and may throw RemoteException
 * across the process boundary.
 */
package app.ads3;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ResultCallback extends IInterface {
    void initialize(IObjectWrapper iObjectWrapper) throws RemoteException;

    boolean process(IObjectWrapper iObjectWrapper, String first, String second) throws RemoteException;
}
