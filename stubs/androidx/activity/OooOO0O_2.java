// Stand-in for an obfuscated string helper that the tree's availability copy calls under this androidx
// package; no androidx artifact holds it. Starts a builder with the given text.
package androidx.activity;

public final class OooOO0O_2 {
    private OooOO0O_2() {
    }

    public static StringBuilder OooO00o(String start) {
        return new StringBuilder(start);
    }
}
