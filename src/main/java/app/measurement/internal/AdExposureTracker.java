/*
 * Measures how long ad units stay visible and logs a "_xu" event for each unit and a "_xa" event
 * for the span in which any ad was visible. The public begin/end methods reject empty ids and post
 * work through the settings object, while the static helpers do the counting. exposureCounts nests
 * repeated begins per id, exposureTimes keeps each id's start time, and adStartTime marks when the
 * first current ad appeared, with 0 meaning unset. endAllExposures logs every open span and
 * restarts them all at the given time.
 */
package app.measurement.internal;

import android.os.Bundle;

import app.service.util.Preconditions;

import java.util.Map;

public final class AdExposureTracker extends FlushingListener {
    public long adStartTime;
    public final Map<String, Integer> exposureCounts = new androidx.collection.ArrayMap<>();
    public final Map<String, Long> exposureTimes = new androidx.collection.ArrayMap<>();

    public AdExposureTracker(AppContextHolder2 appContextHolder2) {
        super(appContextHolder2);
    }

    /**
     * A null or empty id is only logged; otherwise a DeferredCallTask holding this tracker, the id
     * and the time is posted.
     */
    public final void onAdUnitBegin(String string, long l) {
        if (string == null || string.length() == 0) {
            DebugLogger.logMessage(this.provider, "Ad unit id must be a non-empty string");
            return;
        }
        this.provider.getSettings().post(new DeferredCallTask(this, string, l));
    }

    public final void onAdUnitEnd(String string, long l) {
        if (string == null || string.length() == 0) {
            DebugLogger.logMessage(this.provider, "Ad unit id must be a non-empty string");
            return;
        }
        this.provider.getSettings().post(new FormBuilder(this, string, l));
    }

    @ContractAnnotations.EventCallbackAnnotation
    public final void endAllExposures(long timestampMillis) {
        // The session is looked up once and shared by every event this flush logs. A null session
        // makes each log call skip.
        CachedSession cachedSession = this.provider.getSessionProvider().getCachedSession(false);
        for (String adUnitId : this.exposureTimes.keySet()) {
            long startTimeMs = this.exposureTimes.get(adUnitId);
            this.logAdUnitExposure(adUnitId, timestampMillis - startTimeMs, cachedSession);
        }
        // The overall span is logged only when some unit was open, and it is measured from
        // adStartTime.
        if (!this.exposureTimes.isEmpty()) {
            this.logAdExposure(timestampMillis - this.adStartTime, cachedSession);
        }
        // Counts are kept, so open units stay open and their next durations start at
        // timestampMillis instead of counting the same time twice.
        this.resetExposureTimes(timestampMillis);
    }

    @ContractAnnotations.EventCallbackAnnotation
    public final void logAdExposure(long exposureDurationMs, CachedSession cachedSession) {
        if (cachedSession == null) {
            ComponentWrapper.logInfo(this.provider, "Not logging ad exposure. No active activity");
            return;
        }
        // Spans under 1000 ms are dropped: 999 is skipped and 1000 is logged. The unit method
        // below uses the same threshold.
        if (exposureDurationMs < 1000L) {
            this.provider.getConfig().getInfoLogger().log("Not logging ad exposure. Less than 1000 ms. exposure", exposureDurationMs);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("_xt", exposureDurationMs);
        EventStorage.updateSession(cachedSession, bundle, true);
        this.provider.getDeferredLinkHost().logEvent("am", "_xa", bundle);
    }

    @ContractAnnotations.EventCallbackAnnotation
    public final void logAdUnitExposure(String string, long exposureDurationMs, CachedSession cachedSession) {
        if (cachedSession == null) {
            ComponentWrapper.logInfo(this.provider, "Not logging ad unit exposure. No active activity");
            return;
        }
        if (exposureDurationMs < 1000L) {
            this.provider.getConfig().getInfoLogger().log("Not logging ad unit exposure. Less than 1000 ms. exposure", exposureDurationMs);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("_ai", string);
        bundle.putLong("_xt", exposureDurationMs);
        EventStorage.updateSession(cachedSession, bundle, true);
        this.provider.getDeferredLinkHost().logEvent("am", "_xu", bundle);
    }

    @ContractAnnotations.EventCallbackAnnotation
    public final void resetExposureTimes(long startTimeMs) {
        // Only the values change inside the loop and no keys are added or removed. adStartTime
        // moves only while some unit is open, so an idle tracker keeps 0.
        for (String adUnitId : this.exposureTimes.keySet()) {
            this.exposureTimes.put(adUnitId, startTimeMs);
        }
        if (!this.exposureTimes.isEmpty()) {
            this.adStartTime = startTimeMs;
        }
    }

    public static void resetExposureTimesFor(AdExposureTracker adExposureTracker, long startTimeMs) {
        adExposureTracker.resetExposureTimes(startTimeMs);
    }

    public static void beginAdUnitExposure(AdExposureTracker tracker, String string, long startTimeMs) {
        tracker.startWork();
        Preconditions.checkNotEmptyString(string);
        // The first begin after all units have ended marks the start of the overall span.
        if (tracker.exposureCounts.isEmpty()) {
            tracker.adStartTime = startTimeMs;
        }
        Integer n = tracker.exposureCounts.get(string);
        // A repeated begin only raises the count and keeps the earlier start time.
        if (n != null) {
            tracker.exposureCounts.put(string, n.intValue() + 1);
            return;
        }
        // At most 100 distinct ids are tracked. A new id beyond that is logged and ignored, and
        // its later end is warned about as unknown.
        if (tracker.exposureCounts.size() >= 100) {
            VerboseLogger.logEvent(tracker.provider, "Too many ads visible");
            return;
        }
        tracker.exposureCounts.put(string, 1);
        tracker.exposureTimes.put(string, startTimeMs);
    }

    public static void endAdUnitExposure(AdExposureTracker tracker, String string, long timestampMillis) {
        tracker.startWork();
        Preconditions.checkNotEmptyString(string);
        Integer n = tracker.exposureCounts.get(string);
        if (n != null) {
            CachedSession cachedSession = tracker.provider.getSessionProvider().getCachedSession(false);
            // Example: begins for "a" at 1000 and 2000 give count 2, and an end at 3000 leaves
            // count 1 and logs nothing. An end at 5500 removes "a" and logs a 4500 ms unit span.
            // Because no ids remain, it also logs an overall span of 5500 - 1000 = 4500 ms.
            int n2 = n - 1;
            if (n2 == 0) {
                tracker.exposureCounts.remove(string);
                Long unitStartTime = tracker.exposureTimes.get(string);
                if (unitStartTime == null) {
                    DebugLogger.logMessage(tracker.provider, "First ad unit exposure time was never set");
                } else {
                    long startTimeMs = unitStartTime;
                    tracker.exposureTimes.remove(string);
                    long exposureDurationMs = timestampMillis - startTimeMs;
                    tracker.logAdUnitExposure(string, exposureDurationMs, cachedSession);
                }
                if (tracker.exposureCounts.isEmpty()) {
                    long adStartTimeMs = tracker.adStartTime;
                    // A value of 0 means no overall start was recorded, so no overall span is
                    // logged.
                    if (adStartTimeMs == 0L) {
                        DebugLogger.logMessage(tracker.provider, "First ad exposure time was never set");
                        return;
                    }
                    tracker.logAdExposure(timestampMillis - adStartTimeMs, cachedSession);
                    // Zero marks that no overall span is open until the next begin on an empty
                    // map.
                    tracker.adStartTime = 0L;
                }
                return;
            }
            tracker.exposureCounts.put(string, n2);
        } else {
            tracker.provider.getConfig().getWarnLogger().log("Call to endAdUnitExposure for unknown ad unit id", string);
        }
    }
}
