package resource.handle;

/**
 * <p>
 * Logger implementation that does nothing.
 * </p>
 *
 */
public final class NoopLogger implements Logger {
    /**
     * Neither constructor stores anything, so any LoggerConfig passed in is ignored.
     */
    public NoopLogger() {
    }

    /**
     * <p>
     * Create a new instance.
     * </p>
     *
     * @param config LoggerConfig
     */
    public NoopLogger(LoggerConfig config) {
    }
}
