/*
 * Watches connectivity broadcasts while registered and passes each change of connection state to
 * the controller's worker as a ServiceFlagRunnable. register and cancelBackoff must run on the
 * worker thread, and they switch the receiver on and off. onReceive compares a fresh network
 * reading with the state remembered at register or at the last change, so repeated broadcasts with
 * the same state post nothing.
 */
package app.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Listens for connectivity changes while the controller waits for a network, and tells the
 * controller (on its worker) when the connection state changes.
 */
public final class DataSender extends BroadcastReceiver {
    public final UploadController controller;
    /**
     * Stops a second register from adding the receiver twice, and stops cancelBackoff from
     * unregistering a receiver that was never added.
     */
    private boolean registered;
    /**
     * The last state that was read or reported; it is cleared on unregister, and register reads it
     * again.
     */
    private boolean connected;

    public DataSender(UploadController controller) {
        this.controller = controller;
    }

    /** Starts listening; the current state is remembered to report only changes. */
    public final void register() {
        controller.getSettings().checkOnWorkerThread();
        if (registered) {
            return;
        }
        controller.getContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectivityMonitor monitor = controller.getEventLogger2();
        connected = monitor.isNetworkConnected();
        controller.getConfig().verbose().log("Registering connectivity change receiver. Network connected", connected);
        registered = true;
    }

    /** Stops listening. */
    public final void cancelBackoff() {
        controller.getSettings().checkOnWorkerThread();
        if (!registered) {
            return;
        }
        controller.getConfig().verbose().log("Unregistering connectivity change receiver");
        registered = false;
        connected = false;
        // Unregistering a receiver the context does not hold throws IllegalArgumentException, so
        // it is logged here instead of reaching the worker.
        try {
            controller.getContext().unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            controller.getConfig().error().log("Failed to unregister the network broadcast receiver", e);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            controller.getConfig().warn().log("NetworkBroadcastReceiver received unknown action", action);
            return;
        }
        boolean now = controller.getEventLogger2().isNetworkConnected();
        if (connected != now) {
            connected = now;
            // For example, if the remembered state is false and the reading is true, connected
            // becomes true and one runnable carrying true is posted. A later broadcast that still
            // reads true posts nothing.
            controller.getSettings().post(new ServiceFlagRunnable(this, now));
        }
    }

    /** The controller this receiver reports to. */
    public static UploadController getSender(DataSender sender) {
        return sender.controller;
    }
}
