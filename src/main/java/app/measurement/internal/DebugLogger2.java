/*
 * Writes a message with up to three values to android.util.Log, at this instance's level and under
 * the owner's tag. Each public overload leads to write, either directly or through a log overload,
 * and passes null for any value it lacks. Overloads that take the same number of arguments produce
 * the same output and differ only in name. Because write asks Log.isLoggable first, a message for
 * a level that is switched off is neither built nor printed.
 */
package app.measurement.internal;

import android.util.Log;

/**
 * One level of the measurement logger: writes its messages, with their values appended, to
 * android.util.Log at its level under the logger's tag.
 */
public final class DebugLogger2 {
    public final AppConfig owner;
    /**
     * An android.util.Log priority such as Log.WARN, used both for the isLoggable check and as the
     * priority println writes at.
     */
    public final int level;

    public DebugLogger2(AppConfig owner, int level) {
        this.owner = owner;
        this.level = level;
    }

    public final void log(String message) {
        write(message, null, null, null);
    }

    public final void log(String message, Object value) {
        write(message, value, null, null);
    }

    public final void log(String message, Object value1, Object value2) {
        write(message, value1, value2, null);
    }

    public final void log(String message, Object value1, Object value2, Object value3) {
        write(message, value1, value2, value3);
    }

    public final void logWithValue(String message, Object value) {
        write(message, value, null, null);
    }

    public final void logMessage(String message) {
        write(message, null, null, null);
    }

    public final void logMessage(String message, Object value) {
        write(message, value, null, null);
    }

    public final void logMessage(String message, Object value1, Object value2) {
        write(message, value1, value2, null);
    }

    public final void logFormatted(String message, Object value1, Object value2) {
        write(message, value1, value2, null);
    }

    public final void logFormatted(String message, Object value1, Object value2, Object value3) {
        write(message, value1, value2, value3);
    }

    public final void logError(String message, Object value) {
        write(message, value, null, null);
    }

    private void write(String message, Object value1, Object value2, Object value3) {
        // The tag is fetched from the owner on every write rather than kept here.
        String tag = owner.getLogTag();
        // Checking first skips buildMessage entirely when the tag is not loggable at this level,
        // for example a Log.VERBOSE logger while the tag is set to INFO.
        if (Log.isLoggable(tag, level)) {
            // The text comes from AppConfig.buildMessage, given false, the message and all three
            // values, with unused values as null.
            Log.println(level, tag, AppConfig.buildMessage(false, message, value1, value2, value3));
        }
    }

    /** The message and one value. */
    public final void logValue(String message, Object value) {
        // These extra names delegate to log, so every one of them still reaches write through a
        // single path.
        log(message, value);
    }

    public final void logValues(String message, Object value1, Object value2) {
        log(message, value1, value2);
    }

    public final void logValues(String message, Object value1, Object value2, Object value3) {
        log(message, value1, value2, value3);
    }

    public final void logWithValues(String message, Object value1, Object value2) {
        log(message, value1, value2);
    }

    public final void logValuePair(String message, Object value1, Object value2) {
        log(message, value1, value2);
    }

    public final void logThreeValues(String message, Object value1, Object value2, Object value3) {
        log(message, value1, value2, value3);
    }

    public final void logWithThreeValues(String message, Object value1, Object value2, Object value3) {
        log(message, value1, value2, value3);
    }
}
