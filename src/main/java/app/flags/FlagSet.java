package app.flags;

/** What FlagsManager reads from its flag set. */
public interface FlagSet {
    void reset();

    boolean isEnabled();
}
