/*
 * Exposes a public facade over an AnalyticsManager. The static factories obtain a manager through
 * AnalyticsManager.getInstance and that client's getEventRegistry. Each instance method passes its
 * arguments straight to the client field and returns the client's result unchanged. Event logging,
 * user and conditional properties, consent, collection switches, screen data and listener
 * registration all go through that one client, and the class keeps no state of its own beyond it.
 * Conditional properties travel as Bundles keyed by the ConditionalPropertyKeys names, and one
 * performAction call serves both setting and reading them, told apart by its boolean flag.
 */
package app.measurement;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.WAKE_LOCK;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import annotation.PublicApi;

import app.service.util.MainBinding;

import app.flags.AnalyticsManager;

import app.measurement.internal.AnalyticsListener;
import app.measurement.internal.ListenerCallback;

/**
 * Entry point for measurement events, user properties and conditional properties. Every call is
 * forwarded to the wrapped {@link AnalyticsManager}.
 */
@PublicApi
@MainBinding
public class MeasurementManager {

  /**
   * Set once by the constructor and never reassigned. Every instance method dereferences it, so a
   * manager built with null throws NullPointerException on each later call.
   */
  public final AnalyticsManager client;

  /** Interface for an event interceptor. */
  @PublicApi
  @MainBinding
  public interface EventInterceptor extends AnalyticsListener {
    /**
     * Called when requested to log an event.
     *
     * @param origin The origin of the event.
     * @param name The name of the event.
     * @param params The parameters of the event.
     * @param timestamp The timestamp of when the event occurred.
     */
    @Override
    @WorkerThread
    @PublicApi
    @MainBinding
    void onEvent(
        @NonNull String origin, @NonNull String name, @NonNull Bundle params, long timestamp);
  }

  /** Interface for a measurement event listener. */
  @PublicApi
  @MainBinding
  public interface OnEventListener extends ListenerCallback {
    /**
     * Called when an event occurs.
     *
     * @param origin The origin of the event.
     * @param name The name of the event.
     * @param params The parameters of the event.
     * @param timestamp The timestamp of when the event occurred.
     */
    @Override
    @WorkerThread
    @PublicApi
    @MainBinding
    void onEvent(
        @NonNull String origin, @NonNull String name, @NonNull Bundle params, long timestamp);
  }

  /** Constant keys for a conditional property. */
  @PublicApi
  public static final class ConditionalPropertyKeys {

    /**
     * These constants are the literal String keys of a conditional-property Bundle as passed to
     * setConditionalProperty and getConditionalProperty. Changing a value means bundles built with
     * the old text no longer match.
     */
    @PublicApi
    @NonNull
    public static final String origin = "origin";

    @PublicApi
    @NonNull
    public static final String name = "name";

    @PublicApi
    @NonNull
    public static final String value = "value";

    @PublicApi
    @NonNull
    public static final String triggerEventName = "trigger_event_name";

    @PublicApi
    @NonNull
    public static final String timedOutEventName = "timed_out_event_name";

    @PublicApi
    @NonNull
    public static final String triggerTimeout = "trigger_timeout";

    @PublicApi
    @NonNull
    public static final String timedOutEventParams = "timed_out_event_params";

    @PublicApi
    @NonNull
    public static final String triggeredEventName = "triggered_event_name";

    @PublicApi
    @NonNull
    public static final String triggeredEventParams = "triggered_event_params";

    @PublicApi
    @NonNull
    public static final String timeToLive = "time_to_live";

    @PublicApi
    @NonNull
    public static final String expiredEventName = "expired_event_name";

    @PublicApi
    @NonNull
    public static final String expiredEventParams = "expired_event_params";

    @PublicApi
    @NonNull
    public static final String active = "active";

    @PublicApi
    @NonNull
    public static final String triggeredTimestamp = "triggered_timestamp";

    @PublicApi
    @NonNull
    public static final String creationTimestamp = "creation_timestamp";
  }

  /**
   * Get the instance of {@link MeasurementManager}.
   *
   * @param context should be not-null.
   * @return {@link MeasurementManager} instance.
   */
  @PublicApi
  @NonNull
  @RequiresPermission(allOf = {INTERNET, ACCESS_NETWORK_STATE, WAKE_LOCK})
  @MainBinding
  public static MeasurementManager create(@NonNull Context context) {
    // Passes null for all four extra arguments that createWithParams supplies. The manager
    // returned is whatever the client's getEventRegistry yields; this method builds none itself.
    return AnalyticsManager.getInstance(context, null, null, null, null).getEventRegistry();
  }

  /**
   * Uses the same lookup as create, but forwards origin, name, the optional classString and params
   * to AnalyticsManager.getInstance instead of nulls.
   */
  @PublicApi
  @NonNull
  @RequiresPermission(allOf = {INTERNET, ACCESS_NETWORK_STATE, WAKE_LOCK})
  public static MeasurementManager createWithParams(
      @NonNull Context context,
      @NonNull String origin,
      @NonNull String name,
      @Nullable String classString,
      @NonNull Bundle params) {
    return AnalyticsManager.getInstance(context, origin, name, classString, params)
        .getEventRegistry();
  }

  /**
   * Wraps the given client without checking it, whereas the static factories take their manager
   * from the client's getEventRegistry.
   */
  public MeasurementManager(AnalyticsManager client) {
    this.client = client;
  }

  @PublicApi
  @Nullable
  public String getAppInstanceId() {
    return client.getAppIdString();
  }

  @PublicApi
  @WorkerThread
  public int getMaxUserProperties(@NonNull @Size(min = 1) String origin) {
    return client.getMaxUserProperties(origin);
  }

  @PublicApi
  @Nullable
  public void setConditionalProperty(@NonNull Bundle params) {
    // The false flag selects the write path of performAction, and its return value is dropped
    // here. getConditionalProperty passes true and returns the Bundle.
    client.performAction(params, false);
  }

  @PublicApi
  @Nullable
  public Bundle getConditionalProperty(@NonNull Bundle params) {
    // The true flag selects the read path of the same performAction call that
    // setConditionalProperty uses with false.
    return client.performAction(params, true);
  }

  @PublicApi
  public void setDefaultEventParams(@NonNull Bundle params) {
    client.setSessionParameters(params);
  }

  @PublicApi
  public void clearConditionalProperty(@NonNull @Size(min = 1) String origin) {
    client.setAppInstanceIdOverride(origin);
  }

  @PublicApi
  public void reportOrigin(@NonNull @Size(min = 1) String origin) {
    client.clearConditionalUserProperty(origin);
  }

  @PublicApi
  public void logEvent(
      @NonNull @Size(max = 24, min = 1) String origin, @Nullable String name, @Nullable Bundle params) {
    // The @Size bounds on origin are lint annotations only. The arguments, including a null name
    // or params, reach logEventFromApp without any check here.
    client.logEventFromApp(origin, name, params);
  }

  @PublicApi
  public void logEventDirect(
      @NonNull String origin, @NonNull String name, @NonNull Bundle params) {
    // Unlike logEvent, this forwards to logEventUnchecked, and all three arguments are declared
    // non-null.
    client.logEventUnchecked(origin, name, params);
  }

  @PublicApi
  @NonNull
  @WorkerThread
  public Map<String, Object> getUserProperties(
      @Nullable String origin,
      @Nullable @Size(max = 24L, min = 1L) String name,
      boolean includeInternal) {
    // includeInternal is handed through as is, and the map from the client is returned without
    // being copied here.
    return client.getUserProperties(origin, name, includeInternal);

  }

  @PublicApi
  @NonNull
  @WorkerThread
  public List<Bundle> getConditionalProperties(
      @Nullable String origin, @Nullable @Size(max = 23L, min = 1L) String name) {
    return client.getConditionalUserProperties(origin, name);
  }

  @PublicApi
  public void setCurrentScreen(@NonNull Activity activity, @Nullable @Size(max = 36L, min = 1L) String screenName, @Nullable @Size(max = 36L, min = 1L) String screenId) {
    // Either name string may be null. The 36-character bounds are annotations and are not checked
    // before forwarding.
    client.setCurrentScreen(activity, screenName, screenId);
  }

  @PublicApi
  public void logEventWithTimestamp(
      @NonNull String origin,
      @NonNull String name,
      @NonNull Bundle params,
      long timestamp) {
    // The caller supplies the timestamp here, while logEvent and logEventDirect forward no
    // timestamp at all.
    client.logEvent(origin, name, params, timestamp);
  }

  @PublicApi
  public void setDefaultConsent(@NonNull Bundle consentSettings) {
    client.setConsent(consentSettings);
  }

  @WorkerThread
  @PublicApi
  @MainBinding
  public void setEventInterceptor(@NonNull EventInterceptor interceptor) {
    // Marked @WorkerThread, so call it off the main thread. An interceptor is set here, while
    // OnEventListener objects go through the register and unregister pair.
    client.setEventInterceptor(interceptor);
  }

  @PublicApi
  public void setDataCollectionEnabled(boolean enabled) {
    // Both this method and setAnalyticsCollectionEnabled forward to
    // client.setDataCollectionEnabled. This one passes a primitive, and the other passes a Boolean
    // that may be null.
    client.setDataCollectionEnabled(enabled);
  }

  @PublicApi
  public void setUserProperty(@NonNull String name, @NonNull String key, @NonNull Object value) {
    // The fourth argument is fixed to true for every call made through this facade.
    client.setUserProperty(name, key, value, true);
  }

  @PublicApi
  public void setAnalyticsCollectionEnabled(@Nullable Boolean enabled) {
    client.setDataCollectionEnabled(enabled);
  }

  public final void setMeasurementEnabled(boolean enabled) {
    client.setMeasurementEnabled(enabled);
  }

  @PublicApi
  public long getTimestamp() {
    return client.generateUniqueId();
  }

  @PublicApi
  @MainBinding
  public void registerOnMeasurementEventListener(@NonNull OnEventListener listener) {
    // Removal goes through unregisterOnMeasurementEventListener, which hands the listener object
    // to client.unregisterOnEventListener.
    client.registerOnEventListener(listener);
  }

  @PublicApi
  @MainBinding
  public void unregisterOnMeasurementEventListener(@NonNull OnEventListener listener) {
    client.unregisterOnEventListener(listener);
  }

  @PublicApi
  @Nullable
  public String getCurrentScreenId() {
    return client.getGmpAppId();
  }

  @PublicApi
  @Nullable
  public String getCurrentScreenClass() {
    return client.getCurrentScreenClass();
  }

  @PublicApi
  @Nullable
  public String getAppVersion() {
    return client.getCurrentScreenName();
  }

  @PublicApi
  @Nullable
  public String getOrigin() {
    return client.getOrigin();
  }

  /** Clears the conditional user property of that name, logging the clear event if one is given. */
  @PublicApi
  public void clearConditionalUserProperty(
      @NonNull @Size(min = 1, max = 24) String name,
      @Nullable String clearEventName,
      @Nullable Bundle clearEventParams) {
    // Uses the three-argument clearConditionalUserProperty overload, whereas reportOrigin calls
    // the one-argument overload with its origin.
    client.clearConditionalUserProperty(name, clearEventName, clearEventParams);
  }
}
