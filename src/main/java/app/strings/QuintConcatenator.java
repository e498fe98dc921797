/*
 * Joins the five parts left to right, with the ints written in decimal.
 */
package app.strings;

public final class QuintConcatenator {
    public static String concatMixed5(String prefix, int value, String suffix, int extra, String tail) {
        return prefix + value + suffix + extra + tail;
    }
}
