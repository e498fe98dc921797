package app.consent.internal;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The consent state kept on the device: the consent status and the names of the values the consent
 * server asked to write. The written values themselves go to the app's default preferences, where
 * other SDKs read them.
 */
public final class ConsentPrefs implements ResolutionData {
    public static final String PREFS_NAME = "app.consent.internal.prefs";
    public static final String KEY_CONSENT_STATUS = "consent_status";
    public static final String KEY_WRITTEN_KEYS = "written_values";

    public final Application application;

    public ConsentPrefs(Application application) {
        this.application = application;
    }

    public SharedPreferences getPreferences() {
        return application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getValues() {
        return application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public int getConsentStatus() {
        return getPreferences().getInt(KEY_CONSENT_STATUS, 0);
    }

    /** Replaces the set of value names the server has written. */
    public void setKeys(Set<String> keys) {
        getPreferences().edit().putStringSet(KEY_WRITTEN_KEYS, new HashSet<>(keys)).apply();
    }

    /**
     * Applies one storage action of a server response: "write" stores the value given for the name,
     * "clear" removes it; any other action is ignored.
     */
    public void apply(String action, String name, Map<String, String> values) {
        if (name == null) {
            return;
        }
        SharedPreferences.Editor editor = getValues().edit();
        if ("write".equals(action)) {
            editor.putString(name, values.get(name));
        } else if ("clear".equals(action)) {
            editor.remove(name);
        } else {
            return;
        }
        editor.apply();
    }

    @Override
    public void reset() {
        SharedPreferences preferences = getPreferences();
        Set<String> written = preferences.getStringSet(KEY_WRITTEN_KEYS, new HashSet<>());
        SharedPreferences.Editor values = getValues().edit();
        for (String name : written) {
            values.remove(name);
        }
        values.apply();
        preferences.edit().remove(KEY_CONSENT_STATUS).remove(KEY_WRITTEN_KEYS).apply();
    }
}
