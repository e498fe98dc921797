/*
 * Supplies a flag value through the shared INSTANCE by calling FlagsHolder.getLongFlagC on every
 * get and returning its result.
 */
package app.measurement.internal;

import app.flags.FlagsHolder;

public final class FlagProviderM implements ValueSupplier {
    public static final FlagProviderM INSTANCE = new FlagProviderM();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return FlagsHolder.getLongFlagC();
    }
}
