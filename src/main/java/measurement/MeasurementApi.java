/*
 * Every event and user-property method takes an origin string first, and logEventWithTimestamp
 * differs from logEvent only by its explicit time in milliseconds.
 */
package measurement;

import android.os.Bundle;

import app.measurement.internal.AnalyticsListener;
import app.measurement.internal.ListenerCallback;

import java.util.List;
import java.util.Map;

/** The measurement calls an app makes: events, user properties, listeners and the app's ids. */
public interface MeasurementApi {
    String getAppInstanceId();

    long getSessionDuration();

    void logEvent(String origin, String name, Bundle params);

    /**
     * Returns a raw Map, as getConditionalUserProperties returns a raw List, so callers must cast
     * the entries they read.
     */
    Map getUserProperties(String origin, String name, boolean includeInternal);

    void registerListener(ListenerCallback listener);

    void unregisterListener(ListenerCallback listener);

    String getGmpAppId();

    String getAppName();

    String getAppVersion();

    void setAnalyticsListener(AnalyticsListener listener);

    void logEventWithTimestamp(String origin, String name, Bundle params, long timestampMillis);

    List getConditionalUserProperties(String origin, String name);

    void setDefaultEventParameters(Bundle params);

    int getMaxUserProperties(String origin);

    void logInternalEvent(String origin, String name, Bundle params);

    /** A test value of the given type code. */
    Object getTypedValue(int type);

    void beginAdUnit(String adUnitId);

    void endAdUnit(String adUnitId);
}
