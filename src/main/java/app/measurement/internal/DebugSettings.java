package app.measurement.internal;

import android.util.Log;

/**
 * Debug state of the measurement logger: debugging is on when its tag logs at verbose level.
 */
public final class DebugSettings {
    private final AppContextHolder2 holder;

    public DebugSettings(AppContextHolder2 holder) {
        this.holder = holder;
    }

    public final boolean isDebugEnabled() {
        return Log.isLoggable(holder.getLogger().getLogTag(), Log.VERBOSE);
    }

    /** Told as a persisted-log session begins; no count is kept, nothing reads one. */
    public final void incrementCounter() {
    }
}
