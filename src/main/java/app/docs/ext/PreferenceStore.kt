package app.docs.ext

import android.content.Context
import android.content.SharedPreferences

/**
 * The ad and premium settings: VIP flag, premium (rating-enabled) flag, remote ad scenes and the
 * pending "new package" notice. AdPreferences reads and writes the same file and keys.
 */
class PreferenceStore private constructor(context: Context) {

    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

    /**
     * The stored VIP flag; false until something stores true.
     */
    fun isVip(): Boolean = preferences.getBoolean(KEY_VIP, false)

    /**
     * The premium flag RatingManager keeps: true once a purchase was stored.
     */
    val isRatingEnabled: Boolean
        get() = preferences.getBoolean(KEY_RATING_ENABLED, false)

    fun setRatingEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_RATING_ENABLED, enabled).apply()
    }

    /**
     * Reads the same flag as isRatingEnabled.
     */
    fun isPremiumStored(): Boolean = isRatingEnabled

    fun setNewPackageEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_NEW_PACKAGE_ENABLED, enabled).apply()
    }

    fun setNewPackage(pkg: String) {
        preferences.edit().putString(KEY_NEW_PACKAGE, pkg).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    companion object {
        const val PREFS_FILE = "ad_preferences"
        const val KEY_VIP = "key_vip"
        const val KEY_RATING_ENABLED = "key_rating_enabled"
        const val KEY_NEW_PACKAGE_ENABLED = "key_new_package_enabled"
        const val KEY_NEW_PACKAGE = "key_new_package"

        @Volatile
        private var instance: PreferenceStore? = null

        fun getInstance(context: Context): PreferenceStore {
            return instance ?: synchronized(this) {
                instance ?: PreferenceStore(context).also { instance = it }
            }
        }
    }
}
