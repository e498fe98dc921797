/*
 * Joins the four parts left to right, so ("a", 1, "b", 2) gives "a1b2".
 */
package app.strings;

public final class QuadConcatenator {
    public static String concatMixed4(String prefix, int value, String suffix, int extra) {
        return prefix + value + suffix + extra;
    }
}
