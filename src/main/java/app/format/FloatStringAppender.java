/*
 * Appends the float text and then the suffix to the caller's builder, and returns all of the
 * builder's contents, including any earlier text.
 */
package app.format;

public final class FloatStringAppender {
    public static String appendFloatString(StringBuilder builder, float value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
