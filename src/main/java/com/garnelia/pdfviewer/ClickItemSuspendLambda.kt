/*
 * Loads a signature bitmap from text, stores it as the watermarker's signature and places it on
 * the page as a sticker, or toasts a failure when nothing loads.
 */
package com.garnelia.pdfviewer

import android.widget.Toast
import imageutils.loadBitmapIfExists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.PdfWatermarker

internal suspend fun ClickItemSuspendLambda(text: String, activity: PDFViewActivity) {
                // The load and the watermarker update run on the caller's dispatcher. Only the
                // sticker and toast steps switch to the main thread, because Android views and
                // toasts must be touched there.
                val signatureBitmap = text.loadBitmapIfExists()
                if (signatureBitmap != null) {
                    PdfWatermarker.getInstance().signature = signatureBitmap
                    withContext(Dispatchers.Main) {
                        ShowSignatureBitmapSuspendLambda(activity, signatureBitmap)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(activity, R.string.failed_add_signature, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
