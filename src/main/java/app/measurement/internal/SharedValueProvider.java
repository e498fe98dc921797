/*
 * Shared singleton supplier; get() returns FeatureFlags.isEnabled(), boxed as an Object.
 */
package app.measurement.internal;

import app.flags.FeatureFlags;

public final class SharedValueProvider implements ValueSupplier {
    public static final SharedValueProvider INSTANCE = new SharedValueProvider();

    @Override
    public final Object get() {
        final FlagCache flagSource = FlagDefinitions.referenceFlag;
        return FeatureFlags.isEnabled();
    }
}
