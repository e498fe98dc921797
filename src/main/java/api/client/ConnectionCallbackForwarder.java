/*
 * Receives GoogleApiClient connection callbacks and forwards each one to an attached
 * ConnectionFailureHandler, adding the stored Api and autoManage flag to failures. setCallbacks
 * has to be called before any callback arrives, because every forward first passes through
 * getCallbacks and its not-null precondition.
 */
package api.client;

import android.os.Bundle;

import annotation.NonNull;
import annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import app.service.util.Preconditions;

public final class ConnectionCallbackForwarder
        implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

    public final com.google.android.gms.common.api.Api<?> apiClient ;
    public final boolean autoManage;

    @Nullable
    public ConnectionFailureHandler callbacks;


    public ConnectionCallbackForwarder(com.google.android.gms.common.api.Api<?> client, boolean manage) {
        this.apiClient = client;
        this.autoManage = manage;
    }

    public final void setCallbacks(ConnectionFailureHandler callback) {
        this.callbacks = callback;
    }

    /**
     * Checks the handler with Preconditions and the message below before handing it out, so all
     * three callbacks share one check.
     */
    public final ConnectionFailureHandler getCallbacks() {
        Preconditions.checkNotNullWithMessage(this.callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return this.callbacks;
    }

    @Override
    public final void onConnected(@Nullable Bundle value) {
        getCallbacks().onConnected(value);

    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult result) {
        // Only failures carry the Api and autoManage values fixed at construction.
        getCallbacks().onConnectionFailure(result, this.apiClient, this.autoManage);

    }

    @Override
    public final void onConnectionSuspended(int i) {
        getCallbacks().onConnectionSuspended(i);

    }
}
