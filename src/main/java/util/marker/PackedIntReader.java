package util.marker;

/** Reads the int in the low 32 bits of a packed long (see PackedInts). */
public final class PackedIntReader {

    public static int readInt(long packed) {
        return (int) packed;
    }
}
