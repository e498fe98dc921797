// Stand-in for an obfuscated helper that the tree's copies of AppCompat and office-engine code call
// under this name; AppCompat holds no such class. It is a multiply-add: (a - b) * c + d.
package androidx.appcompat.graphics.drawable;

public final class OooO_2 {

    public static float OooO00o(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
