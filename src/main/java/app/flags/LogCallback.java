package app.flags;

import java.util.List;

/** Receives a log entry: its level (1 debug, 2 error, 3 info, 4 verbose, 5 warn), message and values. */
public interface LogCallback {
    void log(int level, String message, List values, boolean monitored, boolean notMonitored);
}
