package app.measurement.internal;

/**
 * Plain mutable counters; every field starts at zero.
 */
public final class UsageCounters {

    public long firstSeenMillis;
    public long byteCount;
    public long lastSeenMillis;
    public long eventCount;
    public long errorCount;

}
