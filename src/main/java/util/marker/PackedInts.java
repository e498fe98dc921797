package util.marker;

/** Two ints packed in a long: the first in the high 32 bits, the second in the low 32 bits. */
public final class PackedInts {

    public static long pack(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }
}
