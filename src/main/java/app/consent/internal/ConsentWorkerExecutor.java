/*
 * Runs consent work on a pool of at most one thread, which exits after 30 idle seconds. newThread
 * records each thread it creates as lastThread, and execute compares the calling thread against
 * it.
 */
package app.consent.internal;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Single-threaded executor that runs a task directly when called from its own latest worker thread.
 */
public final class ConsentWorkerExecutor implements Executor {

    public final ThreadPoolExecutor threadPool;
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public WeakReference<Thread> lastThread = new WeakReference<>(null);

    @Override
    public final void execute(Runnable runnable) {
        // A task submitted from the worker thread runs at once instead of waiting in the queue.
        // With only one thread, a queued task would not start until the submitting task finishes.
        if (Thread.currentThread() == this.lastThread.get()) {
            runnable.run();
        } else {
            this.threadPool.execute(runnable);
        }
    }

    public final Thread newThread(String name, Runnable runnable) {
        String str = new StringBuilder(34).append("Google consent worker #").append(this.threadCounter.getAndIncrement()).toString();
        Thread thread = new Thread(runnable, str);
        // The weak reference means a timed-out worker is not kept alive just because it was the
        // last one created.
        this.lastThread = new WeakReference<>(thread);
        return thread;
    }

    public ConsentWorkerExecutor(String name) {
        WorkerThreadFactory workerThreadFactory = new WorkerThreadFactory(this, "Google consent worker");
        this.threadPool = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), workerThreadFactory);
        this.threadPool.allowCoreThreadTimeOut(true);
    }
}
