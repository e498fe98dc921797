package api.client;

import annotation.PublicApi;

import com.google.android.gms.common.ConnectionResult;

import app.service.util.NonNull;

/**
 * Used to receive connection failure events of a service connection.
 */
@PublicApi
public interface OnConnectionFailedListener {
    /**
     * Called when the connection to the service could not be established.
     *
     * @param result the result describing the failure
     * @see ConnectionResult
     */
    @PublicApi
    @NonNull
    void onConnectionFailed(@annotations.NonNull ConnectionResult result);

}
