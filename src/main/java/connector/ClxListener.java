/*
 * Hands the fixed origin "clx", the manager and the callback to OriginListener. takes answers true
 * for any name, including empty ones.
 */
package connector;

import app.analytics.AnalyticsConnector.AnalyticsEventCallback;
import app.measurement.MeasurementManager;

/** The "clx" origin's listener: takes every event. */
public final class ClxListener extends OriginListener {
    public ClxListener(MeasurementManager manager, AnalyticsEventCallback callback) {
        super("clx", manager, callback);
    }

    @Override
    protected boolean takes(String name) {
        return true;
    }
}
