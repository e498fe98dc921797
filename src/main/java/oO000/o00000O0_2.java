package oO000;

/** Null checks of the compose copies. */
public final class o00000O0_2 {

    private o00000O0_2() {
    }

    /** Throws a NullPointerException with the given message when value is null. */
    public static void OooOOOo(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
