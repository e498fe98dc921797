/*
 * Supplies a flag value through the shared INSTANCE by calling FlagsAccessorC.getFlagValue1 on
 * every get and returning its result.
 */
package app.measurement.internal;

import app.flags.FlagsAccessorC;

public final class FlagProviderI implements ValueSupplier {
    public static final FlagProviderI INSTANCE = new FlagProviderI();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return FlagsAccessorC.getFlagValue1();
    }
}
