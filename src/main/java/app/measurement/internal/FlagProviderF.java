/*
 * Supplies a flag value through the shared INSTANCE by calling FeatureFlags2.isEnabledF on every
 * get and returning its result.
 */
package app.measurement.internal;

import app.flags.FeatureFlags2;

public final class FlagProviderF implements ValueSupplier {
    public static final FlagProviderF INSTANCE = new FlagProviderF();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return FeatureFlags2.isEnabledF();
    }
}
