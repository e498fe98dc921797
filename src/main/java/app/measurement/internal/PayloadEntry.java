/*
 * Groups a payload byte array with a key and an origin string in final fields.
 */
package app.measurement.internal;

public final class PayloadEntry {
    public final byte[] payload;
    public final String key;
    public final String origin;

    public PayloadEntry(byte[] payload, String key, String origin) {
        this.payload = payload;
        this.key = key;
        this.origin = origin;
    }

}
