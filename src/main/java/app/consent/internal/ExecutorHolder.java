package app.consent.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The consent component's shared threads: the main-thread handler that delivers callbacks, the
 * single consent worker, and the executor that network requests run on.
 */
public final class ExecutorHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Executor executor = new ConsentWorkerExecutor("Google consent worker");
    public static final Executor backgroundExecutor = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }
}
