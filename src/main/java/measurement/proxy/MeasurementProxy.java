/*
 * Wraps another MeasurementApi and passes each of its calls on as is. The extra typed getters from
 * AbstractMeasurement are built on the delegate's getTypedValue, each with a fixed code and a cast
 * to the expected type. getUserPropertiesMap is served by the delegate's getUserProperties.
 */
package measurement.proxy;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import util.Checks;

import app.measurement.internal.AnalyticsListener;
import app.measurement.internal.ListenerCallback;
import measurement.MeasurementApi;

public final class MeasurementProxy extends AbstractMeasurement {

  public final MeasurementApi delegate;

  /**
   * The delegate is checked for null once here; every method then calls it with no further check.
   */
  public MeasurementProxy(MeasurementApi delegate) {
    super(null);
    Checks.checkNotNull(delegate);
    this.delegate = delegate;
  }

  @Override
  public final String getAppInstanceId() {
    return delegate.getAppInstanceId();
  }

  @Override
  public final long getSessionDuration() {
    return delegate.getSessionDuration();
  }

  @Override
  public final void logEvent(String name, String params, Bundle value) {
    delegate.logEvent(name, params, value);
  }

  @Override
  public final Map getUserProperties(String origin, String name, boolean includeInternal) {
    return delegate.getUserProperties(origin, name, includeInternal);
  }

  @Override
  public final void registerListener(ListenerCallback listener) {
    delegate.registerListener(listener);
  }

  @Override
  public final void unregisterListener(ListenerCallback listener) {
    delegate.unregisterListener(listener);
  }

  @Override
  public final String getGmpAppId() {
    return delegate.getGmpAppId();
  }

  @Override
  public final String getAppName() {
    return delegate.getAppName();
  }

  @Override
  public final String getAppVersion() {
    return delegate.getAppVersion();
  }

  @Override
  public final void setAnalyticsListener(AnalyticsListener listener) {
    delegate.setAnalyticsListener(listener);
  }

  /**
   * The timestamp is forwarded untouched; in MeasurementAdapter the same call becomes
   * logEventWithFlags with fixed flags.
   */
  @Override
  public final void logEventWithTimestamp(String name, String params, Bundle value, long timestampMillis) {
    delegate.logEventWithTimestamp(name, params, value, timestampMillis);
  }

  @Override
  public final List getConditionalUserProperties(String origin, String name) {
    return delegate.getConditionalUserProperties(origin, name);
  }

  @Override
  public final void setDefaultEventParameters(Bundle params) {
    delegate.setDefaultEventParameters(params);
  }

  @Override
  public final int getMaxUserProperties(String name) {
    return delegate.getMaxUserProperties(name);
  }

  @Override
  public final void logInternalEvent(String origin, String name, Bundle params) {
      delegate.logInternalEvent(origin, name, params);
  }

  /**
   * The cast throws ClassCastException if the delegate returns some other type for code 4; a null
   * result passes through as null.
   */
  @Override
  public final Boolean getBooleanValue() {
    return (Boolean) delegate.getTypedValue(4 /* BOOLEAN */);
  }

  @Override
  public final Double getDoubleValue() {
    return (Double) delegate.getTypedValue(2 /* DOUBLE */);
  }

  @Override
  public final Object getTypedValue(int type) {
    return delegate.getTypedValue(type);
  }

  @Override
  public final Integer getIntegerValue() {
    return (Integer) delegate.getTypedValue(3 /* INTEGER */);
  }

  /**
   * Code 0 must mean string in the delegate's getTypedValue, as it does in MeasurementAdapter, or
   * the cast fails.
   */
  @Override
  public final String getStringValue() {
    return (String) delegate.getTypedValue(0 /* STRING */);
  }

  @Override
  public final Long getLongValue() {
    return (Long) delegate.getTypedValue(1 /* LONG */);
  }

  /**
   * MeasurementAdapter builds this map from a property list, but here the delegate's
   * getUserProperties is called with null origin and name, and metadata is passed as the
   * includeInternal flag.
   */
  @Override
  public final Map getUserPropertiesMap(boolean metadata) {
    return delegate.getUserProperties(null, null, metadata);
  }

  @Override
  public final void beginAdUnit(String adUnitId) {
    delegate.beginAdUnit(adUnitId);
  }

  @Override
  public final void endAdUnit(String adUnitId) {
    delegate.endAdUnit(adUnitId);
  }
}
