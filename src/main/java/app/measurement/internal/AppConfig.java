package app.measurement.internal;

/**
 * The measurement logger: hands out one DebugLogger2 per level (under each name its callers use),
 * each writing through android.util.Log under one tag, and builds the logged text from a message
 * and up to three values.
 */
public final class AppConfig {
    private static final String TAG = "Measurement";

    public final AppContextHolder2 contextHolder;
    private final DebugLogger2 verbose;
    private final DebugLogger2 debug;
    private final DebugLogger2 info;
    private final DebugLogger2 warn;
    private final DebugLogger2 error;
    /** State character and timestamp of the persisted log entries; unset until first written. */
    private char logCharState;
    private long logTimestamp = -1L;

    public AppConfig(AppContextHolder2 contextHolder) {
        this.contextHolder = contextHolder;
        this.verbose = new DebugLogger2(this, android.util.Log.VERBOSE);
        this.debug = new DebugLogger2(this, android.util.Log.DEBUG);
        this.info = new DebugLogger2(this, android.util.Log.INFO);
        this.warn = new DebugLogger2(this, android.util.Log.WARN);
        this.error = new DebugLogger2(this, android.util.Log.ERROR);
    }

    public final String getLogTag() {
        return TAG;
    }

    public final String getAppTag() {
        return TAG;
    }

    public final DebugLogger2 verbose() {
        return verbose;
    }

    public final DebugLogger2 getVerboseLog() {
        return verbose;
    }

    public final DebugLogger2 getLogger() {
        return verbose;
    }

    public final DebugLogger2 debug() {
        return debug;
    }

    public final DebugLogger2 getDebugLogger() {
        return debug;
    }

    public final DebugLogger2 info() {
        return info;
    }

    public final DebugLogger2 getInfoLogger() {
        return info;
    }

    public final DebugLogger2 warn() {
        return warn;
    }

    public final void warn(String message, Object value) {
        warn.log(message, value);
    }

    public final DebugLogger2 warnMonitored() {
        return warn;
    }

    public final DebugLogger2 warnNotMonitored() {
        return warn;
    }

    public final DebugLogger2 getWarningLog() {
        return warn;
    }

    public final DebugLogger2 getWarnLogger() {
        return warn;
    }

    public final DebugLogger2 error() {
        return error;
    }

    public final DebugLogger2 errorMonitored() {
        return error;
    }

    public final DebugLogger2 errorNotMonitored() {
        return error;
    }

    public final DebugLogger2 getErrorLog() {
        return error;
    }

    public final DebugLogger2 getErrorLogger() {
        return error;
    }

    public final DebugLogger2 getExceptionLogger() {
        return error;
    }

    public static char getLogCharState(AppConfig config) {
        return config.logCharState;
    }

    public static void setLogCharState(AppConfig config, char state) {
        config.logCharState = state;
    }

    public static long getLogTimestamp(AppConfig config) {
        return config.logTimestamp;
    }

    public static void setLogTimestamp(AppConfig config, long timestamp) {
        config.logTimestamp = timestamp;
    }

    /** The app id as logged: null stays null, anything else is quoted. */
    public static Object formatAppId(String appId) {
        return appId == null ? null : "'" + appId + "'";
    }

    /** The message, then each non-null value after ": " and ", "; a null message is left out. */
    public static String buildMessage(boolean persisted, String message, Object value1, Object value2, Object value3) {
        StringBuilder builder = new StringBuilder();
        String separator = "";
        if (message != null) {
            builder.append(message);
            separator = ": ";
        }
        for (Object value : new Object[] {value1, value2, value3}) {
            if (value != null) {
                builder.append(separator).append(value);
                separator = ", ";
            }
        }
        return builder.toString();
    }

    /** Notices are written at the info level. */
    public final DebugLogger2 notice() {
        return info;
    }

    /**
     * Whether this build measures locally only: it carries no measurement service and uploads
     * nothing, so the client binds no service.
     */
    public final boolean isLocalOnly() {
        return true;
    }

    public final DebugLogger2 getDebugLog() {
        return debug;
    }

    public final DebugLogger2 getInfoLog() {
        return info;
    }

    public final DebugLogger2 getWarnLog() {
        return warn;
    }

    public final DebugLogger2 warning() {
        return warn;
    }

    public final String getTag() {
        return TAG;
    }

    /** Writes the message and the value at the verbose level. */
    public final void log(String message, String value) {
        verbose.log(message, value);
    }

    /** The app id as logged, under the names the upload controller uses. */
    public static Object sanitize(String appId) {
        return formatAppId(appId);
    }

    public static Object sanitizeAppId(String appId) {
        return formatAppId(appId);
    }
}
