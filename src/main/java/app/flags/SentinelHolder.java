/*
 * Holds the process-wide Sentinel, which starts as a NullSentinel. The field is volatile, so a
 * replacement becomes visible to other threads.
 */
package app.flags;

public final class SentinelHolder {
    public static final Sentinel NULL_SENTINEL = new NullSentinel(null);
    public static volatile Sentinel sentinel = SentinelHolder.NULL_SENTINEL;

    public static Sentinel getSentinel() {
        return sentinel;
    }
}
