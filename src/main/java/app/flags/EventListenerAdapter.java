/*
 * Adapts an AnalyticsListener to EventHandlerStub, forwarding each event as received.
 */
package app.flags;

import android.os.Bundle;

import app.measurement.internal.AnalyticsListener;

public final class EventListenerAdapter extends EventHandlerStub {

    public final AnalyticsListener listener;

    public EventListenerAdapter(AnalyticsListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getHandlerId() {
        // The id comes from the wrapped listener's identity, not the adapter's, so wrapping one
        // listener twice yields the same id.
        return System.identityHashCode(listener);
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }
}
