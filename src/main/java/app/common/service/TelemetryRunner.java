/*
 * Runs one telemetry send for a task call: given the connected client and the task's completion
 * source, it sends the held data through the client's TelemetryServiceProxy, then completes the
 * task with a null result.
 */
package app.common.service;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import api.client.RemoteBiConsumer;

import app.service.util.BaseServiceClient;
import app.service.util.TelemetryData;

public final class TelemetryRunner implements RemoteBiConsumer {

    public final TelemetryData request;

    public TelemetryRunner(TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void accept(Object telemetryServiceClient, Object taskCompletionSource) throws RemoteException {
        BaseServiceClient serviceClient = (TelemetryServiceClient) telemetryServiceClient;
        TaskCompletionSource source = (TaskCompletionSource) taskCompletionSource;
        int version = TelemetryClient.TELEMETRY_VERSION;
        ((TelemetryServiceProxy) serviceClient.getService()).sendData(request);
        source.setResult(null);
    }
}
