package com.garnelia.pdfviewer

import imageutils.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only the first path is used, and an empty list throws. Loading runs on the caller's dispatcher,
 * and the sticker step runs on Main.
 */
internal suspend fun OnActivityResultSuspendLambda(list: List<String>, activity: PDFViewActivity) {
            val bitmap = ImageUtils.loadBitmapIfExists(list[0])
            withContext(Dispatchers.Main) {
                AddSignatureSuspendLambda(bitmap, activity)
            }
        }
