/*
 * Builds CommonServiceClient instances for CommonApi. The library-facing overload converts the
 * library's ClientSettings with ClientSettings.fromLibrary and delegates to the app-typed
 * overload. That overload ignores apiOptions, since the API is declared with NoOptions, and passes
 * the context, looper, settings and both listeners to the client.
 */
package app.common.service;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import app.service.util.ClientSettings;

public final class CommonClientFactory extends Api.AbstractClientBuilder {

    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new CommonServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    /** The library's API manager builds the client through this, with its own ClientSettings. */
    @Override
    public final Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return buildClient(context, looper, ClientSettings.fromLibrary(clientSettings), apiOptions, connectionCallbacks, connectionFailedListener);
    }
}
