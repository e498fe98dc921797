/*
 * Once the client is connected, this call asks the common service for a status, and the service
 * answers through a StatusResultCallback that completes this call.
 */
package app.common.service;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class CommonCall extends CommonResultCall {

    public CommonCall(CommonApiCaller commonApiCaller, GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    /**
     * The casts hold because CLIENT_API's builder only creates CommonServiceClient instances,
     * whose service interface is a CommonServiceProxy.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((CommonServiceProxy) ((CommonServiceClient) anyClient).getService()).sendRequest(new StatusResultCallback(this));
    }
}
