package app.strings;

/** Failures of the runtime's own state. */
public final class RuntimeFailures {

    private RuntimeFailures() {
    }

    /** Throws an IllegalStateException with the given message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
