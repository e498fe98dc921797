/*
 * All state sits behind one lock, and done flips exactly once inside complete(). That call records
 * the outcome, takes the pending listeners, wakes blocked get() calls and then runs the listeners
 * outside the lock. setFuture adds a listener to the other future that copies its outcome here
 * through set, setException or cancel. result() turns the stored outcome into a value or the
 * matching exception.
 */
package util.futures;

import consent.future.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed once, by set, setException, setFuture (when the other completes) or cancel; listeners
 * run on their executors when it completes (at once when added later).
 */
public abstract class AbstractFuture<V> implements ListenableFuture<V> {

    private final Object lock = new Object();
    /**
     * Each entry already wraps its executor; the list is emptied on completion so no listener runs
     * twice.
     */
    private final List<Runnable> listeners = new ArrayList<>();
    /**
     * Written only inside complete(); once true, the value, failure and cancelled fields no longer
     * change.
     */
    private boolean done;
    private boolean cancelled;
    private V value;
    private Throwable failure;

    protected boolean set(V newValue) {
        // A null value is allowed: the future completes normally and get() returns null.
        return complete(newValue, null, false);
    }

    protected boolean setException(Throwable throwable) {
        if (throwable == null) {
            throw new NullPointerException();
        }
        return complete(null, throwable, false);
    }

    protected boolean setFuture(final ListenableFuture<? extends V> future) {
        if (future == null) {
            throw new NullPointerException();
        }
        synchronized (lock) {
            // This check is only early: if this future completes first, the copying listener's
            // later calls return false and the other outcome is dropped.
            if (done) {
                return false;
            }
        }
        // Runs on whichever thread completes the other future, because the executor runs it
        // directly.
        future.addListener(new Runnable() {
            @Override
            public void run() {
                if (future.isCancelled()) {
                    cancel(false);
                    return;
                }
                try {
                    set(future.get());
                } catch (ExecutionException e) {
                    // Unwrapping the cause means get() here wraps the original failure once, not
                    // an ExecutionException inside another.
                    setException(e.getCause());
                } catch (Throwable t) {
                    // Any other throwable from get() becomes this future's failure, so this future
                    // still completes.
                    setException(t);
                }
            }
        }, Runnable::run);
        return true;
    }

    private boolean complete(V newValue, Throwable newFailure, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (done) {
                return false;
            }
            done = true;
            cancelled = cancel;
            value = newValue;
            failure = newFailure;
            // Copied under the lock so the loop below runs a fixed list; any listener added after
            // this point sees done and runs at once instead.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            // Wakes every thread blocked in either get() on this lock.
            lock.notifyAll();
        }
        // Listeners run outside the lock, so a listener that calls back into this future cannot
        // deadlock on it.
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        // Only the wrapper is stored, so the executor is called at completion rather than now,
        // unless the future is already done.
        Runnable r = () -> executor.execute(runnable);
        synchronized (lock) {
            if (!done) {
                listeners.add(r);
                return;
            }
        }
        // Already complete: hands the listener to its executor straight away, on the caller's
        // thread.
        r.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored; cancelling simply completes the future with neither a
        // value nor a failure.
        return complete(null, null, true);
    }

    @Override
    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    @Override
    public boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            while (!done) {
                lock.wait();
            }
            return result();
        }
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so an early wake does not extend the wait: with 100 ms and a
        // wake at 40 ms, the next wait is about 60 ms.
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (!done) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
            return result();
        }
    }

    private V result() throws ExecutionException {
        // Cancellation is checked first; cancel leaves the failure null anyway.
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
