package com.garnelia.pdfviewer.signaturepad.views

import android.graphics.Bitmap
import com.github.gcacace.signaturepad.views.SignaturePad

/**
 * The two members the signature screen calls that the signature-pad library does not have.
 */

/** Sets both stroke widths in dp, the widest first. */
fun SignaturePad.setMinMaxWidth(maxWidth: Float, minWidth: Float) {
    setMinWidth(minWidth)
    setMaxWidth(maxWidth)
}

/**
 * The signature on a transparent background at half the pad's size, or null while nothing is
 * drawn.
 */
val SignaturePad.signatureBitmapHalf: Bitmap?
    get() {
        if (isEmpty) return null
        val full = transparentSignatureBitmap
        return Bitmap.createScaledBitmap(full, maxOf(1, full.width / 2), maxOf(1, full.height / 2), true)
    }
