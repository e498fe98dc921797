/*
 * Keeps one highlight color per highlight style in the shared preferences returned by
 * getSharedPrefs, and highlightType chooses which stored color the generic getter and setter use.
 * setContext must run before any stored color is used: while appContext is null, every setter does
 * nothing and every getter returns its built-in fallback. getPreviewColor ignores stored values
 * and gives a fixed color per style.
 */
package app.ads4

import android.content.Context
import android.graphics.Color
import app.docs.ext.getSharedPrefs

class ColorPrefs {

    companion object {
        val instance: ColorPrefs = ColorPrefs()
        const val TYPE_NONE = -1
        const val TYPE_BASIC = 0
        const val TYPE_UNDERLINE = 1
        const val TYPE_DELETE = 2

        const val KEY_HIGHLIGHT_TYPE = "key_highlight_type"
        const val BASIC_COLOR_KEY = "basic_color"
        const val KEY_UNDER_COLOR = "under_color"
        const val KEY_DELETE_COLOR = "delete_color"
    }


    /**
     * Starts at TYPE_NONE. In that state setHighlightColor stores nothing and getHighlightColor
     * returns its fixed fallback color.
     */
    var highlightType = TYPE_NONE

    var appContext: Context? = null

    fun setContext(context: Context) {
        this.appContext = context
    }

    fun setBasicColor(color: Int) {
        appContext?.getSharedPrefs()?.edit()?.putInt(BASIC_COLOR_KEY, color)?.apply()
    }

    fun getBasicColor(): Int {
        // The getInt default applies when no color has been saved yet. The elvis fallback applies
        // only when appContext is null.
        return appContext?.getSharedPrefs()?.getInt(BASIC_COLOR_KEY, Color.parseColor("#80FFAD33"))
            ?: Color.parseColor("#50FFAD33")
    }

    fun setHighlightColor(color: Int) {
        // There is no else branch, so with TYPE_NONE or any unknown type the color is dropped
        // without being saved.
        when (this.highlightType) {
            TYPE_BASIC -> this.setBasicColor(color)
            TYPE_UNDERLINE -> this.setUnderColor(color)
            TYPE_DELETE -> this.setDeleteColor(color)
        }
    }

    fun getPreviewColor(): Int {
        return when (this.highlightType) {
            TYPE_BASIC -> Color.parseColor("#80FFAD33")
            TYPE_UNDERLINE -> Color.RED
            TYPE_DELETE -> Color.BLACK
            else -> Color.RED
        }
    }


    fun getHighlightColor(): Int {
        return when (this.highlightType) {
            TYPE_BASIC -> this.getBasicColor()
            TYPE_UNDERLINE -> this.getUnderColor()
            TYPE_DELETE -> this.getDeleteColor()
            else -> Color.parseColor("#207245")
        }
    }

    fun setUnderColor(color: Int) {
        appContext?.getSharedPrefs()?.edit()?.putInt(KEY_UNDER_COLOR, color)?.apply()
    }

    fun getUnderColor(): Int {
        return appContext?.getSharedPrefs()?.getInt(KEY_UNDER_COLOR, Color.RED) ?: Color.RED
    }

    fun setDeleteColor(color: Int) {
        appContext?.getSharedPrefs()?.edit()?.putInt(KEY_DELETE_COLOR, color)?.apply()
    }

    fun getDeleteColor(): Int {
        return appContext?.getSharedPrefs()?.getInt(KEY_DELETE_COLOR, Color.BLACK) ?: Color.BLACK
    }

}
