package o00o0O;

/** Colours from ARGB ints. */
public final class o000O0O0_2 {

    public static Integer OooO0O0(int argb) {
        return argb;
    }
}
