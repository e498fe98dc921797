/*
 * Immutable pair of a non-null key and a millisecond count, with equals, hashCode and toString
 * built from both; equals accepts any TimedValue through its getters.
 */
package app.data;

/** What AutoValue generates for TimedValue (its processor is not run here). */
final class AutoValue_TimedValue extends TimedValue {

    private final String key;
    private final long millis;

    AutoValue_TimedValue(String key, long millis) {
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        this.millis = millis;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public long getMillis() {
        return millis;
    }

    @Override
    public String toString() {
        return "TimedValue{key=" + key + ", millis=" + millis + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TimedValue)) {
            return false;
        }
        TimedValue that = (TimedValue) o;
        return key.equals(that.getKey()) && millis == that.getMillis();
    }

    @Override
    public int hashCode() {
        // The long is folded to an int by XORing its high 32 bits into the low ones; for millis =
        // 1L << 32 that part contributes 1.
        return (((1000003) ^ key.hashCode()) * 1000003) ^ (int) ((millis >>> 32) ^ millis);
    }
}
