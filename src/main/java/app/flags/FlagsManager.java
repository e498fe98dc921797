/*
 * Process-wide holder of a FlagSet. The singleton wraps a DefaultFlagSet in Providers.of and then
 * Providers.cached, and the static helpers read the set through it.
 */
package app.flags;

public final class FlagsManager implements ValueSupplier {
    public static final FlagsManager INSTANCE = new FlagsManager();
    public final ValueSupplier delegate;

    public FlagsManager() {
        final DefaultFlagSet flags = new DefaultFlagSet();
        final ValueSupplier value = Providers.of(flags);
        delegate = Providers.cached(value);
    }

    /**
     * Resets the shared flag set and then returns true.
     */
    public static boolean resetFlags() {
        INSTANCE.get().reset();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final FlagSet get() {
        return (FlagSet) delegate.get();
    }
}
