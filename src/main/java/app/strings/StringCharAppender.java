/*
 * Mutates the caller's builder by appending text and then one char, and returns its whole
 * contents.
 */
package app.strings;

public final class StringCharAppender {
    public static String appendStringChar(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }
}
