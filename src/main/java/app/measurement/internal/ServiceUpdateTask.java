/*
 * Runnable whose only work is cancelling the task held by its host.
 */
package app.measurement.internal;

public final class ServiceUpdateTask implements Runnable {
    public final DeferredLinkHost host;

    @Override
    public final void run() {
        this.host.task.cancel();
    }

    public ServiceUpdateTask(DeferredLinkHost host) {
        this.host = host;
    }
}
