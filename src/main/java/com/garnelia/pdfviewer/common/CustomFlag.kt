/*
 * A color-picker flag that shows the selected color as a '#'-prefixed hex code next to an alpha
 * tile painted with that color. The two child views are looked up once in init, and onRefresh
 * updates both each time the color changes. A separate per-id view cache lets callers skip
 * repeated findViewById lookups until clearViewCache empties it.
 */
package com.garnelia.pdfviewer.common

import android.content.Context
import android.view.View
import android.widget.TextView
import com.skydoves.colorpickerview.AlphaTileView
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.flag.FlagView

class CustomFlag(context: Context, layout: Int) : FlagView(context, layout) {
    private val colorCodeText: TextView
    private val alphaTile: AlphaTileView

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        colorCodeText = findViewById(R.id.flag_color_code)
        alphaTile = findViewById(R.id.alphaTileView)
    }

    override fun onRefresh(colorEnvelope: ColorEnvelope) {
        colorCodeText.text = buildString {
            append('#')
            append(colorEnvelope.hexCode)
        }
        alphaTile.setPaintColor(colorEnvelope.color)
    }

    fun clearViewCache() {
        viewCache.clear()
    }


    /**
     * A missing id returns null and is not cached, so a later call searches again. A found view
     * stays cached until clearViewCache, even if it is later removed from the layout.
     */
    fun findCachedViewById(id: Int): View? {
        if (!viewCache.contains(id)) {
            findViewById<View>(id)?.also {
                viewCache[id] = it
            } ?: run{
                return null
            }
        }
        return viewCache[id]
    }

}
