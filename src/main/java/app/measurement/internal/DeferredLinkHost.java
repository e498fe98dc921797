package app.measurement.internal;

/**
 * The client front of the measurement component, as far as its callers in the build reach it:
 * the delayed task it keeps, which ServiceUpdateTask cancels.
 */
public final class DeferredLinkHost {
    public DelayedTask task;
}
