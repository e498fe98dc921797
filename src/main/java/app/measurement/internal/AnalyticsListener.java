/*
 * Callback receiving each delivered event with its source, name, parameter bundle and timestamp.
 */
package app.measurement.internal;

import android.os.Bundle;

import app.annotation.EventCallbackAnnotation;

public interface AnalyticsListener {
    @EventCallbackAnnotation
    void onEvent(String source, String eventName, Bundle params, long timestamp);
}
