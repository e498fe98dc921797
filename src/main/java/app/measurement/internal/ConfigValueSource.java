/*
 * Declares one lookup from a key and a name to a string, which MeasurementConfig queries for
 * per-key flag values.
 */
package app.measurement.internal;

public interface ConfigValueSource {
    String lookup(String str, String str2);
}
