// Stand-in for a class that R8 generated into this AndroidX package (a string-concatenation helper) and
// that no served artifact holds: only the members the tree calls.
package androidx.appcompat.widget;

public final class o00oO0o_2 {
    /** The text followed by the number. */
    public static String OooO00o(String text, int value) {
        return text + value;
    }
}
