// Stand-in for a class that R8 generated into this AndroidX package (a string-concatenation helper) and
// that no served artifact holds: only the members the tree calls.
package androidx.fragment.app;

public final class OooOO0_2 {
    /** The four texts joined. */
    public static String OooO00o(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
