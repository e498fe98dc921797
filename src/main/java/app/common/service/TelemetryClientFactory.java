/*
 * Builds TelemetryServiceClient instances for TelemetryClient.API. The library-facing overload
 * adapts the library's ClientSettings with fromLibrary and both library callback types with
 * LibraryCallbacks.of. It then delegates to the app-typed overload, which passes everything to the
 * client. That overload also casts the options to the ApiKey that TelemetryClient was constructed
 * with.
 */
package app.common.service;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import api.client.ConnectionCallbacks;
import api.client.OnConnectionFailedListener;

import app.service.util.ApiKey;
import app.service.util.ClientSettings;
import app.service.util.LibraryCallbacks;

public final class TelemetryClientFactory extends Api.AbstractClientBuilder {

    public final Api.Client buildClient(Context context,
                                        Looper looper,
                                        ClientSettings clientSettings,
                                        Object apiOptions,
                                        ConnectionCallbacks connectionCallbacks,
                                        OnConnectionFailedListener onConnectionFailedListener) {
        // The API is typed with ApiKey options, so this cast matches what TelemetryClient
        // supplies; any other options type would throw ClassCastException.
        ApiKey apiKey = (ApiKey) apiOptions;
        return new TelemetryServiceClient(context, looper, clientSettings, apiKey, connectionCallbacks, onConnectionFailedListener);
    }

    /**
     * The library's API manager builds the client through this (by way of its GoogleApiClient overload),
     * with its own ClientSettings and callbacks.
     */
    @Override
    public final Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object apiOptions, com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.internal.OnConnectionFailedListener onConnectionFailedListener) {
        return buildClient(context, looper, ClientSettings.fromLibrary(clientSettings), apiOptions, LibraryCallbacks.of(connectionCallbacks), LibraryCallbacks.of(onConnectionFailedListener));
    }
}
