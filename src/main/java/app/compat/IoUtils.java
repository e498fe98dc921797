package app.compat;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public final class IoUtils {

    private IoUtils() {
    }

    /** Closes the closeable, if any, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }
}
