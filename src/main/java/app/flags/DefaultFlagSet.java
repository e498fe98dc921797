package app.flags;

/** FlagsManager's flag set: the flag is off until set; reset turns it off again. */
public final class DefaultFlagSet implements FlagSet {
    private volatile boolean enabled;

    @Override
    public void reset() {
        enabled = false;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
