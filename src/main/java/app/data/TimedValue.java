package app.data;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the constructor, accessors, equals and hashCode from the abstract getters.
 */
@AutoValue
public abstract class TimedValue implements Comparable<TimedValue> {

  public static TimedValue create(String key, long millis) {
    return new AutoValue_TimedValue(key, millis);
  }

  public abstract String getKey();

  public abstract long getMillis();

  // Never returns 0: equal timestamps compare as greater.
  @Override
  public int compareTo(TimedValue other) {
    return getMillis() < other.getMillis() ? -1 : 1;
  }
}
