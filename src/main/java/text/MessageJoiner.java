package text;

/** Builds a message from its parts. */
public final class MessageJoiner {

    private MessageJoiner() {
    }

    /** The parts joined in order, with nothing between them. */
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
