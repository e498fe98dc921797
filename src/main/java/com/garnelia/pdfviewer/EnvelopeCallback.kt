package com.garnelia.pdfviewer

import message.Envelope
import callback.EnvelopeListener

/**
 * Listener that ignores every envelope and its dataRawHasReason flag.
 */
internal class EnvelopeCallback : EnvelopeListener {
    override fun onEnvelope(envelope: Envelope, dataRawHasReason: Boolean) {
        // 收到的 envelope 在此不做处理
    }
}
