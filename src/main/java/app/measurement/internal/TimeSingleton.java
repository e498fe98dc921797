/*
 * Supplies, through one shared stateless instance, the long value from FlagsHolder.getLongFlag33
 * as a boxed Integer.
 */
package app.measurement.internal;

import app.flags.FlagsHolder;

public final class TimeSingleton implements ValueSupplier<Object> {
    public static final TimeSingleton INSTANCE = new TimeSingleton();

    @Override
    public final Object get() {
        FlagCache flagDefaults = FlagDefinitions.referenceFlag;
        // The int cast keeps only the low 32 bits, so values outside int range wrap.
        return (int) FlagsHolder.getLongFlag33();
    }
}
