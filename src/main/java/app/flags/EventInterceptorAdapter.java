/*
 * Adapts a ListenerCallback to EventHandlerStub, passing every event through unchanged.
 */
package app.flags;

import android.os.Bundle;

import app.measurement.internal.ListenerCallback;

public final class EventInterceptorAdapter extends EventHandlerStub {

    public final ListenerCallback interceptor;

    public EventInterceptorAdapter(ListenerCallback interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public final int getHandlerId() {
        // The identity hash of the wrapped interceptor is the id, so two adapters around the same
        // object report equal ids.
        return System.identityHashCode(interceptor);
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        interceptor.onEvent(origin, name, params, timestamp);
    }
}
