package app.common.service;

import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

import app.service.util.TelemetryData;

/**
 * The client side of the client-telemetry service (IClientTelemetryService), as TelemetryServiceClient
 * makes it from the service's binder. The service's transaction codes are not in the tree and no service is
 * bound in this build, so nothing is transacted: the data sent is kept here, in order, and nothing uploads it.
 */
public final class TelemetryServiceProxy implements IInterface {
    private final IBinder remote;
    private final List<TelemetryData> sent = new ArrayList<>();

    public TelemetryServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Keeps the data; TelemetryRunner completes its task once this returns. */
    public void sendData(TelemetryData data) {
        synchronized (sent) {
            sent.add(data);
        }
    }

    /** The data sent so far, oldest first. */
    public List<TelemetryData> getSentData() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }
}
