package app.measurement.internal;

import android.content.ComponentName;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * The client side of the measurement service: holds the connected service, queues the tasks that
 * need it until one is set, and drops it on disconnect. The holder is reached as delegate, context,
 * service or holder. EventUploader is the full client: it keeps its own service and queue and
 * answers the static calls below through the hooks it overrides.
 */
public class AppMeasurementClient extends BaseInitializer {
    public final AppContextHolder2 delegate;
    public final AppContextHolder2 context;
    public final AppContextHolder2 service;
    public final AppContextHolder2 holder;
    private ConnectionData connection;
    private final List<Runnable> pendingTasks = new ArrayList<>();

    public AppMeasurementClient(AppContextHolder2 holder) {
        super(holder);
        this.delegate = holder;
        this.context = holder;
        this.service = holder;
        this.holder = holder;
    }

    @Override
    public boolean isInitializationDeferred() {
        return false;
    }

    public synchronized boolean isServiceConnected() {
        return connection != null;
    }

    /** Sets the connected service and runs the tasks queued for it. */
    public void setService(ConnectionData connectionData) {
        synchronized (this) {
            connection = connectionData;
        }
        flushQueue(this);
    }

    /** Runs the task now when a service is connected, else keeps it until one is. */
    public final void runWhenConnected(Runnable task) {
        synchronized (this) {
            if (connection == null) {
                pendingTasks.add(task);
                return;
            }
        }
        task.run();
    }

    /** Sends the event, if any, to the connected service; a failure is logged and the event dropped. */
    public void sendQueuedEvents(ConnectionData connectionData, EventParcel event, AppMetadata metadata) {
        if (event == null) {
            return;
        }
        try {
            connectionData.sendEvent(event, metadata);
        } catch (RemoteException e) {
            delegate.getLogger().getErrorLog().logWithValue("Failed to send event to the service", e);
        }
    }

    public void unbindService() {
        clearService(this, null);
    }

    // The hooks behind the static calls; EventUploader overrides them with its own state.

    protected synchronized ConnectionData connectedService() {
        return connection;
    }

    protected void afterServiceCall() {
        flushQueue(this);
    }

    protected void onDisconnected(ComponentName componentName) {
        delegate.getLogger().verbose().log("Disconnected from service", componentName);
        clearService(this, componentName);
    }

    protected synchronized void dropService() {
        connection = null;
    }

    protected void runQueuedTasks() {
        List<Runnable> tasks;
        synchronized (this) {
            if (connection == null || pendingTasks.isEmpty()) {
                return;
            }
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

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

    /** Starts the client's batch anew after a stretch without work; the plain client keeps none. */
    public void resetBatch() {
    }
}
