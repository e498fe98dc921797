/*
 * Supplies a flag value through the shared INSTANCE by calling FlagsHolder.getLongFlagB on every
 * get and returning its result.
 */
package app.measurement.internal;

import app.flags.FlagsHolder;

public final class FlagProviderJ implements ValueSupplier {
    public static final FlagProviderJ INSTANCE = new FlagProviderJ();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return FlagsHolder.getLongFlagB();
    }
}
