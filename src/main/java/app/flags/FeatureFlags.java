/*
 * Exposes static flag checks backed by one shared INSTANCE, whose get yields the EnabledChecks set
 * built from RedactionFlags. Each static method reads its answer through INSTANCE.get().
 */
package app.flags;

public final class FeatureFlags implements ValueSupplier {
    public FeatureFlags() {
        this.settingsProvider = Providers.memoize(Providers.ofInstance(new RedactionFlags()));
    }

    /**
     * Reads the redaction check once through INSTANCE and always returns true.
     */
    public static boolean ensureInitialized() {
        INSTANCE.get().isRedactionEnabled();
        return true;
    }

    @Override
    public final EnabledChecks get() {
        // Casts whatever settingsProvider supplies, so a value that is not an EnabledChecks throws
        // ClassCastException here.
        return (EnabledChecks) settingsProvider.get();
    }

    public static boolean isEnabledA() {
        return INSTANCE.get().isClientEphemeralAiidGenerationEnabled();
    }

    public static boolean isEnabledB() {
        return INSTANCE.get().isETagEnabled();
    }

    public static boolean isEnabledC() {
        return INSTANCE.get().isRetainMajorOsVersionEnabled();
    }

    public final ValueSupplier settingsProvider;

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    /** Whether redaction as a whole is on (the set's own check, which ensureInitialized also reads). */
    public static boolean isEnabled() {
        return INSTANCE.get().isRedactionEnabled();
    }
}
