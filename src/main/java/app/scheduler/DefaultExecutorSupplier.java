/*
 * Default supplier whose every get first calls o00O0O_2.OooO00o, then creates a new single-thread
 * scheduled pool wrapped so its configuration cannot be changed.
 */
package app.scheduler;

import com.google.android.gms.internal.common.o00O0O_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class DefaultExecutorSupplier implements ExecutorHolder.ExecutorSupplier {

    @Override
    public final ScheduledExecutorService get() {
        o00O0O_2.OooO00o();
        // Each call returns a separate pool, so each caller owns its executor and must shut it
        // down.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
