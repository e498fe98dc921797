/*
 * Boolean setting stored in the store's SharedPreferences. It is read lazily on the first getValue
 * and then served from memory, and each write updates both the preferences and the in-memory
 * value.
 */
package app.measurement.internal;

import android.content.SharedPreferences;

import app.service.util.Preconditions;

public final class PreferenceFlag {
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;
    public final PreferenceStore store;

    public PreferenceFlag(PreferenceStore store, String key, boolean defaultValue) {
        this.store = store;
        Preconditions.checkNotEmptyString(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Annotations.EventCallbackAnnotation
    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = store.getSharedPreferences().edit();
        editor.putBoolean(this.key, value);
        // apply() writes to disk in the background but updates the in-memory preferences at once.
        // Because setValue leaves loaded unchanged, a first getValue afterwards still reads the
        // new value.
        editor.apply();
        this.value = value;
    }

    @Annotations.EventCallbackAnnotation
    public final boolean getValue() {
        // After the first read, changes made to the preferences elsewhere are not seen; only
        // setValue refreshes the cached value.
        if (!loaded) {
            loaded = true;
            value = store.getSharedPreferences().getBoolean(this.key, this.defaultValue);
        }
        return value;
    }
}
