package app.measurement.internal;

import android.util.Log;

/**
 * Debug state of the measurement logger: debugging is on when its tag logs at verbose level; counts
 * the persisted-log sessions begun.
 */
public final class DebugSettings {
    private final AppContextHolder2 holder;
    private int counter;

    public DebugSettings(AppContextHolder2 holder) {
        this.holder = holder;
    }

    public final boolean isDebugEnabled() {
        return Log.isLoggable(holder.getLogger().getLogTag(), Log.VERBOSE);
    }

    public final synchronized void incrementCounter() {
        counter++;
    }
}
