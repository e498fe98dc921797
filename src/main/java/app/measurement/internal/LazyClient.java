package app.measurement.internal;

/**
 * Schedules the next upload attempt: a delayed task on the main looper that starts the upload on
 * the controller. Cancelling drops the pending attempt.
 */
public final class LazyClient extends InitializableDelegate {
    public final UploadController uploader;
    public final AppConfig logger;
    private final DelayedUploadTask task;

    public LazyClient(UploadController controller) {
        super(controller);
        this.uploader = controller;
        this.logger = controller.getConfig();
        this.task = new DelayedUploadTask(this, controller);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /** Starts an upload after the delay; a pending one is replaced. */
    public final void schedule(long delayMillis) {
        checkInitialized();
        task.schedule(delayMillis);
    }

    public final void cancel() {
        checkInitialized();
        task.cancel();
    }

    /** Throws unless this scheduler was initialized before its task runs. */
    public final void ensureConnected() {
        checkInitialized();
    }
}
