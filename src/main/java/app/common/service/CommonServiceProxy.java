package app.common.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * The client side of the common service (ICommonService), as CommonServiceClient makes it from the
 * service's binder. The service's transaction codes are not in the tree and no service is bound in this
 * build, so a request reaches no service: its callback is told API_NOT_CONNECTED at once.
 */
public final class CommonServiceProxy implements IInterface {
    private final IBinder remote;

    public CommonServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void sendRequest(StatusCallback callback) throws RemoteException {
        callback.onStatus(CommonStatusCodes.API_NOT_CONNECTED);
    }
}
