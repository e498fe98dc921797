package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import app.flags.BundleReceiver;

/**
 * Answers a receiver of the dynamite service: this component holds no value for it, so the answer
 * is a bundle without one; a failed delivery is logged to the given logger.
 */
public final class EventDispatcher {
    public final void dispatch(BundleReceiver receiver, AppConfig logger) {
        try {
            receiver.onBundleReceived(new Bundle());
        } catch (RemoteException e) {
            logger.getWarnLogger().log("Failed to return result to the receiver", e);
        }
    }
}
