package app.docs.ext

import android.content.Context

/**
 * Theme settings, the VIP flag and the pending "new package" notice, in the same file and under the
 * same keys as PreferenceStore, so a value stored through one is read through the other.
 */
class AdPreferences private constructor(context: Context) {

    private val preferences = PreferenceStore.getInstance(context).preferences

    /**
     * 0 light, 1 dark, 2 follow system; -1 while nothing is stored.
     */
    var themeMode: Int
        get() = preferences.getInt(KEY_THEME_MODE, -1)
        set(value) = preferences.edit().putInt(KEY_THEME_MODE, value).apply()

    /**
     * 1 dark, 0 light.
     */
    var darkMode: Int
        get() = preferences.getInt(KEY_DARK_MODE, 0)
        set(value) = preferences.edit().putInt(KEY_DARK_MODE, value).apply()

    fun isVip(): Boolean = preferences.getBoolean(PreferenceStore.KEY_VIP, false)

    fun setVip(vip: Boolean) {
        preferences.edit().putBoolean(PreferenceStore.KEY_VIP, vip).apply()
    }

    /**
     * True while remote config has named a new package (PreferenceStore.setNewPackageEnabled).
     */
    fun hasPendingWarning(): Boolean =
        preferences.getBoolean(PreferenceStore.KEY_NEW_PACKAGE_ENABLED, false)

    /**
     * The package remote config named (PreferenceStore.setNewPackage); empty when none.
     */
    fun getPendingUrl(): String =
        preferences.getString(PreferenceStore.KEY_NEW_PACKAGE, "") ?: ""

    companion object {
        private const val KEY_THEME_MODE = "key_theme_mode"
        private const val KEY_DARK_MODE = "key_dark_mode"

        fun get(context: Context): AdPreferences = AdPreferences(context)
    }
}
