package app.measurement.internal;

import android.os.Bundle;

import app.service.util.Preconditions;

/**
 * A raw event as the upload controller stores it: the app, its name and origin, its time, the
 * time of the previous event of that name, and its parameters.
 */
public final class EventRecord {
    public final String appId;
    public final String name;
    public final String origin;
    public final long timestamp;
    public final long previousTimestamp;
    public final EventParams params;

    public EventRecord(AppContextHolder2 holder, String origin, String appId, String name, long timestamp,
            long previousTimestamp, Bundle params) {
        this(holder, origin, appId, name, timestamp, previousTimestamp, new EventParams(params == null ? new Bundle() : new Bundle(params)));
    }

    private EventRecord(AppContextHolder2 holder, String origin, String appId, String name, long timestamp,
            long previousTimestamp, EventParams params) {
        Preconditions.checkNotEmptyString(appId);
        Preconditions.checkNotEmptyString(name);
        this.appId = appId;
        this.name = name;
        this.origin = origin == null || origin.isEmpty() ? null : origin;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        if (previousTimestamp != 0L && previousTimestamp > timestamp) {
            holder.getLogger().warn().log("Event created with reverse previous/current timestamps. appId", AppConfig.formatAppId(appId));
        }
        this.params = params;
    }

    /** The same event, with the given time of the previous event of its name. */
    public final EventRecord withParams(AppContextHolder2 holder, long previousTimestamp) {
        return new EventRecord(holder, origin, appId, name, timestamp, previousTimestamp, params);
    }
}
