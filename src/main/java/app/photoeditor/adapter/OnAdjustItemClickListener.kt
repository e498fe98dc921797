/*
 * Receives a tapped row's view, its position and the bound item.
 */
package app.photoeditor.adapter

import android.view.View

interface OnAdjustItemClickListener {
    fun onItemClick(view: View, position: Int, adjustType: Any)
}
