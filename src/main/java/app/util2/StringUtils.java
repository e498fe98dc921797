/*
 * Appends the number in decimal after the text: ("row", 5) gives "row5", and a null text gives
 * "null5".
 */
package app.util2;

public final class StringUtils {
    public static String appendNumber(String text, long number) {
        return new StringBuilder().append(text).append(number).toString();
    }
}
