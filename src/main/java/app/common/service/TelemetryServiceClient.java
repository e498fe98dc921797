/*
 * Binder client for the client-telemetry service. It keeps the ApiKey given at construction and
 * returns it as a Bundle from getExtraArgs. It also declares the telemetry features it requires
 * and a minimum APK version. The bound binder is wrapped in the TelemetryServiceProxy that
 * TelemetryRunner calls.
 */
package app.common.service;

import nullness.NonNull;
import nullness.Nullable2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.client.ConnectionCallbacks;
import api.client.OnConnectionFailedListener;

import app.certificates.AccountInfo;

import app.service.util.ApiKey;
import app.service.util.BaseGmsClient;
import app.service.util.ClientSettings;

import features.TelemetryFeatures;

public final class TelemetryServiceClient extends BaseGmsClient {

    public final ApiKey clientData;

    @Override
    public final Bundle getExtraArgs() {
        // The Bundle comes from the ApiKey stored at construction, so it reflects whatever options
        // the client was built with.
        return clientData.toBundle();
    }

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, ApiKey apiKey, api.client.ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener listener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, listener);
        clientData = apiKey;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    @Nullable2
    public final IInterface createServiceInterface(IBinder iBinder) {
        // With no binder there is nothing to wrap, so null is returned instead of a proxy.
        if (iBinder == null) {
            return null;
        }

        // A binder in this process can return its local interface, which is reused if it is
        // already a TelemetryServiceProxy; otherwise a new proxy wraps the raw binder.
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return iInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) iInterface : new TelemetryServiceProxy(iBinder);
    }

    @Override
    @NonNull
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    @NonNull
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final AccountInfo[] getRequiredFeatures2() {
        return TelemetryFeatures.TELEMETRY_FEATURES;
    }
}
