package app.measurement.internal;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the client's tasks that fetch a value from the connected service into a shared
 * reference and wake the threads waiting on it. With no service, or on a remote failure, the
 * reference gets the task's empty value; the waiters are woken in every case.
 */
public abstract class ReferenceServiceTask implements Runnable {
    public final AppMeasurementClient client;
    public final AtomicReference reference;
    public final AppMetadata metadata;
    private final String failure;

    protected ReferenceServiceTask(AppMeasurementClient client, AtomicReference reference, AppMetadata metadata, String failure) {
        this.client = client;
        this.reference = reference;
        this.metadata = metadata;
        this.failure = failure;
    }

    protected abstract Object fetch(ConnectionData service) throws RemoteException;

    protected abstract Object emptyValue();

    @Override
    public final void run() {
        synchronized (reference) {
            try {
                ConnectionData service = AppMeasurementClient.getService(client);
                if (service == null) {
                    client.holder.getLogger().error().log(failure + "; not connected to service");
                    reference.set(emptyValue());
                    return;
                }
                reference.set(fetch(service));
                AppMeasurementClient.triggerUpload(client);
            } catch (RemoteException e) {
                client.holder.getLogger().error().log(failure + "; remote exception", e);
                reference.set(emptyValue());
            } finally {
                reference.notify();
            }
        }
    }
}
