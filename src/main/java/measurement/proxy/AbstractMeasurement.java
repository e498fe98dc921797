/*
 * Abstract base that adds typed value getters and a user-properties map to MeasurementApi; the
 * constructor ignores its tag argument.
 */
package measurement.proxy;

import java.util.Map;

import measurement.MeasurementApi;

public abstract class AbstractMeasurement implements MeasurementApi {

  public AbstractMeasurement(ConstructorTag tag) {}

  public abstract Boolean getBooleanValue();

  public abstract Double getDoubleValue();

  public abstract Integer getIntegerValue();

  public abstract String getStringValue();

  public abstract Long getLongValue();

  public abstract Map getUserPropertiesMap(boolean metadata);
}
