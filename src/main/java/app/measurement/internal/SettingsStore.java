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
    private volatile Thread workerThread;

    /** The measurement worker: one thread, made on first use; its tasks run in order. */
    private synchronized java.util.concurrent.ExecutorService worker() {
        if (worker == null) {
            worker = java.util.concurrent.Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "Measurement Worker");
                thread.setDaemon(true);
                workerThread = thread;
                return thread;
            });
        }
        return worker;
    }

    /** Whether the current thread is the worker's. */
    public final boolean isWorkerThread() {
        return Thread.currentThread() == workerThread;
    }

    public final void post(Runnable task) {
        worker().execute(task);
    }

    public final void enqueue(Runnable task) {
        post(task);
    }

    public final void runOnWorker(Runnable task) {
        post(task);
    }

    public final java.util.concurrent.Future<?> submit(Runnable task) {
        return worker().submit(task);
    }

    public final <V> java.util.concurrent.Future<V> submit(java.util.concurrent.Callable<V> task) {
        return worker().submit(task);
    }

    // The checks the components make before their work: off the main thread, as checkOnThread.

    public final void checkOnWorkerThread() {
        checkOnThread();
    }

    public final void checkThread() {
        checkOnThread();
    }

    public final void assertCurrentThread() {
        checkOnThread();
    }

    public final void assertInitialized() {
        checkOnThread();
    }

    public final void ensureLoaded() {
        checkOnThread();
    }

    public final void refresh() {
        checkOnThread();
    }

    /** The flag's value for the app, as a boolean. */
    public final boolean hasFlag(String appId, FlagCache flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }
}
