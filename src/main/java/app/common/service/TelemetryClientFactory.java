package app.common.service;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import api.client.ConnectionCallbacks;
import api.client.OnConnectionFailedListener;

import app.service.util.ApiKey;
import app.service.util.ClientSettings;

public final class TelemetryClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context,
                                        Looper looper,
                                        ClientSettings clientSettings,
                                        Object apiOptions,
                                        ConnectionCallbacks connectionCallbacks,
                                        OnConnectionFailedListener onConnectionFailedListener) {
        // Options must be an ApiKey, matching TelemetryClient.API, which registers this factory;
        // any other type throws ClassCastException here.
        ApiKey apiKey = (ApiKey) apiOptions;
        return new TelemetryServiceClient(context, looper, clientSettings, apiKey, connectionCallbacks, onConnectionFailedListener);
    }
}
