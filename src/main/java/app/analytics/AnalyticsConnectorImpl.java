/*
 * Connects callers to a MeasurementManager. initialize builds one shared instance, and each
 * logging or property call must pass ConnectorUtils checks before it reaches the client; when a
 * check fails the call returns silently. Listeners live in the listeners map keyed by origin. Only
 * "fiam" and "clx" are accepted, and each origin holds at most one listener. The
 * ListenerRegistration returned by registerEventListener reads that same map, so unregister,
 * resume and updateKeys act only while the origin's entry is present.
 */
package app.analytics;

import annotations.EventCallbackAnnotation;
import annotations.NonNull;
import annotations.RequiresPermission;
import annotations.Size;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import annotation.PublicApi;

import app.service.util.Preconditions;

import app.compat.SdkVisibility;

import app.flags.AnalyticsManager;

import app.measurement.MeasurementManager;

import consent.info.BooleanHolder;
import consent.info.DocumentGridAdapter;

import connector.ClxListener;
import connector.ConnectorUtils;
import connector.FiamListener;
import connector.OriginListener;

import events.ObjectWrapper;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

  /**
   * Every operation delegates to this backend; the constructor rejects null, so it is never null
   * afterwards.
   */
  @SdkVisibility public final MeasurementManager client;

  /**
   * Maps origin to listener object; it is created as a ConcurrentHashMap, which
   * registerEventListener relies on when it casts to ConcurrentMap to use putIfAbsent.
   */
  @SdkVisibility public final Map<String, Object> listeners;

  /**
   * Volatile so that the unlocked first null check in initialize sees a fully built connector.
   */
  public static volatile AnalyticsConnector instance;


  @NonNull
  @PublicApi
  public static AnalyticsConnector getConnector(@NonNull DocumentGridAdapter app) {
    // Resolves the connector through the app's component lookup, not through the static instance
    // field.
    return app.get(AnalyticsConnector.class);
  }

  @PublicApi
  @NonNull
  public static AnalyticsConnector getInstance() {
    return getConnector(DocumentGridAdapter.getInstance());
  }

  
  @PublicApi
  @NonNull
  @RequiresPermission(allOf = {"android.permission.INTERNET",
    "android.permission.ACCESS_NETWORK_STATE",
    "android.permission.WAKE_LOCK"})
  public static AnalyticsConnector initialize(
      @NonNull DocumentGridAdapter app,
      @NonNull Context context,
      @NonNull ObjectWrapper subscriber) {
    Preconditions.checkNotNull(app);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(context.getApplicationContext());
    // Double-checked locking: the outer test skips the lock once instance exists, and the inner
    // test stops a thread that waited on the lock from building a second connector.
    if (instance == null) {
      synchronized (AnalyticsConnectorImpl.class) {
        if (instance == null) {
          Bundle config = new Bundle(1); 
          // Only the default app subscribes to enabled-state events and writes its data collection
          // default into config; for other apps the config bundle stays empty.
          if (app.isDefaultApp()) {
            // Runnable::run as the executor delivers each event on the publishing thread.
            subscriber.subscribe(
                BooleanHolder.class, Runnable::run,
                event -> {
                  // Forward the enabled state carried by the event to the measurement client.
                  boolean enabled = ((BooleanHolder) event.bridge_cf_active_flags()).value;
                  // An event from another thread waits here until initialize releases the class
                  // lock, and by then instance has been assigned, so checkNotNull passes.
                  synchronized (AnalyticsConnectorImpl.class){
                    ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance)).client.setMeasurementEnabled(enabled);
                  }
                });
            config.putBoolean(
                "dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
          }
          // The manager's event registry, not the manager itself, becomes the client.
          instance = new AnalyticsConnectorImpl(AnalyticsManager.getInstance(context, null, null, null, config).getEventRegistry());
        }
      }
    }
    return instance;
  }

  public AnalyticsConnectorImpl(MeasurementManager measurementManager) {
    Preconditions.checkNotNull(measurementManager);
    this.client = measurementManager;
    this.listeners = new ConcurrentHashMap();
  }

  @Override
  @PublicApi
  public void logEvent(@NonNull String origin, @NonNull String name, @NonNull Bundle params) {
    Bundle param;
    // A null params becomes an empty Bundle, so the validators and the client never receive null.
    if (params == null) {
      param = new Bundle();
    }else {
      param = params;
    }
    // Each failed check ends the call silently, with nothing logged and no error reaching the
    // caller.
    if (!ConnectorUtils.isValidOrigin(origin)) {
      return;
    }
    if (!ConnectorUtils.isValidEvent(name, param)) {
      return;
    }
    if (!ConnectorUtils.isValidEventForOrigin(origin, name, param)) {
      return;
    }
    // The same Bundle object passed to prepareEventParams is what the client receives on the next
    // line.
    ConnectorUtils.prepareEventParams(origin, name, param);

    client.logEvent(origin, name, param);
  }

  @Override
  @PublicApi
  public void setUserProperty(@NonNull String origin, @NonNull String name, @NonNull Object value) {
    if (!ConnectorUtils.isValidOrigin(origin)) {
      return;
    }
    // Only origin and name are checked; value goes to the client unchecked.
    if (!ConnectorUtils.isValidUserProperty(origin, name)) {
      return;
    }
    client.setUserProperty(origin, name, value);
  }

  @Override
  @EventCallbackAnnotation
  @PublicApi
  public int getMaxUserProperties(@NonNull @Size(min = 1) String origin) {
    return client.getMaxUserProperties(origin);
  }

  @Override
  @NonNull
  @EventCallbackAnnotation
  @PublicApi
  public List<ConditionalUserProperty> getConditionalUserProperties(
      @NonNull String origin,
      @NonNull @Size(min = 1, max = 23) String prefix) {
    // Each Bundle from the client is converted in order, so an empty client result gives an empty
    // list.
    List<ConditionalUserProperty> conditionalUserProperties = new ArrayList<>();
    for (Bundle conditionalUserProperty :
        client.getConditionalProperties(origin, prefix)) {
      conditionalUserProperties.add(
          ConnectorUtils.toConditionalUserProperty(conditionalUserProperty));
    }
    return conditionalUserProperties;
  }

  @Override
  @NonNull
  @EventCallbackAnnotation
  @PublicApi
  public Map<String, Object> getUserProperties(boolean includeInternal) {
    return client.getUserProperties(null, null, includeInternal);
  }

  @Override
  @PublicApi
  public void setConditionalUserProperty(@NonNull ConditionalUserProperty userProperty) {
    // Invalid properties are dropped silently, and valid ones are converted to a Bundle for the
    // client.
    if (!ConnectorUtils.isValidConditionalUserProperty(userProperty)) {
      return;
    }
    client.setConditionalProperty(
        ConnectorUtils.toBundle(userProperty));
  }

  @Override
  @PublicApi
  public void clearConditionalUserProperty(
      @NonNull @Size(min = 1, max = 24) String clearEventName,
      @NonNull String clearEventOrigin,
      @NonNull  Bundle clearEventParams) {
    // Validation runs only when an origin is given; with a null origin the call goes straight to
    // the client.
    if (clearEventOrigin != null && !ConnectorUtils.isValidEvent(
        clearEventOrigin, clearEventParams)) {
      return;
    }
    client.clearConditionalUserProperty(clearEventName, clearEventOrigin, clearEventParams);
  }

  @Override
  @NonNull
  @EventCallbackAnnotation
  @PublicApi
  public ListenerRegistration registerEventListener(
      @NonNull String origin,
      @NonNull final AnalyticsEventCallback callback) {
    // A null callback fails here, before the origin is even looked at.
    Preconditions.checkNotNull(callback);
    if (!ConnectorUtils.isValidOrigin(origin)) {
      return null;
    }
    // An origin that already has a listener gets null back; the existing listener is not replaced.
    if (hasListener(origin)) {
      return null;
    }
    Object listener = null;
    MeasurementManager measurementManager = client;
    // Only these two origins get a listener object, and any other valid origin falls through to
    // the final null return.
    if ("fiam".equals(origin)) {
      listener = new FiamListener(measurementManager, callback);
    }
    else if ("clx".equals(origin)) {
      listener = new ClxListener(measurementManager, callback);
    }

    if (listener != null) {
      // putIfAbsent closes the gap after hasListener: if another thread registered this origin in
      // between, this call loses and returns null.
      if (((ConcurrentMap<String, Object>) listeners).putIfAbsent(origin, listener) != null) {
        return null;
      }
      // The handle captures origin and looks the listener up again on every call, so once
      // unregister has run its methods do nothing.
      return new  ListenerRegistration() {
        @Override
        @PublicApi
        public void resume() {
          if (!hasListener(origin)) {
            return;
          }
          // resume applies only to "fiam"; for "clx" it returns without acting.
          if (!origin.equals("fiam")) {
            return;
          }
          Object registered = listeners.get(origin);
          if (registered == null) {
            return;
          }
          ((OriginListener) registered).resume();
        }

        @Override
        public final void unregister() {
          if (!hasListener(origin)) {
            return;
          }
          // Notify the callback before removing it.
          Object registered = listeners.get(origin);
          if (registered == null) {
            return;
          }
          AnalyticsEventCallback listener =
              ((OriginListener) registered).getCallback();
          if (listener != null) {
            listener.onEvent(0, null);
          }
          // Once the entry is removed, the same origin can be registered again.
          listeners.remove(origin);
        }

        @Override
        @PublicApi
        public void updateKeys(Set<String> keys) {
          if (!hasListener(origin)) {
            return;
          }
          if (!origin.equals("fiam")) {
            return;
          }
          // A null or empty key set is ignored, and the listener's keys are left unchanged.
          if (keys == null || keys.isEmpty()) {
            return;
          }
          Object registered = listeners.get(origin);
          if (registered == null) {
            return;
          }
          ((OriginListener) registered).updateKeys(keys);
        }
      };
    }
    return null;
  }

  /**
   * True only for a non-empty origin with a non-null entry in listeners; registration and every
   * handle method use it as their first guard.
   */
  public final boolean hasListener(@NonNull String origin) {
    if (origin.isEmpty()) {
      return false;
    }
    return listeners.containsKey(origin) && listeners.get(origin) != null;
  }
}
