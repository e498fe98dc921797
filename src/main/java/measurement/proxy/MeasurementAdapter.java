/*
 * Implements the measurement API on top of an in-process service holder. Most calls are forwarded
 * to the DeferredLinkHost taken from that holder at construction. Session duration, the app id and
 * ad unit timing go to other parts of the holder. The typed value getters can be reached directly
 * or through getTypedValue, whose integer code selects the getter. getUserPropertiesMap turns the
 * property list into a map from name to value.
 */
package measurement.proxy;

import Annotations.NonNull2;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import util.Checks;

import app.measurement.internal.AnalyticsListener;
import app.measurement.internal.AppContextHolder2;
import app.measurement.internal.DeferredLinkHost;
import app.measurement.internal.ListenerCallback;
import app.measurement.internal.UserAttributeParcel;

/**
 * Measurement code adapter.
 */
public final class MeasurementAdapter extends AbstractMeasurement {

  public final AppContextHolder2 measurementService;

  /**
   * Read once in the constructor and reused by later calls; logInternalEvent instead asks the
   * holder for it again.
   */
  public final DeferredLinkHost measurementApi;

  /**
   * The holder is checked for null before its DeferredLinkHost is read from it.
   */
  public MeasurementAdapter(@NonNull2 AppContextHolder2 measurementService) {
    super(null);
    Checks.checkNotNull(measurementService);
    this.measurementService = measurementService;
    measurementApi = measurementService.getDeferredLinkHost();
  }

  /** {@inheritDoc} */
  @Override
  public final String getAppInstanceId() {
    return measurementApi.getInstanceId();
  }

  /** {@inheritDoc} */
  @Override
  public final long getSessionDuration() {
    return measurementService.getSessionTracker().getDuration();
  }

  /** {@inheritDoc} */
  @Override
  public final void logEvent(String origin, String name, Bundle value) {
    measurementApi.logEvent(origin, name, value);
  }

  /** {@inheritDoc} */
  @Override
  public final Map getUserProperties(String origin, String name, boolean includeInternal) {
    return measurementApi.getUserProperties(origin, name, includeInternal);
  }

  /** {@inheritDoc} */
  @Override
  public final void registerListener(ListenerCallback listener) {
    measurementApi.addListener(listener);
  }

  /** {@inheritDoc} */
  @Override
  public final void unregisterListener(ListenerCallback listener) {
    measurementApi.removeListener(listener);
  }

  /** {@inheritDoc} */
  @Override
  public final String getGmpAppId() {
    return measurementService.getAppConfig().getGoogleAppId();
  }

  /** {@inheritDoc} */
  @Override
  public final String getAppName() {
    return measurementApi.getAppName();
  }

  /** {@inheritDoc} */
  @Override
  public final String getAppVersion() {
    return measurementApi.getAppVersion();
  }

  /** {@inheritDoc} */
  @Override
  public final void setAnalyticsListener(AnalyticsListener listener) {
    measurementApi.setAnalyticsListener(listener);
  }

  /** {@inheritDoc} */
  @Override
  public final void logEventWithTimestamp(String origin, String name, Bundle value, long timeMillis) {
    // The timestamp variant becomes logEventWithFlags with two fixed flags, true then false,
    // followed by the caller's time.
    measurementApi.logEventWithFlags(origin, name, value, true, false, timeMillis);
  }

  /** {@inheritDoc} */
  @Override
  public final List getConditionalUserProperties(String origin, String name) {
    return measurementApi.getConditionalUserProperties(origin, name);
  }

  /** {@inheritDoc} */
  @Override
  public final void setDefaultEventParameters(Bundle params) {
    measurementApi.setDefaultEventParameters(params);
  }

  @Override
  public final int getMaxUserProperties(String name) {
    // The name is only passed to checkName; the limit returned does not depend on it and is always
    // 25.
    measurementApi.checkName(name);
    return 25; /* Maximum user properties */
  }

  @Override
  public final void logInternalEvent(String origin, String name, Bundle params) {
    measurementService.getDeferredLinkHost().logInternalEvent(origin, name, params);
  }

  @Override
  public final Boolean getBooleanValue() {
    return measurementApi.getBooleanValue();
  }

  @Override
  public final Double getDoubleValue() {
    return measurementApi.getDoubleValue();
  }

  @Override
  public final Object getTypedValue(int type) {
    // Codes 0 to 4 select string, long, double, integer and boolean; MeasurementProxy casts its
    // results using the same codes, so the two must stay aligned.
    switch (type) {
      case 0: /* STRING */
        return measurementApi.getStringValue();
      case 1: /* LONG */
        return measurementApi.getLongValue();
      case 2: /* DOUBLE */
        return measurementApi.getDoubleValue();
      case 3: /* INTEGER */
        return measurementApi.getIntegerValue();
      case 4: /* BOOLEAN */
        return measurementApi.getBooleanValue();
      // Any other code, such as 7 or -1, falls back to the boolean value, the same result as code
      // 4.
      default:
        return measurementApi.getBooleanValue();
    }
  }

  @Override
  public final Integer getIntegerValue() {
    return measurementApi.getIntegerValue();
  }

  @Override
  public final String getStringValue() {
    return measurementApi.getStringValue();
  }

  @Override
  public final Long getLongValue() {
    return measurementApi.getLongValue();
  }

  @Override
  public final Map getUserPropertiesMap(boolean metadata) {
    /** Get the list of user properties **/
    List list = measurementApi.getUserPropertyList(metadata);
    /** Initialize map **/
    Map map = new ArrayMap(list.size());

    /** Iterate through list of properties, skipping those without a value **/
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      UserAttributeParcel userAttributeParcel = (UserAttributeParcel) iterator.next();
      Object obj  = userAttributeParcel.getValue();
      if (obj != null) {
        // When two entries share a name, only the later value remains, because put replaces the
        // earlier one.
        map.put(userAttributeParcel.name, obj);
      }
    }
    return map;
  }

  /** {@inheritDoc} */
  @Override
  public final void beginAdUnit(String adUnitId) {
    // Both ad unit calls stamp the event with the same clock's elapsedRealtime, so begin and end
    // times share one time base.
    measurementService.getAdTracker().onAdUnitBegin(adUnitId, measurementService.getClock().elapsedRealtime());
  }

  /** {@inheritDoc} */
  @Override
  public final void endAdUnit(String adUnitId) {
    measurementService.getAdTracker().onAdUnitEnd(adUnitId, measurementService.getClock().elapsedRealtime());
  }

}
