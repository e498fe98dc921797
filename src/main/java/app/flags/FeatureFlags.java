package app.flags;

public final class FeatureFlags implements ValueSupplier {
    public FeatureFlags() {
        this.settingsProvider = Providers.memoize(Providers.ofInstance(new SettingsFactory()));
    }

    public static boolean ensureInitialized() {
        INSTANCE.get().isRedactionEnabled();
        return true;
    }

    @Override
    public final RedactionPolicy get() {
        return (RedactionPolicy) settingsProvider.get();
    }

    public static boolean isEnabledA() {
        return INSTANCE.get().isClientEphemeralAiidEnabled();
    }

    public static boolean isEnabledB() {
        return INSTANCE.get().isETagEnabled();
    }

    public static boolean isEnabledC() {
        return INSTANCE.get().shouldRetainMajorOsVersion();
    }

    public final ValueSupplier settingsProvider;

    public static final FeatureFlags INSTANCE = new FeatureFlags();
}
