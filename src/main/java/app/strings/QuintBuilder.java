/*
 * Returns the unfinished StringBuilder rather than a String, so callers can keep appending to it.
 */
package app.strings;

public final class QuintBuilder {
    public static StringBuilder appendMixed5(String prefix, int a, String mid, int b, String suffix) {
        return new StringBuilder().append(prefix).append(a).append(mid).append(b).append(suffix);
    }
}
