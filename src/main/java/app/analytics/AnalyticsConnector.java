/*
 * Declares a contract for sending analytics events and user properties to a measurement backend,
 * with each call tagged by an origin string. Callers log events, set plain or conditional user
 * properties, and read them back. registerEventListener hands back a ListenerRegistration, and its
 * unregister, resume and updateKeys act on the listener registered for that origin.
 * ConditionalUserProperty is a mutable holder of public fields, used as the value type when
 * conditional properties are set or read.
 */
package app.analytics;

import annotations.EventCallbackAnnotation;
import annotations.NonNull;
import annotations.Nullable2;
import annotations.Size;

import annotation.PublicApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Set;

import markers.EventListenerApi;

public interface AnalyticsConnector {

  @EventCallbackAnnotation
  @PublicApi
  int getMaxUserProperties(@NonNull @Size(min = 1) String origin);

  /**
   * The Size annotation limits a given prefix to 1 to 23 characters, and a null prefix is allowed.
   */
  @NonNull
  @EventCallbackAnnotation
  @PublicApi
  List<ConditionalUserProperty> getConditionalUserProperties(
      @NonNull String origin, @Nullable2 @Size(min = 1, max = 23) String clearEventPrefix);

  @NonNull
  @EventCallbackAnnotation
  @PublicApi
  Map<String, Object> getUserProperties(boolean includeInternal);

  @PublicApi
  void setUserProperty(@NonNull String origin, @NonNull String name, @NonNull Object value);

  @PublicApi
  void logEvent(@NonNull String origin, @NonNull String name, @Nullable2 Bundle params);

  @PublicApi
  void setConditionalUserProperty(@NonNull ConditionalUserProperty userProperty);

  /**
   * The clear event name is marked as 1 to 24 characters, while origin and params may both be
   * null.
   */
  @PublicApi
  void clearConditionalUserProperty(
      @NonNull @Size(min = 1, max = 24) String clearEventName,
      @Nullable2 String clearEventOrigin,
      @Nullable2 Bundle clearEventParams);


  /**
   * The result is nullable, so callers must handle getting no registration back.
   */
  @Nullable2
  @PublicApi
  @EventListenerApi
  ListenerRegistration registerEventListener(
      @NonNull String origin, @NonNull AnalyticsEventCallback callback);

  @PublicApi
  interface AnalyticsEventCallback {
    @PublicApi
    void onEvent(int type, @Nullable2 Bundle params);
  }

  @PublicApi
  interface ListenerRegistration {
    @PublicApi
    void unregister();

    @PublicApi
    void resume();

    @PublicApi
    void updateKeys(@NonNull Set<String> keys);
  }

  /**
   * The fields have no constructor logic or validation; origin and name carry NonNull only as
   * annotations, and nothing in this class enforces them.
   */
  @PublicApi
  class ConditionalUserProperty {

    @PublicApi public boolean active;

    @PublicApi public long creationTimestamp;

    @NonNull @PublicApi public String origin;

    @Nullable2 @PublicApi public Object value;

    @PublicApi public long triggerTimeout;

    @NonNull @PublicApi public String name;

    @PublicApi
    public long timeToLive;

    @Nullable2 @PublicApi public String triggerEventName;

    @Nullable2 @PublicApi public String timedOutEventName;

    @Nullable2 @PublicApi public Bundle timedOutEventParams;

    @Nullable2 @PublicApi public String triggeredEventName;

    @Nullable2 @PublicApi public Bundle triggeredEventParams;

    @PublicApi public long triggeredTimestamp;

    @Nullable2 @PublicApi public String expiredEventName;

    @Nullable2 @PublicApi public Bundle expiredEventParams;
  }
}
