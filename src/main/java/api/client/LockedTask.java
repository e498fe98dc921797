package api.client;

import com.google.android.gms.common.api.internal.o000oOoO_2;

import support.annotation.EventCallbackAnnotation;

/**
 * Runnable that calls {@link #execute()} while holding the client's lock,
 * unless the thread has been interrupted.
 */

public abstract class LockedTask implements Runnable {
    @EventCallbackAnnotation
    @Override
    public final void run() {
        // Lock is taken before try, so finally unlocks only a lock actually held.
        o000oOoO_2.OooOoO(this.client).lock();

        // A RuntimeException from execute is handed to OooOo00 while the lock is still held.
        try {
            // interrupted() clears the flag; an interrupted run skips execute but still unlocks.
            if (Thread.interrupted()) {
            } else {
                execute();
            }
        } catch (RuntimeException callbackEx) {
            // Update the client with an unexpected RuntimeException.
            o000oOoO_2.OooOo0(this.client).OooOo00(callbackEx);
        } finally {
            // 当前时间线程的锁解开
            o000oOoO_2.OooOoO(this.client).unlock();
        }
    }

    /**
     * 初始化 内部保留一份Client对象引用
     *
     * @param unused
     */
    public LockedTask(o000oOoO_2 client, UnusedToken unused) {
        this.client = client;
    }

    @EventCallbackAnnotation
    public abstract void execute();

    public final o000oOoO_2 client;
}
