// Stand-in for an obfuscated string helper that the tree's sign-in storage copy calls under this androidx
// package; no androidx artifact holds it. Appends the parts to the builder and returns its text.
package androidx.fragment.app;

public final class OooOO0O_2 {
    private OooOO0O_2() {
    }

    public static String OooO00o(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
