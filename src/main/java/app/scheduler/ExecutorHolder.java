/*
 * Lazily provides a process-wide ExecutorSupplier. getInstance creates a DefaultExecutorSupplier
 * on first use unless the public instance field was already assigned. It is synchronized so
 * concurrent first calls share one supplier.
 */
package app.scheduler;

import nullness.NonNull;

import annotation.PublicApi;

import java.util.concurrent.ScheduledExecutorService;

@Deprecated
@PublicApi
public class ExecutorHolder {

    public static ExecutorSupplier instance;

    public interface ExecutorSupplier {
        @NonNull
        @PublicApi
        @Deprecated
        ScheduledExecutorService get();
    }

    @NonNull
    @PublicApi
    @Deprecated
    public static synchronized ExecutorSupplier getInstance() {
        if (instance == null) {
            instance = new DefaultExecutorSupplier();
        }
        return instance;
    }
}
