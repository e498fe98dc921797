package app.measurement.internal;

import android.content.ComponentName;

/**
 * The client side of the measurement service, as its tasks and the service manager reach it. The
 * holder is reached as delegate, context, service or holder. EventUploader, the one client, keeps
 * the connected service and the queue of tasks waiting for it, and answers the static calls below
 * through the hooks it implements.
 */
public abstract class AppMeasurementClient extends BaseInitializer {
    public final AppContextHolder2 delegate;
    public final AppContextHolder2 context;
    public final AppContextHolder2 service;
    public final AppContextHolder2 holder;

    public AppMeasurementClient(AppContextHolder2 holder) {
        super(holder);
        this.delegate = holder;
        this.context = holder;
        this.service = holder;
        this.holder = holder;
    }

    public abstract boolean isServiceConnected();

    /** Sets the connected service and runs the tasks queued for it. */
    public abstract void setService(ConnectionData connectionData);

    /** Sends the event, if any, to the connected service. */
    public abstract void sendQueuedEvents(ConnectionData connectionData, EventParcel event, AppMetadata metadata);

    public abstract void unbindService();

    /** Starts the client's batch anew after a stretch without work. */
    public abstract void resetBatch();

    // The hooks behind the static calls.

    protected abstract ConnectionData connectedService();

    protected abstract void afterServiceCall();

    protected abstract void onDisconnected(ComponentName componentName);

    protected abstract void dropService();

    protected abstract void runQueuedTasks();

    public static ConnectionData getService(AppMeasurementClient client) {
        return client.connectedService();
    }

    /** Called after a task reached the service. */
    public static void triggerUpload(AppMeasurementClient client) {
        client.afterServiceCall();
    }

    public static void handleDisconnect(AppMeasurementClient client, ComponentName componentName) {
        client.onDisconnected(componentName);
    }

    public static void clearService(AppMeasurementClient client, ComponentName componentName) {
        client.dropService();
    }

    /** Runs, in order, the tasks queued while no service was connected; without one they stay queued. */
    public static void flushQueue(AppMeasurementClient client) {
        client.runQueuedTasks();
    }
}
