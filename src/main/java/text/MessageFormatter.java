package text;

/** Joins the parts of a message. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String first, String second, String third) {
        return String.valueOf(first) + second + third;
    }
}
