package app.measurement.internal;

/**
 * The persisted error/warn log of the measurement preferences: keeps the latest entry and the
 * count of entries written.
 */
public final class ErrorLogger {
    public final StringPreference lastEntry;
    public final LongPreference entryCount;

    public ErrorLogger(PreferenceStore store) {
        this.lastEntry = new StringPreference(store, "error_log_entry", null);
        this.entryCount = new LongPreference(store, "error_log_count", 0L);
    }

    /** Stores the entry as the latest and adds count to the entries written. */
    public final synchronized void log(String entry, long count) {
        lastEntry.setValue(entry);
        entryCount.setValue(entryCount.getValue() + count);
    }
}
