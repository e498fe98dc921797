package connector;

import android.os.Bundle;

import java.util.Set;

import app.analytics.AnalyticsConnector.AnalyticsEventCallback;
import app.measurement.MeasurementManager;

/**
 * The listener an analytics connector keeps for one origin: registered with the measurement client as
 * an event listener, it hands each event it takes (never one of its own origin) to the origin's callback
 * as type 1, with a bundle of the event's name ("name") and parameters ("params").
 */
public abstract class OriginListener implements MeasurementManager.OnEventListener {
    private static final int EVENT_TYPE = 1;

    private final String origin;
    private final MeasurementManager manager;
    private final AnalyticsEventCallback callback;

    protected OriginListener(String origin, MeasurementManager manager, AnalyticsEventCallback callback) {
        this.origin = origin;
        this.manager = manager;
        this.callback = callback;
        manager.registerOnMeasurementEventListener(this);
    }

    public AnalyticsEventCallback getCallback() {
        return callback;
    }

    /** Registers this listener with the measurement client again (a listener already registered stays as it is). */
    public void resume() {
        manager.registerOnMeasurementEventListener(this);
    }

    /** Sets the names of the events this listener takes; this base takes every event and keeps no names. */
    public void updateKeys(Set<String> keys) {
    }

    /** Whether this listener hands the event to its callback. */
    protected abstract boolean takes(String name);

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (this.origin.equals(origin) || !takes(name)) {
            return;
        }
        Bundle event = new Bundle();
        event.putString("name", name);
        event.putBundle("params", params);
        callback.onEvent(EVENT_TYPE, event);
    }
}
