/*
 * Creates a ColorPickerDialog.Builder for this Context, lets the block configure it, and returns
 * it unbuilt.
 */
package colorpicker

import android.content.Context
import com.skydoves.colorpickerview.ColorPickerDialog

@Marker
public fun Context.colorPickerDialog(block: (ColorPickerDialog.Builder) -> Unit): ColorPickerDialog.Builder {
    val build = ColorPickerDialog.Builder(this)
    block.invoke(build)
    return build
}
