/*
 * Supplies FlagsHolder.getLongFlag4 cast to int, so values outside int range wrap: 4294967301
 * becomes 5.
 */
package app.measurement.internal;

import app.flags.FlagsHolder;

public final class IntFlagProviderB implements ValueSupplier {
    public static final IntFlagProviderB INSTANCE = new IntFlagProviderB();

    @Override
    public final Object get() {
        FlagCache flagCache = FlagDefinitions.referenceFlag;
        return (int) FlagsHolder.getLongFlag4();
    }
}
