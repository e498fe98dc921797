package app.flags;

import android.os.RemoteException;

/**
 * Base class that defines tasks that are generally executed on the service thread.
 */
public abstract class ServiceTask implements Runnable {
    /** Reference to the AnalyticsManager. */
    public final AnalyticsManager service;

    /** Timestamp at the creation of this task. */
    public final long timestamp;

    /** ElapsedRealtime at the creation of this task. */
    public final long elapsedTime;

    /**
     * The constructor for The ServiceTask. Sets the attributes for timestamp and elapsedRealtime.
     */
    public ServiceTask(AnalyticsManager service, boolean isInternal) {
        this.service = service;
        // Both clocks are read at construction, so a task that runs later still reports the moment
        // it was created.
        timestamp = service.clock.currentTimeMillis();
        elapsedTime = service.clock.elapsedRealtime();
        this.isInternal = isInternal;
    }

    public final boolean isInternal;

    /** Runs the task unless data collection is disabled. */
    @Override
    public final void run() {
        // Checked when the task runs rather than when it is built, so disabling collection also
        // skips tasks already queued.
        if (AnalyticsManager.isDataCollectionDisabled(service)) {
            onSkipped();
        } else {
            try {
                // Any exception, not only RemoteException, is logged and then handled like a skip
                // instead of propagating from run().
                execute();
            } catch (Exception e) {
                // Log an error event and skip.
                AnalyticsManager.reportError(service, e, /* impactedByUpload */ false, isInternal);
                onSkipped();
            }
        }
    }

    /** Method to define the task to be executed. */
    public abstract void execute() throws RemoteException;

    /**
     * Called both when collection is disabled and after execute() fails; does nothing by default.
     */
    public void onSkipped() {}
}
