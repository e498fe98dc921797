/*
 * Runs the static component setup for the held UploadController with its ContextHolder, then calls
 * initialize on the controller, in that order, on whichever thread executes it.
 */
package app.measurement.internal;

public final class DispatchRunnable implements Runnable {
    public final UploadController task;
    public final ContextHolder listener;

    @Override
    public final void run() {
        UploadController task = this.task;
        ContextHolder listener = this.listener;
        UploadController.initializeComponents(task, listener);
        task.initialize();
    }

    public DispatchRunnable(UploadController task, ContextHolder listener) {
        this.task = task;
        this.listener = listener;
    }
}
