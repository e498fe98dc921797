/*
 * Public client for sending telemetry. Each send builds a task call that requires the telemetry
 * feature, has auto-resolve turned off, and runs a TelemetryRunner on the connected
 * TelemetryServiceClient. The returned Task is completed by that runner.
 */
package app.common.service;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import api.client.TaskApiCall;

import app.service.util.ApiKey;
import app.service.util.ConfigClient;
import app.service.util.TelemetryData;

import features.TelemetryFeatures;

public final class TelemetryClient extends GoogleApi<ApiKey> implements ConfigClient {

    public static final int TELEMETRY_VERSION = 0;
    public static final Api.ClientKey<TelemetryServiceClient> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<TelemetryServiceClient, ApiKey> FACTORY = new TelemetryClientFactory();
    /**
     * Built from FACTORY and CLIENT_KEY during static initialization, so it must stay declared
     * after them.
     */
    public static final Api<ApiKey> API = new Api<>("ClientTelemetry.API", FACTORY, CLIENT_KEY);

    public TelemetryClient(Context context, ApiKey options) {
        super(context, API, options, Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> send(TelemetryData data) {
        TaskApiCall.Builder builder = TaskApiCall.newBuilder();
        builder.setFeatures(TelemetryFeatures.TELEMETRY_FEATURE);
        builder.setAutoResolve(false);
        builder.setExecutor(new TelemetryRunner(data));
        // doWrite queues the built call on this GoogleApi as a write operation and returns its
        // Task.
        return doWrite(builder.build());
    }
}
