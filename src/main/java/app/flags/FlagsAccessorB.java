package app.flags;

/** A flag value read by a measurement flag supplier; no default is named, so it answers 0. */
public final class FlagsAccessorB {
    private FlagsAccessorB() {}

    public static long getFlagValue1() {
        return 0L;
    }
}
