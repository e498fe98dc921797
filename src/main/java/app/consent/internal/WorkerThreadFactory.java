package app.consent.internal;

import java.util.concurrent.ThreadFactory;

/**
 * Lets the consent worker create, name and track its own threads.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final ConsentWorkerExecutor executor;
    public final String name;

    public WorkerThreadFactory(ConsentWorkerExecutor executor, String name) {
        this.executor = executor;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return executor.newThread(name, runnable);
    }
}
