package app.docs.ext

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/**
 * Theme management.
 *
 * Holds and persists:
 * - Theme mode (0 = light, 1 = dark, 2 = follow system)
 * - Dark mode state
 */
object ThemeManager {

    /**
     * Only setThemeModeValue and setThemeMode change this; loading or saving the stored mode
     * leaves it as is, so it stays 0 until one of them runs.
     */
    private var themeMode: Int = 0
    private var darkMode: Boolean = false

    // ===== THEME MODE =====

    /**
     * Get current theme mode from memory.
     * One of: 0 (light), 1 (dark), 2 (follow system)
     */
    fun getThemeMode(): Int = themeMode

    /**
     * Load theme mode from persistent storage.
     * If none is stored yet, the system dark mode decides between dark and light and that value is stored.
     */
    fun loadThemeMode(context: Context): Int {
        val mode = AdPreferences.get(context).themeMode

        // -1 marks nothing stored yet; the first run stores dark (1) or light (0) from the system
        // setting, never follow-system (2), then reads it back.
        return if (mode == -1) {
            if (isSystemDarkMode(context)) {
                saveThemeMode(context, 1)
            } else {
                saveThemeMode(context, 0)
            }
            AdPreferences.get(context).themeMode
        } else {
            mode
        }
    }

    /**
     * Get theme mode synchronously from memory.
     */
    fun getCurrentThemeMode(): Int = themeMode

    /**
     * Save theme mode to persistent storage.
     *
     * @param context Application context
     * @param mode One of: 0 (light), 1 (dark), 2 (follow system)
     */
    fun saveThemeMode(context: Context, mode: Int) {
        AdPreferences.get(context).themeMode = mode
    }

    /**
     * Pure setter — updates in-memory state only, no I/O.
     */
    fun setThemeModeValue(mode: Int) {
        themeMode = mode
    }

    /**
     * Apply theme mode to the system.
     */
    fun applyThemeMode(mode: Int) {
        when (mode) {
            0 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            1 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            2 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            else -> {
                // Invalid mode — default to light theme
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

    /**
     * Pure setter — updates in-memory state only, no I/O.
     */
    fun setDarkMode(darkModeValue: Boolean) {
        darkMode = darkModeValue
    }

    fun setThemeMode(themeModeValue: Int) {
        themeMode = themeModeValue
    }

    /**
     * Apply dark/light mode setting.
     * Updates the in-memory state and saves it.
     *
     * @param context Application context
     * @param isDarkMode true to use dark theme, false for light theme
     */
    fun applyDarkMode(context: Context, isDarkMode: Boolean) {
        // Writes the separate darkMode flag (1 dark, 0 light) and memory only; the stored
        // themeMode and the AppCompat night mode are left unchanged.
        darkMode = isDarkMode
        AdPreferences.get(context).darkMode = if (isDarkMode) 1 else 0
    }

    /**
     * Load the stored theme mode and apply it.
     *
     * @param context Application context
     */
    fun applyStoredThemeMode(context: Context) {
        // Loading writes the mode on first run, so this can persist a value as well as apply it.
        val mode = loadThemeMode(context)
        applyThemeMode(mode)
    }

    // ===== DARK MODE SETTING =====

    /**
     * Check if dark mode is currently active (from memory).
     */
    fun isDarkMode(): Boolean = darkMode

    /**
     * Load dark mode setting from persistent storage into memory cache.
     */
    fun loadDarkMode(context: Context) {
        // 1 means dark
        darkMode = AdPreferences.get(context).darkMode == 1
    }

    /**
     * Get dark mode synchronously from memory.
     * Returns the in-memory cached value, never reads from storage.
     *
     * @return true if dark mode is enabled
     */
    fun getDarkMode(): Boolean {
        return darkMode
    }

    // ===== THEME APPLICATION (Application-level) =====

    /**
     * Check if system is in dark mode (UI_MODE_NIGHT_YES).
     *
     * @param context Application or Activity context
     * @return true if system is in dark mode
     */
    fun isSystemDarkMode(context: Context): Boolean {
        // Masking drops the other uiMode bits; UI_MODE_NIGHT_UNDEFINED counts as not dark.
        val currentNightMode =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }
    /**
     * Enable dark or light theme explicitly.
     * Saves the dark (1) or light (0) theme mode and sets MODE_NIGHT_YES or MODE_NIGHT_NO.
     *
     * @param context Application context
     */
    fun setDarkMode(context: Context, isDarkModeValue: Boolean) {
        // Stores themeMode and applies it at once, but leaves the in-memory themeMode and darkMode
        // values and the stored darkMode flag unchanged.
        if (isDarkModeValue) {
            saveThemeMode(context, 1)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            saveThemeMode(context, 0)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Follow system settings for theme.
     * Saves the follow-system theme mode (2) and sets MODE_NIGHT_FOLLOW_SYSTEM.
     *
     * @param context Application context
     */
    fun setFollowSystemTheme(context: Context) {
        // As in setDarkMode, the in-memory themeMode is not updated here.
        saveThemeMode(context, 2)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
