/*
 * Base for components that forward every provider accessor and thread check to one shared holder,
 * so all subclasses see the same context, scheduler, logger, config and settings. The holder is
 * fixed at construction and must be non-null, and startWork and stopWork only pass through to the
 * settings store.
 */
package app.measurement.internal;

import android.content.Context;

import app.compat.TaskScheduler;
import app.service.util.Preconditions;

import org.checkerframework.dataflow.qual.Pure;

public class ComponentWrapper implements ComponentProvider {
    public final AppContextHolder2 delegate;

    public ComponentWrapper(AppContextHolder2 appContextHolder) {
        // A null holder is rejected here, so no later delegating call has to check it.
        Preconditions.checkNotNull(appContextHolder);
        this.delegate = appContextHolder;
    }

    public void startWork() {
        // Begin and end calls go to the shared settings store, so they affect every component
        // using that holder.
        this.delegate.getSettings().startWork();
    }

    public void stopWork() {
        this.delegate.getSettings().stopWork();
    }

    public final void checkMainThread() {
        this.delegate.checkMainThread();
    }

    public final void checkNotMainThread() {
        this.delegate.checkNotMainThread();
    }

    @Override
    @Pure
    public final Context getContext() {
        return this.delegate.getContext();
    }

    @Override
    @Pure
    public final TaskScheduler getScheduler() {
        return this.delegate.getScheduler();
    }

    @Override
    @Pure
    public final EventLogger getEventLogger() {
        return this.delegate.getEventLogger();
    }

    @Override
    @Pure
    public final AppConfig getConfig() {
        return this.delegate.getConfig();
    }

    @Override
    @Pure
    public final SettingsStore getSettings() {
        return this.delegate.getSettings();
    }

    /** Writes the message at info level through the holder's logger. */
    public static void logInfo(AppContextHolder2 holder, String message) {
        holder.getLogger().info().log(message);
    }
}
