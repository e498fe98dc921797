/*
 * Supplies, through one shared stateless instance, whatever FeatureFlags2.get returns, unchanged,
 * on each call.
 */
package app.measurement.internal;

import app.flags.FeatureFlags2;

public final class ValueSingleton implements ValueSupplier<Object> {
    public static final ValueSingleton INSTANCE = new ValueSingleton();

    @Override
    public final Object get() {
        FlagCache flagDefaults = FlagDefinitions.referenceFlag;
        return FeatureFlags2.get();
    }
}
