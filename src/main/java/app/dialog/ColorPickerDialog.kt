package app.dialog

import android.content.Context
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.skydoves.colorpickerview.ColorPickerDialog as WheelPickerDialog

/**
 * Shows a colour wheel as soon as it is created, starting at initialColor. OK reports
 * (true, picked colour); cancel reports (false, defaultColor).
 */
class ColorPickerDialog(
    context: Context,
    initialColor: Int,
    showAlpha: Boolean,
    showBrightness: Boolean,
    defaultColor: Int,
    callback: (Boolean, Int) -> Unit
) {
    init {
        val builder = WheelPickerDialog.Builder(context)
            .setPositiveButton(
                context.getString(android.R.string.ok),
                ColorEnvelopeListener { envelope, _ -> callback(true, envelope.color) }
            )
            .setNegativeButton(context.getString(android.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                callback(false, defaultColor)
            }
            .attachAlphaSlideBar(showAlpha)
            .attachBrightnessSlideBar(showBrightness)
        builder.colorPickerView.setInitialColor(initialColor)
        builder.show()
    }
}
