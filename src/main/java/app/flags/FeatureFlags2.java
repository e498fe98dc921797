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

    // The "flags loaded" steps the upload controller takes before it reads a flag. The flag read
    // that follows each of them sets the measurement flag registry (FlagDefinitions) up, so there
    // is nothing left for them to do.

    public static void ensureLoaded() {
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
