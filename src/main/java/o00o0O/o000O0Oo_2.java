package o00o0O;

/** Colour constants: the unspecified colour (no tint). */
public final class o000O0Oo_2 {

    public static final Companion OooO0O0 = new Companion();

    public static final class Companion {
        /** Unspecified: null. */
        public Integer OooOo0() {
            return null;
        }
    }
}
