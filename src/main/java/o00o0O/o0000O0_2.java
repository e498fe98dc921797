/*
 * Maps a vector drawable's tint blend modes to fixed PorterDuff modes, reached through the shared
 * Companion instance OooO0O0; each method returns the same constant on every call.
 */
package o00o0O;

import android.graphics.PorterDuff;

/** Tint blend modes of a vector drawable, as PorterDuff modes. */
public final class o0000O0_2 {

    /**
     * One Companion shared by every caller; it holds no state.
     */
    public static final Companion OooO0O0 = new Companion();

    public static final class Companion {
        public PorterDuff.Mode OooOoo0() {
            return PorterDuff.Mode.SRC_OVER;
        }

        public PorterDuff.Mode OooOoO() {
            return PorterDuff.Mode.SRC_IN;
        }

        public PorterDuff.Mode OooOoO0() {
            return PorterDuff.Mode.SRC_ATOP;
        }

        public PorterDuff.Mode OooOOo0() {
            return PorterDuff.Mode.MULTIPLY;
        }

        public PorterDuff.Mode OooOo0O() {
            return PorterDuff.Mode.SCREEN;
        }

        public PorterDuff.Mode OooOo00() {
            return PorterDuff.Mode.ADD;
        }
    }
}
