package app.measurement.internal;

import android.util.Pair;

import java.math.BigInteger;
import java.util.Locale;

/**
 * Config values the measurement component keeps. The holder's instance only answers the stored
 * flag (nothing in the build stores it, so it reads null). The upload controller's instance also
 * keeps, in the measurement preferences, the upload times and the ids of each app.
 */
public final class PersistedConfig {
    private Boolean storedFlag;

    /** The component the values belong to. */
    public AppContextHolder2 environment;
    public UploadController controller;
    private PreferenceStore preferences;
    private boolean initialized;

    public LongPreference firstInitTime;
    public LongPreference lastUpload;
    public LongPreference lastUploadAttempt;
    public LongPreference lastSuccessfulUpload;
    public LongPreference lastFailedUpload;
    public LongPreference lastServiceUnavailable;
    public LongPreference uploadSchedule;
    public LongPreference lastUploadTime;
    public LongPreference nextUploadTime;
    public LongPreference lastBackoffTime;
    public LongPreference fetchRetry;
    public LongPreference throttle;

    public PersistedConfig() {
    }

    public PersistedConfig(UploadController controller) {
        this.controller = controller;
        this.environment = controller.getContext2();
    }

    public final Boolean getStoredFlag() {
        return storedFlag;
    }

    /** Opens the preferences and the values kept in them. */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        preferences = environment.getPreferences();
        firstInitTime = new LongPreference(preferences, "first_open_time", 0L);
        lastUpload = new LongPreference(preferences, "last_upload", 0L);
        lastUploadAttempt = new LongPreference(preferences, "last_upload_attempt", 0L);
        lastSuccessfulUpload = new LongPreference(preferences, "last_successful_upload", 0L);
        lastFailedUpload = new LongPreference(preferences, "last_failed_upload", 0L);
        lastServiceUnavailable = new LongPreference(preferences, "last_service_unavailable", 0L);
        uploadSchedule = new LongPreference(preferences, "upload_day_offset", 0L);
        lastUploadTime = preferences.lastUploadTime;
        nextUploadTime = new LongPreference(preferences, "next_upload_time", 0L);
        lastBackoffTime = new LongPreference(preferences, "last_backoff_time", 0L);
        fetchRetry = new LongPreference(preferences, "last_failed_config_fetch", 0L);
        throttle = new LongPreference(preferences, "last_throttled_config_fetch", 0L);
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    /** Throws until initialize has run. */
    public final void ensureReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Checks that the values are read where the component's work runs. */
    public final void loadState() {
        ensureReady();
        environment.getSettings().checkOnWorkerThread();
    }

    /**
     * The advertising id and whether ad tracking is limited. Play services' advertising id is not
     * read by this build (ads are not rebuilt), so the id is empty and the flag unknown.
     */
    public final Pair<String, Boolean> getAdStorageValue(String appId, ConsentSettings consent) {
        loadState();
        return new Pair<>("", null);
    }

    public final Pair<String, Boolean> getIdPair(String appId, ConsentSettings consent) {
        return getAdStorageValue(appId, consent);
    }

    /** The app's instance id: made once at random and kept in the preferences. */
    public final String getAppInstanceIdFor(String appId, boolean enabled) {
        loadState();
        String key = "app_instance_id:" + appId;
        String id = preferences.getSharedPrefs().getString(key, null);
        if (id == null) {
            byte[] bytes = new byte[16];
            environment.getRandomSource().getRandom().nextBytes(bytes);
            id = String.format(Locale.US, "%032x", new BigInteger(1, bytes));
            preferences.getSharedPrefs().edit().putString(key, id).apply();
        }
        return id;
    }

    public final String getInstanceId(String appId, boolean enabled) {
        return getAppInstanceIdFor(appId, enabled);
    }
}
