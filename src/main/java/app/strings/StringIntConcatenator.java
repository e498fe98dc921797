/*
 * Joins prefix, the decimal int and suffix, for example ("n=", 3, ";") gives "n=3;".
 */
package app.strings;

public final class StringIntConcatenator {
    public static String concatStringInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
