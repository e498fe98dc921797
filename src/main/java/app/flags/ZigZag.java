package app.flags;

public class ZigZag {
    public static volatile int defaultLimit = 100;
    public static final int UNSET = 0;

    /**
     * The reader argument is ignored.
     */
    public ZigZag(ByteInput reader) {
    }

    // Decodes a ZigZag-encoded int
    public static int decodeInt(int n) {
        // The unsigned shift keeps the sign bit out. 3 decodes to -2, 4 to 2, and 0xFFFFFFFF to
        // Integer.MIN_VALUE.
        return (-(n & 1)) ^ (n >>> 1);
    }

    // Decodes a ZigZag-encoded long
    public static long decodeLong(long n) {
        return (-(n & 1)) ^ (n >>> 1);
    }
}
