/*
 * Connection callbacks extended with a failure method that also receives the Api and autoManage
 * flag that ConnectionCallbackForwarder supplies.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;

public abstract interface ConnectionFailureHandler extends com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
    public abstract void onConnectionFailure(ConnectionResult connectionResult, com.google.android.gms.common.api.Api<?> client, boolean autoManage);
}
