/*
 * Binder client for the common service. The base client binds using the start action and
 * descriptor returned here. The bound binder is wrapped in the CommonServiceProxy that CommonCall
 * sends its request through.
 */
package app.common.service;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import app.service.util.BaseGmsClient;
import app.service.util.ClientSettings;

public final class CommonServiceClient extends BaseGmsClient {

    public CommonServiceClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 39, clientSettings, connectionCallbacks, listener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // With no binder there is nothing to wrap, so null is returned instead of a proxy.
        if (iBinder == null) {
            return null;
        }

        // A binder in this process can return its local interface, which is reused if it is
        // already a CommonServiceProxy; a remote binder, or any other interface type, gets a new
        // proxy around the raw binder.
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.ICommonService");
        return iInterface instanceof CommonServiceProxy ? (CommonServiceProxy) iInterface : new CommonServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.ICommonService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.service.START";
    }
}
