package app.measurement.internal;

/** Says whether a log entry is written. */
public interface LogFilter {
    boolean isLoggable();
}
