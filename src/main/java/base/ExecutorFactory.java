package base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Makes the executors of the api.client pools: a fixed number of threads from the given factory,
 * which stop after a minute idle.
 */
public class ExecutorFactory {

    public static final ExecutorFactory INSTANCE = new ExecutorFactory();

    public static ExecutorFactory getInstance() {
        return INSTANCE;
    }

    /** A pool of the given number of threads; kind is the caller's pool kind, not told apart here. */
    public ExecutorService newExecutor(int threads, ThreadFactory factory, int kind) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), factory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /** A single-thread pool; kind is the caller's pool kind, not told apart here. */
    public ExecutorService newExecutor(ThreadFactory factory, int kind) {
        return newExecutor(1, factory, kind);
    }
}
