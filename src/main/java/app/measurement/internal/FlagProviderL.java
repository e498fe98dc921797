/*
 * Supplies a flag value through the shared INSTANCE by calling FlagsHolder.getLongFlagE on every
 * get and returning its result.
 */
package app.measurement.internal;

import app.flags.FlagsHolder;

public final class FlagProviderL implements ValueSupplier {
    public static final FlagProviderL INSTANCE = new FlagProviderL();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return FlagsHolder.getLongFlagE();
    }
}
