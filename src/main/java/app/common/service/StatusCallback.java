/*
 * Binder interface through which the service reports an integer status code.
 */
package app.common.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusCallback extends IInterface {
    void onStatus(int status) throws RemoteException;
}
