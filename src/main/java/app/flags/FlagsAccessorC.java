package app.flags;

/** A string flag value read by a measurement flag supplier; no default is named, so it answers the empty string. */
public final class FlagsAccessorC {
    private FlagsAccessorC() {}

    public static String getFlagValue1() {
        return "";
    }
}
