package app.measurement.internal;

import android.content.SharedPreferences;

/** The measurement preferences the Long/String/flag preferences read and write. */
public final class PreferenceStore {
    private final SharedPreferences sharedPreferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /** The campaign referrer waiting to be logged, and when it was stored (0: none waiting). */
    public final StringPreference campaignReferrer = new StringPreference(this, "campaign_referrer", null);
    public final LongPreference referrerTimestamp = new LongPreference(this, "referrer_timestamp", 0L);
    /** Whether the deferred deep link was fetched (or given up on), and the fetch attempts so far. */
    public final PreferenceFlag deferredLinkRetrieved = new PreferenceFlag(this, "deferred_link_retrieved", false);
    public final LongPreference retryCount = new LongPreference(this, "deferred_link_retry_count", 0L);
    /** Set while a session runs on past the activity's pause. */
    public final PreferenceFlag sessionFlag = new PreferenceFlag(this, "session_flag", false);
    public final LongPreference lastUploadTime = new LongPreference(this, "last_upload_time", 0L);
    /** The app instance id once made. */
    public final StringPreference instanceId = new StringPreference(this, "app_instance_id", null);
    /** The persisted error/warn log. */
    public final ErrorLogger logger = new ErrorLogger(this);

    public final boolean isInitialized() {
        return sharedPreferences != null;
    }
}
