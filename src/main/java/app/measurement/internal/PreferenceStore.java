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

    /** What read() answers while no sample is stored. */
    public static final android.util.Pair<String, Long> EMPTY_PAIR = new android.util.Pair<>("", 0L);

    /** The stored sample (a value and its count) that the client adds to its metadata. */
    public final SampleRecord pairSource = new SampleRecord(this, "health_monitor");

    /** SharedPreferences may be read and written from any thread, so every thread passes. */
    public final void checkThread() {
    }

    public final SharedPreferences getSharedPrefs() {
        return sharedPreferences;
    }

    /** A value and its count, stored under two keys that share a prefix. */
    public static final class SampleRecord {
        private final PreferenceStore store;
        private final String valueKey;
        private final String countKey;

        public SampleRecord(PreferenceStore store, String prefix) {
            this.store = store;
            this.valueKey = prefix + ":value";
            this.countKey = prefix + ":count";
        }

        /** Stores the value and adds one to its count. */
        public final void write(String value) {
            SharedPreferences prefs = store.getSharedPrefs();
            prefs.edit().putString(valueKey, value).putLong(countKey, prefs.getLong(countKey, 0L) + 1).apply();
        }

        /** The stored value and its count; EMPTY_PAIR when none is stored. */
        public final android.util.Pair<String, Long> read() {
            SharedPreferences prefs = store.getSharedPrefs();
            String value = prefs.getString(valueKey, null);
            long count = prefs.getLong(countKey, 0L);
            if (value == null || count == 0L) {
                return EMPTY_PAIR;
            }
            return new android.util.Pair<>(value, count);
        }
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

    public final boolean isInitialized() {
        return sharedPreferences != null;
    }
}
