/*
 * Backs one string setting in the store's SharedPreferences with an in-memory cache. It loads on
 * the first read, writes through on set, and returns null when the key has no value.
 */
package app.measurement.internal;

import android.content.SharedPreferences;
import annotation.EventCallbackAnnotation;
import app.service.util.Preconditions;

public final class StringPreference {
    public final String key;
    public final PreferenceStore preferences;
    public boolean loaded;
    public String cachedValue;

    public StringPreference(PreferenceStore preferences, String key, String defaultValue) {
        this.preferences = preferences;
        Preconditions.checkNotEmptyString(key);
        this.key = key;
    }

    @EventCallbackAnnotation
    public final String getValue() {
        // The loaded flag is set even when the read gives null, so a missing key is looked up only
        // once.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.preferences.getSharedPreferences().getString(this.key, null);
        }

        return this.cachedValue;
    }

    @EventCallbackAnnotation
    public final void setValue(String value) {
        SharedPreferences.Editor editor = this.preferences.getSharedPreferences().edit();
        editor.putString(this.key, value);
        editor.apply();
        // The cache is updated along with apply() so later getValue calls return the new value
        // without reading the preferences again.
        this.cachedValue = value;
    }
}
