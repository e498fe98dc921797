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
}
