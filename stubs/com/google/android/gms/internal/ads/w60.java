// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class w60 {
    public static final g13 OooO00o = new Pool();

    static final class Pool extends ThreadPoolExecutor implements g13 {
        Pool() {
            super(0, 4, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }

        public f13 OooO0oo(Callable task) {
            FutureTask<Object> future = new FutureTask<Object>(task);
            execute(future);
            return new v03.Wrapped(future);
        }
    }
}
