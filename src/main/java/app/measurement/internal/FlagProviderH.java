/*
 * Supplies a flag value through the shared INSTANCE by calling FlagsAccessor.getFlagValue3 on
 * every get and returning its result.
 */
package app.measurement.internal;

import app.flags.FlagsAccessor;

public final class FlagProviderH implements ValueSupplier {
    public static final FlagProviderH INSTANCE = new FlagProviderH();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return FlagsAccessor.getFlagValue3();
    }
}
