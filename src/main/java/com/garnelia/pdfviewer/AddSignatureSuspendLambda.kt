/*
 * Adds a loaded signature bitmap to the PDF view as a sticker, or shows a short failure toast when
 * the bitmap is null.
 */
package com.garnelia.pdfviewer

import android.graphics.Bitmap
import android.widget.Toast

internal fun AddSignatureSuspendLambda(bitmap: Bitmap?, activity: PDFViewActivity) {
            if (bitmap != null) {
                activity.addStickerFromBitmap(bitmap)
            } else {
                Toast.makeText(activity, R.string.failed_add_signature, Toast.LENGTH_SHORT)
                    .show()
            }
        }
