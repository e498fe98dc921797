/*
 * Supplies the Handler held in ExecutorHolder, passing it through Preconditions.checkNotNull
 * before returning it.
 */
package app.consent.internal;

import android.os.Handler;

public final class HandlerProvider implements Factory {
    @Override
    public final Object get() {
        Handler handler = ExecutorHolder.handler;
        Preconditions.checkNotNull(handler);
        return handler;
    }
}
