/*
 * Supplies a flag value through the shared INSTANCE by calling FlagsAccessorB.getFlagValue1 on
 * every get and returning its result.
 */
package app.measurement.internal;

import app.flags.FlagsAccessorB;

public final class FlagProviderG implements ValueSupplier {
    public static final FlagProviderG INSTANCE = new FlagProviderG();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return FlagsAccessorB.getFlagValue1();
    }
}
