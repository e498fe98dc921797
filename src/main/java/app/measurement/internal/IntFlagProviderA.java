/*
 * Supplies FlagsHolder.getLongFlag31 cast to int, so values outside int range wrap: 4294967301
 * becomes 5.
 */
package app.measurement.internal;

import app.flags.FlagsHolder;

public final class IntFlagProviderA implements ValueSupplier {
    public static final IntFlagProviderA INSTANCE = new IntFlagProviderA();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return (int) FlagsHolder.getLongFlag31();
    }
}
