/*
 * Concatenation runs left to right, so the char is appended as a character and not as its code:
 * ("x", 5, '%') gives "x5%".
 */
package app.text;

public final class TextConcatenator {
    public static String concat(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }
}
