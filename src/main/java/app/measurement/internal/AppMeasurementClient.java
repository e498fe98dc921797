package app.measurement.internal;

import android.content.ComponentName;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * The client side of the measurement service: holds the connected service, queues the tasks that
 * need it until one is set, and drops it on disconnect. The holder is reached as delegate, context
 * or service.
 */
public class AppMeasurementClient {
    public final AppContextHolder2 delegate;
    public final AppContextHolder2 context;
    public final AppContextHolder2 service;
    private ConnectionData connection;
    private final List<Runnable> pendingTasks = new ArrayList<>();

    public AppMeasurementClient(AppContextHolder2 holder) {
        this.delegate = holder;
        this.context = holder;
        this.service = holder;
    }

    public final synchronized boolean isServiceConnected() {
        return connection != null;
    }

    /** Sets the connected service and runs the tasks queued for it. */
    public final void setService(ConnectionData connectionData) {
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
    public final void sendQueuedEvents(ConnectionData connectionData, EventParcel event, AppMetadata metadata) {
        if (event == null) {
            return;
        }
        try {
            connectionData.sendEvent(event, metadata);
        } catch (RemoteException e) {
            delegate.getLogger().getErrorLog().logWithValue("Failed to send event to the service", e);
        }
    }

    public final void unbindService() {
        clearService(this, null);
    }

    public static ConnectionData getService(AppMeasurementClient client) {
        synchronized (client) {
            return client.connection;
        }
    }

    /** Runs the queued tasks when a service is connected. */
    public static void triggerUpload(AppMeasurementClient client) {
        flushQueue(client);
    }

    public static void handleDisconnect(AppMeasurementClient client, ComponentName componentName) {
        client.delegate.getLogger().verbose().log("Disconnected from service", componentName);
        clearService(client, componentName);
    }

    public static void clearService(AppMeasurementClient client, ComponentName componentName) {
        synchronized (client) {
            client.connection = null;
        }
    }

    /** Runs, in order, the tasks queued while no service was connected; without one they stay queued. */
    public static void flushQueue(AppMeasurementClient client) {
        List<Runnable> tasks;
        synchronized (client) {
            if (client.connection == null || client.pendingTasks.isEmpty()) {
                return;
            }
            tasks = new ArrayList<>(client.pendingTasks);
            client.pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** Drops the tasks queued for the service (the batch not yet sent). */
    public final synchronized void resetBatch() {
        pendingTasks.clear();
    }

    /**
     * Once a service is connected, asks it for the user properties by name and origin and answers
     * the receiver with them, each under its name.
     */
    public final void OoooOOO(app.flags.BundleReceiver receiver, String name, String origin, boolean includeInternal) {
        runWhenConnected(() -> {
            android.os.Bundle result = new android.os.Bundle();
            try {
                List properties = getService(this).getUserProperties(name, origin, includeInternal, new BundleEvent());
                if (properties != null) {
                    for (Object property : properties) {
                        UserAttributeParcel attribute = (UserAttributeParcel) property;
                        Object value = attribute.getValue();
                        if (value instanceof String) {
                            result.putString(attribute.name, (String) value);
                        } else if (value instanceof Long) {
                            result.putLong(attribute.name, (Long) value);
                        } else if (value instanceof Double) {
                            result.putDouble(attribute.name, (Double) value);
                        }
                    }
                }
            } catch (RemoteException e) {
                delegate.getLogger().getErrorLog().logWithValue("Failed to get user properties", e);
            }
            answer(receiver, result);
        });
    }

    /**
     * Answers the receiver with the conditional user properties by name and origin: the service
     * connection has no call for them and this client keeps none, so the list is empty.
     */
    public final void OoooO(app.flags.BundleReceiver receiver, String name, String origin) {
        android.os.Bundle result = new android.os.Bundle();
        result.putParcelableArrayList("r", new ArrayList<android.os.Bundle>());
        answer(receiver, result);
    }

    /** Answers the receiver with the event written out as parcel bytes. */
    public final void bundleAndSendData(app.flags.BundleReceiver receiver, EventParcel event, String eventName) {
        byte[] bytes;
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            event.writeToParcel(parcel, 0);
            bytes = parcel.marshall();
        } finally {
            parcel.recycle();
        }
        android.os.Bundle result = new android.os.Bundle();
        result.putByteArray("r", bytes);
        answer(receiver, result);
    }

    private void answer(app.flags.BundleReceiver receiver, android.os.Bundle result) {
        try {
            receiver.onBundleReceived(result);
        } catch (RemoteException e) {
            delegate.getLogger().getWarnLogger().log("Failed to return result to the receiver", e);
        }
    }
}
