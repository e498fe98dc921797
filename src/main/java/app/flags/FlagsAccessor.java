package app.flags;

/** Numbered flag values read by the measurement flag suppliers; no default is named, so each answers 0. */
public final class FlagsAccessor {
    private FlagsAccessor() {}

    public static long getFlagValue1() {
        return 0L;
    }

    public static long getFlagValue2() {
        return 0L;
    }

    public static long getFlagValue3() {
        return 0L;
    }
}
