package app.flags;

/** More boolean feature flags read by the measurement flag suppliers; each answers its default, off. */
public final class FeatureFlags2 {
    private FeatureFlags2() {}

    public static boolean get() {
        return false;
    }

    public static boolean isEnabledD() {
        return false;
    }

    public static boolean isEnabledE() {
        return false;
    }

    public static boolean isEnabledF() {
        return false;
    }

    // The "flags loaded" steps the upload controller takes before it reads a flag: each makes
    // sure the measurement flag registry is set up.

    public static void ensureLoaded() {
        app.measurement.internal.FlagDefinitions.getAllCaches();
    }

    public static void ensureInitialized() {
        ensureLoaded();
    }

    public static void load() {
        ensureLoaded();
    }

    public static void check() {
        ensureLoaded();
    }
}
