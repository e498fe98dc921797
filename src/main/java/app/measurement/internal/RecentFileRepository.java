package app.measurement.internal;

/** Logging helper of the measurement tasks: writes a message at one level through a logger. */
public final class RecentFileRepository {
    private RecentFileRepository() {
    }

    /** Writes the message at the info level. */
    public static void info(AppConfig logger, String message) {
        logger.info().log(message);
    }
}
