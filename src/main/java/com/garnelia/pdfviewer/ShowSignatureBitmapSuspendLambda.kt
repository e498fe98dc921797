/*
 * Places the given signature bitmap on the PDF view as a sticker.
 */
package com.garnelia.pdfviewer

import android.graphics.Bitmap

internal fun ShowSignatureBitmapSuspendLambda(activity: PDFViewActivity, it: Bitmap) {
                    activity.addStickerFromBitmap(it)
                }
