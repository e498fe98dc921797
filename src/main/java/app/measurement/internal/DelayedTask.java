/*
 * Base class for work run after a delay on the main looper, using one Handler that every instance
 * shares. Subclasses implement run. schedule posts tickRunnable and stamps scheduledTime with the
 * scheduler clock, and 0 means nothing is pending.
 */
package app.measurement.internal;

import android.os.Handler;

import util.handler.LooperHandler;
import app.service.util.Preconditions;

public abstract class DelayedTask {
    public static volatile Handler handler;
    public final ComponentProvider service;
    public final Runnable tickRunnable;
    public volatile long scheduledTime;

    public DelayedTask(ComponentProvider provider) {
        Preconditions.checkNotNull(provider);
        this.service = provider;
        this.tickRunnable = new DelayedTaskRunnable(this, provider);
    }

    /**
     * The Handler is created lazily with double-checked locking. The volatile field lets threads
     * that skip the lock see a fully built Handler.
     */
    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new LooperHandler(this.service.getContext().getMainLooper());
            }
            return handler;
        }
    }

    public abstract void run();

    public final void cancel() {
        this.scheduledTime = 0L;
        this.getHandler().removeCallbacks(this.tickRunnable);
    }

    public final boolean isScheduled() {
        return this.scheduledTime != 0L;
    }

    public final void schedule(long l) {
        // Cancelling first leaves at most one pending post per task, and a negative delay only
        // cancels.
        this.cancel();
        if (l >= 0L) {
            this.scheduledTime = this.service.getScheduler().currentTimeMillis();
            if (!this.getHandler().postDelayed(this.tickRunnable, l)) {
                this.service.getConfig().getWarnLogger().log("Failed to schedule delayed post. time", l);
            }
        }
    }

    public static void clearScheduledTime(DelayedTask task, long time) {
        task.scheduledTime = 0L;
    }
}
