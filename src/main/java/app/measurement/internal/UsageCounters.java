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

    public long publicEventCount;
    public long conversionCount;
    public long errorEventCount;
    public long realtimeEventCount;
    /** The real-time count under the second name its readers use. */
    public long realtimeCount;
}
