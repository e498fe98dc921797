package app.consent.internal;

import java.util.concurrent.Executor;

/**
 * Hands out the shared consent worker, {@link ExecutorHolder#executor}.
 */
public final class ExecutorProvider implements Factory<Executor> {
    @Override
    public Executor get() {
        Executor executor = ExecutorHolder.executor;
        Preconditions.checkNotNull(executor);
        return executor;
    }
}
