/*
 * Reads an int from value with PackedIntReader, adds bits to it, and packs that sum with scale
 * into a new long.
 */
package app.offset;

public final class LongOffsetCalculator {
    public static long offsetLong(long value, int bits, int scale) {
        return util.marker.PackedInts.pack(scale, util.marker.PackedIntReader.readInt(value) + bits);
    }
}
