package app.measurement.internal;

/**
 * The measurement worker's bookkeeping: counts the work the components have started and not yet
 * stopped, and checks that a call runs off the main thread, where the worker's calls belong.
 */
public final class SettingsStore {
    private int activeWork;

    public final synchronized void startWork() {
        activeWork++;
    }

    public final synchronized void stopWork() {
        if (activeWork > 0) {
            activeWork--;
        }
    }

    /** Throws when called on the main thread. */
    public final void checkOnThread() {
        if (ThreadChecker.isMainThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final synchronized boolean isWorking() {
        return activeWork > 0;
    }

    private java.util.concurrent.ExecutorService worker;

    /** Runs the task on the measurement worker, one task at a time, in the order given. */
    public final void execute(Runnable task) {
        java.util.concurrent.ExecutorService executor;
        synchronized (this) {
            if (worker == null) {
                worker = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "Measurement Worker");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            executor = worker;
        }
        executor.execute(task);
    }
}
