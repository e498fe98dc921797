/*
 * Immutable record of one app and origin's measurement counters and times. Each with- method
 * builds a new record and leaves this one unchanged.
 */
package app.measurement.internal;

import app.service.util.Preconditions;

public final class MeasurementRecord {
    public final String appId;
    public final long count;
    public final long endTime;
    public final long lastUpdated;
    public final String origin;
    public final Boolean optedIn;
    public final Long sessionId;
    public final Long maxSessionId;
    public final Long minSessionId;
    public final long startTime;
    public final long sum;

    /**
     * Rejects an empty appId or origin and a negative startTime, endTime, count or lastUpdated.
     * The sum and the nullable fields are not range-checked. The with- methods build through this
     * constructor, so they repeat these checks.
     */
    public MeasurementRecord(String appId, String origin, long startTime, long endTime, long count, long sum, long lastUpdated, Long sessionId, Long minSessionId, Long maxSessionId, Boolean optedIn) {
        Preconditions.checkNotEmptyString(appId);
        Preconditions.checkNotEmptyString(origin);
        Preconditions.checkArgument(startTime >= 0L);
        Preconditions.checkArgument(endTime >= 0L);
        Preconditions.checkArgument(count >= 0L);
        Preconditions.checkArgument(lastUpdated >= 0L);
        this.appId = appId;
        this.origin = origin;
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.sum = sum;
        this.lastUpdated = lastUpdated;
        this.sessionId = sessionId;
        this.minSessionId = minSessionId;
        this.maxSessionId = maxSessionId;
        this.optedIn = optedIn;
    }

    /**
     * Replaces minSessionId with l and maxSessionId with l2 and sets optedIn. A false value is
     * stored as null, so after this call optedIn holds only TRUE or null: passing false gives
     * null.
     */
    public final MeasurementRecord withNullableValues(Long l, Long l2, Boolean bl) {
        if (bl != null) {
            boolean bl2 = bl;
            if (bl2 == false) {
                bl = null;
            }
        }
        return new MeasurementRecord(this.appId, this.origin, this.startTime, this.endTime, this.count, this.sum, this.lastUpdated, this.sessionId, l, l2, bl);
    }

    public final MeasurementRecord withSum(long l) {
        return new MeasurementRecord(this.appId, this.origin, this.startTime, this.endTime, this.count, l, this.lastUpdated, this.sessionId, this.minSessionId, this.maxSessionId, this.optedIn);
    }

    /**
     * Replaces lastUpdated with l and sessionId with l2, keeping startTime, endTime and all the
     * other fields.
     */
    public final MeasurementRecord withTimes(long l, long l2) {
        return new MeasurementRecord(this.appId, this.origin, this.startTime, this.endTime, this.count, this.sum, l, l2, this.minSessionId, this.maxSessionId, this.optedIn);
    }
}
