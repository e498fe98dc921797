/*
 * Loads a bitmap from the first list entry, then on the main thread either adds it as a sticker or
 * reports failure.
 */
package com.garnelia.pdfviewer

import imageutils.loadBitmapIfExists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OnActivityResultSuspendLambda(list: List<String>, activity: PDFViewActivity) {
            // Only index 0 is read; an empty list throws here before anything loads.
            val bitmap = list[0].loadBitmapIfExists()
            withContext(Dispatchers.Main) {
                AddSignatureSuspendLambda(bitmap, activity)
            }
        }
