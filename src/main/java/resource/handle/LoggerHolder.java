package resource.handle;

/**
 * <p>
 * Holds the Logger Implementation
 * </p>
 *
 */
public final class LoggerHolder {
    /**
     * Default Logger Implementation.
     */
    public static final Logger DEFAULT_LOGGER = new NoopLogger(null);
    /**
     * <p>
     * Actual Logging Implementation
     * </p>
     */
    public static volatile Logger logger = LoggerHolder.DEFAULT_LOGGER;

    /**
     * <p>
     * Returns the current Logger to Use
     * </p>
     *
     * @return Logger
     */
    public static Logger getLogger() {
        // The field is volatile, so a logger assigned on another thread is seen here without extra
        // locking.
        return LoggerHolder.logger;
    }
}
