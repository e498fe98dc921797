/*
 * Immutable user property record; the constructor requires a non-empty name and appId and a
 * non-null value before storing any field.
 */
package app.measurement.internal;

import app.service.util.Preconditions;

public final class UserPropertyRecord {

    public final long creationTimestamp;

    public final String origin;

    public final String appId;

    public final String name;

    public final Object value;

    public UserPropertyRecord(String name, String origin, String appId, long creationTimestamp, Object value) {
        Preconditions.checkNotEmptyString(name);
        Preconditions.checkNotEmptyString(appId);
        Preconditions.checkNotNull(value);
        this.name = name;
        this.origin = origin;
        this.appId = appId;
        this.creationTimestamp = creationTimestamp;
        this.value = value;
        // setTimestamp copies creationTimestamp; both are final and assigned only here, so they
        // always hold the same value.
        this.setTimestamp = creationTimestamp;
    }

    /** When the property was set: the creation time, under the name the upload controller reads. */
    public final long setTimestamp;
}
