/*
 * Binder callback interface through which a service reports back to a client. Each call carries an
 * int together with a Bundle, a binder and a Bundle, or a binder and a ConnectionInfo.
 */
package app.service.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallbacks extends IInterface {
    void notifyBinderBundle(int i, @Annotations.NonNull IBinder iBinder, @Annotations.NonNull Bundle bundle) throws RemoteException;

    void notifyBundle(int i, @Annotations.NonNull Bundle bundle) throws RemoteException;

    void notifyBinderCallback(int i, IBinder iBinder, ConnectionInfo dialogController) throws RemoteException;
}
