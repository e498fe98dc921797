/*
 * Allows logging only when the holder enables it and Android's log level for the configured tag
 * admits debug output.
 */
package app.measurement.internal;

import android.util.Log;

public final class LogEnabledChecker implements LogFilter {
    public final AppContextHolder2 delegate;

    public LogEnabledChecker(LogConfig logConfig, AppContextHolder2 appContextHolder) {
        this.delegate = appContextHolder;
    }

    @Override
    public final boolean isLoggable() {
        return this.delegate.isLogEnabled() && Log.isLoggable(this.delegate.getConfig().getLogTag(), 3);
    }
}
