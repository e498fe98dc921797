package util;

import app.service.util.Preconditions;

/** Argument checks: each returns its argument, or throws when it is missing. Preconditions' checks under the names their callers use. */
public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static String checkNotEmpty(String string) {
        return Preconditions.checkNotEmptyString(string);
    }
}
