/*
 * Concatenates prefix and value; a null on either side appears as the text "null".
 */
package app.strings;

public final class ObjectConcatenator {
    public static String concatObject(String prefix, Object value) {
        return (prefix + value).toString();
    }
}
