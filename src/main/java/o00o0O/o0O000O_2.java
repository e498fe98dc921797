package o00o0O;

/** Stroke joins of a vector path: miter, round, bevel. */
public final class o0O000O_2 {

    public static final Companion OooO0O0 = new Companion();

    public static final class Companion {
        /** Miter. */
        public int OooO0O0() {
            return 0;
        }

        /** Round. */
        public int OooO0OO() {
            return 1;
        }

        /** Bevel. */
        public int OooO00o() {
            return 2;
        }
    }
}
