/*
 * Color picker listener that receives each selected color and ignores it, so picking a color has
 * no effect through this callback.
 */
package com.garnelia.pdfviewer

import com.skydoves.colorpickerview.ColorEnvelope as Envelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener as EnvelopeListener

internal class EnvelopeCallback : EnvelopeListener {
    override fun onColorSelected(envelope: Envelope, dataRawHasReason: Boolean) {
        // 收到的 envelope 在此不做处理
    }
}
