/*
 * Immutable pair of a key and a millisecond timestamp, with an AutoValue-generated implementation,
 * ordered for sorting.
 */
package app.data;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimedValue implements Comparable<TimedValue> {

  public static TimedValue create(String key, long millis) {
    return new AutoValue_TimedValue(key, millis);
  }

  public abstract String getKey();

  public abstract long getMillis();

  // Orders by timestamp, then by key for equal timestamps.
  @Override
  public int compareTo(TimedValue other) {
    int byMillis = Long.compare(getMillis(), other.getMillis());
    // Long.compare avoids the overflow that subtracting far-apart timestamps could cause.
    return byMillis != 0 ? byMillis : getKey().compareTo(other.getKey());
  }
}
