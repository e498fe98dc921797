/*
 * Resolves theme attributes against a context's current theme into colors or resource ids, and
 * maps a numeric theme choice to a style handed to ThemeManager. The three color getters all go
 * through resolveThemeColor. One shared instance is exposed through the companion.
 */
package app.ext

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import app.docs.ext.ThemeManager
import com.garnelia.pdfviewer.R

class ThemeHelper {


    fun getSecondaryTextColor(context: Context): Int {
        return resolveThemeColor(context, android.R.attr.textColorSecondary)
    }

    fun getPrimaryTextColor(context: Context): Int {
        return resolveThemeColor(context, android.R.attr.textColorPrimary)
    }

    fun getWindowBackgroundColor(context: Context): Int {
        return resolveThemeColor(context, android.R.attr.windowBackground)
    }

    /**
     * With resolveRefs true, an attribute that points at a color resource gives a nonzero
     * resourceId, and that color is loaded through ContextCompat. An inline color has resourceId 0
     * and keeps its ARGB value in data.
     */
    fun resolveThemeColor(context: Context, @AttrRes attrColor: Int): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(attrColor, typedValue, true)

        return if (typedValue.resourceId != 0) {
            context.getColorCompat(typedValue.resourceId)
        } else {
            typedValue.data // fallback
        }
    }


    /**
     * Ids 0 to 5 and 10 pick their own styles. Any other id, for example 6 or -1, falls back to
     * the folder theme.
     */
    fun applyThemeStyle(themeId: Int) {
        when (themeId) {
            0 -> {
                ThemeManager.setThemeModeValue(R.style.AppTheme_Amber_1000)
            }
            1 -> {
                ThemeManager.setThemeModeValue(R.style.AppTheme_Word)
            }
            2 -> {
                ThemeManager.setThemeModeValue(R.style.AppTheme_Green_700)
            }
            3 -> {
                ThemeManager.setThemeModeValue(R.style.AppTheme_Amber_900)
            }
            4 -> {
                ThemeManager.setThemeModeValue(R.style.AppTheme_Purple_700)
            }
            5 -> {
                ThemeManager.setThemeModeValue(R.style.AppTheme_Grey_700_core)
            }
            10 -> {
                ThemeManager.setThemeModeValue(R.style.AppTheme_ArchiveTheme)
            }
            else -> {
                ThemeManager.setThemeModeValue(R.style.AppTheme_FolderTheme)
            }
        }
    }

    // just get the raw resource id without resolving the color
     fun resolveResourceId(context: Context, @AttrRes attrRes: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrRes, typedValue, true)
        // When there is no resource id, the raw data value is returned instead, so callers cannot
        // tell an id from a literal value.
        return if (typedValue.resourceId != 0) typedValue.resourceId else typedValue.data
    }

    // resolve attribute → resource id, or 0 when there is none
     fun resolveAttributeToResourceId(context: Context, @AttrRes attr: Int): Int {
        // Index 0 matches the single attribute requested, and 0 is returned when it is unset or
        // not a reference. The TypedArray must be recycled once it has been read.
        val ta = context.theme.obtainStyledAttributes(intArrayOf(attr))
        val resId = ta.getResourceId(0, 0)
        ta.recycle()
        return resId
    }

    companion object {
        /**
         * Despite its name, this is a property that holds one instance, created when the companion
         * initializes.
         */
        val getInstance: ThemeHelper = ThemeHelper()
    }
}
