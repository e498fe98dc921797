package app.measurement.internal;

/**
 * Info logger for the measurement module.
 */
public final class RecentFileRepository {
    private RecentFileRepository() {}

    /** Writes the message at info level through the service's logger. */
    public static void logMessage(AppContextHolder2 measurementService, String message) {
        measurementService.getLogger().info().log(message);
    }
}
