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
}
