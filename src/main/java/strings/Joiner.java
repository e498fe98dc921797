package strings;

/** Joins two values into one string with a separator between them. */
public final class Joiner {
    private Joiner() {}

    public static String join(Object first, String separator, Object second) {
        return String.valueOf(first) + separator + second;
    }
}
