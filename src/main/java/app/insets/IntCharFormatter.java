/*
 * Mutates the given builder by appending the int's decimal text and then the char, and returns the
 * entire buffer as a string.
 */
package app.insets;

public final class IntCharFormatter {
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
