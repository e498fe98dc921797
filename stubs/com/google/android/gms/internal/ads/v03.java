// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Futures: a done future, and a transform run on an executor. */
public class v03 {
    public static f13 OooO0oo(Object value) {
        return new Done(value);
    }

    public static f13 OooOOO0(f13 input, c03 function, Executor executor) {
        FutureTask<Object> task = new FutureTask<>(() -> function.OooO00o(input.get()).get());
        executor.execute(task);
        return new Wrapped(task);
    }

    static final class Wrapped implements f13 {
        private final Future<Object> future;

        Wrapped(Future<Object> future) {
            this.future = future;
        }

        public boolean cancel(boolean interrupt) {
            return future.cancel(interrupt);
        }

        public boolean isCancelled() {
            return future.isCancelled();
        }

        public boolean isDone() {
            return future.isDone();
        }

        public Object get() throws InterruptedException, ExecutionException {
            return future.get();
        }

        public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return future.get(timeout, unit);
        }
    }

    static final class Done implements f13 {
        private final Object value;

        Done(Object value) {
            this.value = value;
        }

        public boolean cancel(boolean interrupt) {
            return false;
        }

        public boolean isCancelled() {
            return false;
        }

        public boolean isDone() {
            return true;
        }

        public Object get() {
            return value;
        }

        public Object get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
