/*
 * Backs one long setting in the store's SharedPreferences and caches it in memory. The first
 * getValue loads the value, later calls return the cache, and setValue writes through.
 */
package app.measurement.internal;

import android.content.SharedPreferences;
import annotation.EventCallbackAnnotation;
import app.service.util.Preconditions;

public final class LongPreference {
    public final String key;
    public final PreferenceStore preferences;
    public boolean loaded;
    public long cachedValue;
    public final long defaultValue;

    public LongPreference(PreferenceStore preferences, String key, long defaultValue) {
        this.preferences = preferences;
        // An empty key is rejected when the object is built, not on first use.
        Preconditions.checkNotEmptyString(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @EventCallbackAnnotation
    public final long getValue() {
        // Loads only once; if the key is absent, the default from the constructor is cached
        // instead.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.preferences.getSharedPreferences().getLong(this.key, this.defaultValue);
        }

        return this.cachedValue;
    }

    @EventCallbackAnnotation
    public final void setValue(long value) {
        SharedPreferences.Editor editor = this.preferences.getSharedPreferences().edit();
        editor.putLong(this.key, value);
        // apply() saves in the background, and the cache is updated here so reads that follow
        // return the new value.
        editor.apply();
        this.cachedValue = value;
    }

    public final long get() {
        return getValue();
    }

    public final void set(long value) {
        setValue(value);
    }

    /** Records the time of the last fetch. */
    public final void setLastFetch(long time) {
        setValue(time);
    }
}
