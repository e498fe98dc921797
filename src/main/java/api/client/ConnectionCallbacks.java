package api.client;

import android.os.Bundle;

import annotation.PublicApi;

import annotations.Nullable;

import app.service.util.NonNull;

/**
 * Used to receive the connected and suspended events of a service connection.
 */
@PublicApi
public interface ConnectionCallbacks {

    /**
     * Called when the connection to the service is lost.
     *
     * @param cause The reason for the connection suspension
     */
    @PublicApi
    @NonNull
    void onConnectionSuspended(int cause);

    /**
     * Called when the connection to the service is established.
     */
    @PublicApi
    @NonNull
    void onConnected(@Nullable Bundle connectionHint);
}
