/*
 * Immutable value holding a name, an enabled flag and a timestamp, each set once in the
 * constructor.
 */
package app.measurement.internal;

public final class StatusRecord {
    public final String name;
    public final boolean enabled;
    public final long timestamp;
    public StatusRecord(String name, boolean enabled, long timestamp) {
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
