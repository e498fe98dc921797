package app.measurement.internal;

import java.util.regex.Pattern;

/** Checks used by the audience filters. */
public final class ConditionChecker {
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");

    private ConditionChecker() {}

    /** True for a plain decimal number (an optional sign, digits, an optional fraction); false for null. */
    public static boolean isNumeric(String value) {
        return value != null && NUMBER.matcher(value).matches();
    }
}
