/*
 * Wraps an AppContextHolder2 as a component, keeps it in a public field for subclasses, and
 * forwards startWork to the inherited delegate's settings.
 */
package app.measurement.internal;

import app.service.util.Preconditions;

public class FlushingListener extends ComponentWrapper implements ComponentProvider {
    /** The holder, as the subclasses reach it. */
    public final AppContextHolder2 provider;

    public FlushingListener(AppContextHolder2 appContext) {
        super(appContext);
        // Java requires the super call to come first, so the null check can only follow it.
        Preconditions.checkNotNull(appContext);
        this.provider = appContext;
    }

    @Override
    public final void startWork() {
        delegate.getSettings().startWork();
    }
}
