/*
 * Supplies a flag value through the shared INSTANCE by calling FeatureFlags.isEnabledA on every
 * get and returning its result.
 */
package app.measurement.internal;

import app.flags.FeatureFlags;

public final class FlagProviderN implements ValueSupplier {
    public static final FlagProviderN INSTANCE = new FlagProviderN();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return FeatureFlags.isEnabledA();
    }
}
