/*
 * Marker interface with no methods, implemented by NullSentinel.
 */
package app.flags;

public interface Sentinel {
}
