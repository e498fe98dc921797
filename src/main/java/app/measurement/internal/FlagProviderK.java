/*
 * Supplies a flag value through the shared INSTANCE by calling FlagsHolder.getStringFlagA on every
 * get and returning its result.
 */
package app.measurement.internal;

import app.flags.FlagsHolder;

public final class FlagProviderK implements ValueSupplier {
    public static final FlagProviderK INSTANCE = new FlagProviderK();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return FlagsHolder.getStringFlagA();
    }
}
