/*
 * Wraps one private SharedPreferences file that stores the slide view direction, the slide view
 * type and the premium flag, and shares it through a lazily created singleton.
 */
package app.viewer;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    public static SettingsStore instance;
    public Context context;
    public SharedPreferences prefs;

    public SettingsStore(Context context2) {
        this.context = context2;
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        this.prefs = context2.getSharedPreferences("offce_main", 0);
    }

    /**
     * The shared instance keeps the application context, and calls after the first ignore their
     * argument.
     */
    public static synchronized SettingsStore getInstance(Context context2) {
        if (instance == null) {
            instance = new SettingsStore(context2.getApplicationContext());
        }
        return instance;
    }

    public int getPptViewDirection() {
        return this.prefs.getInt("ppt_view_direction", 0);
    }

    public boolean isPremiumVip() {
        return this.prefs.getBoolean("key_premium_vip", false);
    }

    public int getPptViewType() {
        return this.prefs.getInt("ppt_view_type", 1);
    }

    public void setPremiumVip(boolean z) {
        // apply() changes the in-memory value at once and writes it to disk in the background.
        this.prefs.edit().putBoolean("key_premium_vip", z).apply();
    }

    public void setPptViewDirection(int i) {
        this.prefs.edit().putInt("ppt_view_direction", i).apply();
    }

    public void setPptViewType(int i) {
        this.prefs.edit().putInt("ppt_view_type", i).apply();
    }
}
