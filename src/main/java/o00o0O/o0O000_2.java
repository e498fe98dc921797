package o00o0O;

/** Stroke caps of a vector path: butt, round, square. */
public final class o0O000_2 {

    public static final Companion OooO0O0 = new Companion();

    public static final class Companion {
        /** Butt. */
        public int OooO00o() {
            return 0;
        }

        /** Round. */
        public int OooO0O0() {
            return 1;
        }

        /** Square. */
        public int OooO0OO() {
            return 2;
        }
    }
}
