package app.flags;

import java.util.Map;

/** Logs an event a rule raises: its name, timestamp and parameters. */
public interface EventLogger {
    void logEvent(String name, long timestamp, Map params);
}
