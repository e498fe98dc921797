package util;

import android.text.TextUtils;

/** Argument checks: each returns its argument, or throws when it is missing. */
public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
