package o00o0O;

/** Fill rules of a vector path: non-zero winding, even-odd. */
public final class oo0oOO0_2 {

    public static final Companion OooO0O0 = new Companion();

    public static final class Companion {
        /** Non-zero winding. */
        public int OooO0O0() {
            return 0;
        }

        /** Even-odd. */
        public int OooO00o() {
            return 1;
        }
    }
}
