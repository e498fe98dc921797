/*
 * Adds bits to PackedValue.hash(value) and multiplies by scale; int overflow wraps.
 */
package app.invoke;

import values.PackedValue;

public final class LongScaleCalculator {
    public static int scaleLong(long value, int bits, int scale) {
        return (PackedValue.hash(value) + bits) * scale;
    }
}
