/*
 * Declares the binder interface through which the client's tasks reach the measurement service:
 * event and user-property logging, consent, activity lifecycle notices, enablement and data reset,
 * listener registration and queries. No method returns a value; every query hands in a
 * BundleReceiver, and the answer arrives there as a Bundle rather than on return. Objects that
 * can't cross a process boundary, such as a context or an activity, travel as IObjectWrapper, and
 * each method can throw RemoteException when the call to the service fails.
 */
package app.flags;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The measurement service the client's tasks call (Play services' dynamite module supplies it at run
 * time; nothing in the tree implements it). Results come back through a BundleReceiver.
 */
public interface MeasurementService extends IInterface {
    void initialize(IObjectWrapper context, InitializationParams params, long timestamp) throws RemoteException;

    void logEvent(String origin, String name, Bundle params, boolean includeDefault, boolean isAuthenticated, long timestamp) throws RemoteException;

    /**
     * The value travels as an IObjectWrapper rather than in a Bundle, so the property's value type
     * isn't fixed by this signature.
     */
    void setUserProperty(String origin, String name, IObjectWrapper value, boolean includeDefault, long timestamp) throws RemoteException;

    void setConditionalUserProperty(Bundle property, long timestamp) throws RemoteException;

    void setConsent(Bundle consent, long timestamp) throws RemoteException;

    void setConsentThirdParty(Bundle consent, long timestamp) throws RemoteException;

    void setCurrentScreen(IObjectWrapper activity, String screenName, String screenClass, long timestamp) throws RemoteException;

    /**
     * Each lifecycle call wraps the activity in IObjectWrapper; onActivityCreated alone also
     * passes the saved-state Bundle.
     */
    void onActivityCreated(IObjectWrapper activity, Bundle savedState, long elapsedTime) throws RemoteException;

    void onActivityStarted(IObjectWrapper activity, long elapsedTime) throws RemoteException;

    void onActivityResumed(IObjectWrapper activity, long elapsedTime) throws RemoteException;

    void onActivityPaused(IObjectWrapper activity, long elapsedTime) throws RemoteException;

    void onActivityStopped(IObjectWrapper activity, long elapsedTime) throws RemoteException;

    /**
     * Unlike setMeasurementEnabled and clearMeasurementEnabled, this carries no timestamp.
     */
    void setDataCollectionEnabled(boolean enabled) throws RemoteException;

    void setMeasurementEnabled(boolean enabled, long timestamp) throws RemoteException;

    void clearMeasurementEnabled(long timestamp) throws RemoteException;

    void resetAnalyticsData(long timestamp) throws RemoteException;

    void setDefaultEventParameters(Bundle parameters) throws RemoteException;

    /**
     * One interceptor is set by a single call with no removal counterpart, while listeners come in
     * register and unregister pairs.
     */
    void setEventInterceptor(EventHandler interceptor) throws RemoteException;

    void registerOnMeasurementEventListener(EventHandler listener) throws RemoteException;

    void unregisterOnMeasurementEventListener(EventHandler listener) throws RemoteException;

    void setSessionTimeoutDuration(long timeout) throws RemoteException;

    void setUserId(String id, long timestamp) throws RemoteException;

    void beginAdUnitExposure(String adUnitId, long elapsedTime) throws RemoteException;

    void endAdUnitExposure(String adUnitId, long elapsedTime) throws RemoteException;

    /**
     * Takes an int level, a message and three wrapped objects; the service decides how the level
     * and the objects are used.
     */
    void logHealthData(int level, String message, IObjectWrapper data, IObjectWrapper secondData, IObjectWrapper thirdData) throws RemoteException;

    /**
     * The only call that takes a parameter Bundle, a receiver for its result and a timestamp
     * together.
     */
    void performAction(Bundle params, BundleReceiver receiver, long timestamp) throws RemoteException;

    /**
     * The int picks which test flag is asked for; the answer comes back through the receiver.
     */
    void getTestFlag(BundleReceiver receiver, int flag) throws RemoteException;

    void generateEventId(BundleReceiver receiver) throws RemoteException;

    void getAppInstanceId(BundleReceiver receiver) throws RemoteException;

    void getCachedAppInstanceId(BundleReceiver receiver) throws RemoteException;

    void getSessionId(BundleReceiver receiver) throws RemoteException;

    void getGmpAppId(BundleReceiver receiver) throws RemoteException;

    void getCurrentScreenName(BundleReceiver receiver) throws RemoteException;

    void getCurrentScreenClass(BundleReceiver receiver) throws RemoteException;

    void getMaxUserProperties(String appId, BundleReceiver receiver) throws RemoteException;

    /**
     * The boolean selects whether internal properties are included; the properties come back
     * through the receiver as a Bundle.
     */
    void getUserProperties(String origin, String name, boolean includeInternal, BundleReceiver receiver) throws RemoteException;

    void getConditionalUserProperties(String origin, String name, BundleReceiver receiver) throws RemoteException;

    /** Clears the conditional user property of that name, logging the clear event (name and parameters) if one is given. */
    void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) throws RemoteException;
}
