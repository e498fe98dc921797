/*
 * Supplies a flag value through the shared INSTANCE by calling FlagsAccessor.getFlagValue2 on
 * every get and returning its result.
 */
package app.measurement.internal;

import app.flags.FlagsAccessor;

public final class FlagProviderC implements ValueSupplier {
    public static final FlagProviderC INSTANCE = new FlagProviderC();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return FlagsAccessor.getFlagValue2();
    }
}
