/*
 * Supplies a flag value through the shared INSTANCE by calling FlagsAccessor.getFlagValue1 on
 * every get and returning its result.
 */
package app.measurement.internal;

import app.flags.FlagsAccessor;

public final class FlagProviderB implements ValueSupplier {
    public static final FlagProviderB INSTANCE = new FlagProviderB();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return FlagsAccessor.getFlagValue1();
    }
}
