package app.common.service;

import android.os.IBinder;
import android.os.IInterface;

import app.service.util.TelemetryData;

/**
 * The client side of the client-telemetry service (IClientTelemetryService), as TelemetryServiceClient
 * makes it from the service's binder. The service's transaction codes are not in the tree and no service is
 * bound in this build, so nothing is transacted: the data sent goes nowhere.
 */
public final class TelemetryServiceProxy implements IInterface {
    private final IBinder remote;

    public TelemetryServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Takes the data and sends nothing; TelemetryRunner completes its task once this returns. */
    public void sendData(TelemetryData data) {
    }
}
