/*
 * Accepts an event only when its name is in the set the latest updateKeys call stored; until then
 * the set is empty and every event is dropped.
 */
package connector;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.analytics.AnalyticsConnector.AnalyticsEventCallback;
import app.measurement.MeasurementManager;

/** The "fiam" origin's listener: takes the events whose names updateKeys last gave (none before). */
public final class FiamListener extends OriginListener {
    /**
     * Volatile and replaced whole by updateKeys with an unmodifiable copy, so takes on another
     * thread sees either the old set or the new one, never a half-changed one.
     */
    private volatile Set<String> keys = Collections.emptySet();

    public FiamListener(MeasurementManager manager, AnalyticsEventCallback callback) {
        super("fiam", manager, callback);
    }

    @Override
    public void updateKeys(Set<String> keys) {
        this.keys = Collections.unmodifiableSet(new HashSet<>(keys));
    }

    @Override
    protected boolean takes(String name) {
        return keys.contains(name);
    }
}
