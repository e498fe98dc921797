package app.measurement.internal;

import android.os.Bundle;

/**
 * Listener for events with their parameters.
 */
public interface AppEventListener {

    /**
     * Notifies the listener of an event.
     */
    void onEvent(String origin, String name, Bundle params);
}
