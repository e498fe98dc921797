package app.measurement.internal;

/**
 * Holds the measurement service's instance once it exists; FlagCache answers flag defaults while
 * it is null.
 */
public final class ServiceHolder {
    public static volatile AppContextHolder2 instance;

    private ServiceHolder() {}
}
