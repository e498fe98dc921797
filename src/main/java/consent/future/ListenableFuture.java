package consent.future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * An object that represents the result of an asynchronous computation and allows the caller to register a listener that
 * will be executed on completion of the computation, or to cancel the request.
 */
public interface ListenableFuture<V> extends Future<V> {

    /**
     * Registers a listener to be {@linkplain Executor#execute(Runnable) run} on the given executor.
     *
     * @param runnable the listener to run when the computation is complete.
     * @param funnel the executor to execute the listener.
     */
    void addListener(Runnable runnable, Executor funnel);
}
