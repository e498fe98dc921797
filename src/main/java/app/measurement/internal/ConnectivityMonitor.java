package app.measurement.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

/**
 * The upload controller's network side and event-logging helper: whether the device is online,
 * the requests' bookkeeping, the error events it records and the parameters it puts on events.
 */
public final class ConnectivityMonitor extends InitializableDelegate {
    public final UploadController owner;
    /** The controller's worker, as the upload step reaches it. */
    public final WorkerAccess service;

    public ConnectivityMonitor(UploadController controller) {
        super(controller);
        this.owner = controller;
        this.service = new WorkerAccess(controller);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final void checkOnWorkerThread() {
        owner.getSettings().checkOnWorkerThread();
    }

    /** Whether the device has a connected network. */
    public final boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) owner.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info;
        try {
            info = manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return false;
        }
        return info != null && info.isConnected();
    }

    public final boolean isConnected() {
        checkInitialized();
        return isNetworkConnected();
    }

    /** Checks, before a request is made, that the monitor is initialized. */
    public final void prepareRequest() {
        checkInitialized();
    }

    /** Nothing to reset: no count of requests is kept, each is answered through its callback. */
    public final void resetRequest() {
    }

    /** Records a dropped item as an "_err" event of the app (see EventStorage.reportError). */
    public final void recordDrop(AppEventListener sink, String appId, int code, String paramName, String paramValue, int length) {
        owner.getClock2().reportError(sink, appId, code, paramName, paramValue, length);
    }

    /** Puts a String, Long or Double value under the key; any other value is logged and left out. */
    public final void putBundleParam(Bundle bundle, String key, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (key != null) {
            owner.getConfig().warn().log("Not putting event parameter. Invalid value type. name, type", key, value.getClass().getSimpleName());
        }
    }

    public final void putBundleParam(Bundle bundle, String key, String value) {
        putBundleParam(bundle, key, (Object) value);
    }

    public final void putBundleParam(Bundle bundle, String key, long value) {
        putBundleParam(bundle, key, (Object) value);
    }

    /** Whether the app is the one set as the debug app. */
    public final boolean isDebugAppId(String appId) {
        String debugAppId = owner.getConfigHelper().getDebugAppId();
        return debugAppId != null && debugAppId.equals(appId);
    }

    /** Gives an event without a time the time passed. */
    public final void addEventParams(EventBuilder builder, long timestamp) {
        if (builder.timestamp <= 0L) {
            builder.timestamp = timestamp;
        }
    }

    /** Hands out the controller's worker as the scheduler of requests. */
    public static final class WorkerAccess {
        private final UploadController controller;

        WorkerAccess(UploadController controller) {
            this.controller = controller;
        }

        public final SettingsStore getScheduler() {
            return controller.getSettings();
        }
    }
}
