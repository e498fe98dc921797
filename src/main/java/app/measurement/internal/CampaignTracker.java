/*
 * Caches a campaign referrer as a URI string in preferences and later turns it into an internal
 * campaign event. logEvent encodes a bundle's string values as query parameters on a path named
 * after the origin, and stores that string with the current time. processReferrer then logs "_cmp"
 * from the cached values, or logs a "(not set)" "_cmpx" event once the cache is older than the
 * configured referrer duration. The stored referrer timestamp is the shared state: a positive
 * value means a referrer is pending, and processReferrer sets it back to zero after handling it.
 */
package app.measurement.internal;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import app.annotation.EventCallbackAnnotation;

import java.util.Iterator;

public final class CampaignTracker {
    public final AppContextHolder2 measurement;

    public CampaignTracker(AppContextHolder2 holder) {
        this.measurement = holder;
    }

    @EventCallbackAnnotation
    public final void logEvent(String origin, Bundle params) {
        this.measurement.getThreadGuard().checkOnThread();
        // With collection disabled nothing is cached, so neither preference changes.
        if (!this.measurement.isCollectionDisabled()) {
            String campaignString = null;
            // An empty bundle leaves campaignString null, so nothing is stored and any earlier
            // referrer and timestamp stay as they were.
            if (!params.isEmpty()) {
                // An empty origin is replaced with "auto" so the URI path is never empty; a null
                // origin would throw here instead.
                if (true == origin.isEmpty()) {
                    origin = "auto";
                }

                Uri.Builder builder = new Uri.Builder();
                builder.path(origin);
                Iterator keySet = params.keySet().iterator();

                while (keySet.hasNext()) {
                    String key = (String) keySet.next();
                    // Only String values are read; Bundle.getString gives null for a key whose
                    // value has another type.
                    builder.appendQueryParameter(key, params.getString(key));
                }

                campaignString = builder.build().toString();
            }

            if (!TextUtils.isEmpty(campaignString)) {
                this.measurement.getPreferences().campaignReferrer.setValue(campaignString);
                this.measurement.getPreferences().referrerTimestamp.setValue(this.measurement.getClock().currentTimeMillis());
            }
        }
    }

    @EventCallbackAnnotation
    public final void processReferrer() {
        this.measurement.getThreadGuard().checkOnThread();
        // Without a positive timestamp there is no pending referrer, so no event is logged and the
        // timestamp is not rewritten.
        if (!this.hasReferrerTimestamp()) {
            return;
        }

        // An expired cache is discarded rather than reported, and a placeholder campaign event is
        // logged in its place.
        if (this.isReferrerExpired()) {
            this.measurement.getPreferences().campaignReferrer.setValue((String)null);
            Bundle params = new Bundle();
            params.putString("source", "(not set)");
            params.putString("medium", "(not set)");
            params.putString("_cis", "intent");
            params.putLong("_cc", 1L);
            this.measurement.getDeferredLinkHost().logInternalEvent("auto", "_cmpx", params);
        } else {
            String campaignString = this.measurement.getPreferences().campaignReferrer.getValue();
            if (TextUtils.isEmpty(campaignString)) {
                this.measurement.getLogger().debug().log("Cache still valid but referrer not found");
            } else {
                // Rounds the stored time down to a whole hour and steps back one hour; e.g. a
                // timestamp of 7,265,000 gives 7,265,000 / 3,600,000 = 2, minus 1 = 1, times
                // 3,600,000 = 3,600,000.
                long hourAligned = ((this.measurement.getPreferences().referrerTimestamp.getValue() / 3600000L) + -1L) * 3600000L;
                Uri uri = Uri.parse(campaignString);
                Bundle params = new Bundle();
                // The URI path becomes the event origin and the query parameters become the event
                // parameters.
                Pair pair = new Pair(uri.getPath(), params);
                Iterator queryParams = uri.getQueryParameterNames().iterator();

                while (queryParams.hasNext()) {
                    String key = (String) queryParams.next();
                    String value = uri.getQueryParameter(key);

                    params.putString(key, value);
                }

                ((Bundle)pair.second).putLong("_cc", hourAligned);
                String source = (String) pair.first;
                // A URI with no path yields a null path, so "app" is used as the origin.
                if (source == null) {
                    source = "app";
                }
                this.measurement.getDeferredLinkHost().logInternalEvent(source, "_cmp", (Bundle) pair.second);
            }

            // The cached referrer is cleared once read, whether or not it was found.
            this.measurement.getPreferences().campaignReferrer.setValue((String)null);
        }

        // Zeroing the timestamp makes hasReferrerTimestamp false, so later calls do nothing until
        // logEvent stores a new referrer.
        this.measurement.getPreferences().referrerTimestamp.setValue(0L);
    }

    /**
     * Drops only the cached string and keeps the timestamp, so a later processReferrer still finds
     * the cache expired and logs "_cmpx".
     */
    public final void clearExpiredReferrer() {
        if (this.hasReferrerTimestamp() && this.isReferrerExpired()) {
            this.measurement.getPreferences().campaignReferrer.setValue((String)null);
        }
    }

    public final boolean isReferrerExpired() {
        if (!this.hasReferrerTimestamp()) {
            return false;
        } else {
            // Age of the cached referrer; it counts as expired only when strictly older than the
            // flag value, so an age exactly equal to the duration is still valid.
            long _timestamp = this.measurement.getClock().currentTimeMillis() - this.measurement.getPreferences().referrerTimestamp.getValue();
            return _timestamp > this.measurement.getMeasurementConfig().parseLongValue(null, FlagDefinitions.referrerCacheDuration) ? true : false;
        }
    }

    public final boolean hasReferrerTimestamp() {
        // Zero is the "nothing pending" value written by processReferrer.
        return this.measurement.getPreferences().referrerTimestamp.getValue() > 0L;
    }
}
