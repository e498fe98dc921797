package text;

/** Builds the text of a toString: the given pieces joined in order, in a builder the caller can extend. */
public final class FieldFormatter {
    private FieldFormatter() {}

    public static StringBuilder format(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
