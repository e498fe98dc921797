// Stand-in for a class that R8 generated into this AndroidX package (a string-concatenation helper)
// and that no served artifact holds: only the members the tree calls.
package androidx.activity.result;

public final class OooOo00_2 {
    /** A builder holding the three texts one after another. */
    public static StringBuilder OooO00o(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first).append(second).append(third);
        return builder;
    }
}
