package app.measurement.internal;

import android.os.Bundle;

/** Receives each measurement event: its origin, name, parameters and timestamp. */
public interface ListenerCallback {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
