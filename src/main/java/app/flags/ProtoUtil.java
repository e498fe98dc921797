package app.flags;

/** Helpers of the repeated-field lists: a long's hash and a null check. */
public final class ProtoUtil {
    private ProtoUtil() {}

    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
