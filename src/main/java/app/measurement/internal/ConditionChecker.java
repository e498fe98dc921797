package app.measurement.internal;

import java.util.regex.Pattern;

/** Checks used by the audience filters. */
public final class ConditionChecker {
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");

    private ConditionChecker() {}

    /** True for a plain decimal number (an optional sign, digits, an optional fraction); false for null. */
    public static boolean isNumeric(String value) {
        return value != null && NUMBER.matcher(value).matches();
    }

    /** The bit set packed into longs, 64 bits a long, lowest bit first. */
    public static java.util.List<Long> toLongs(java.util.BitSet bits) {
        int count = (bits.length() + 63) / 64;
        java.util.List<Long> longs = new java.util.ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            long value = 0L;
            for (int bit = 0; bit < 64; bit++) {
                int index = i * 64 + bit;
                if (index >= bits.length()) {
                    break;
                }
                if (bits.get(index)) {
                    value |= 1L << bit;
                }
            }
            longs.add(value);
        }
        return longs;
    }
}
