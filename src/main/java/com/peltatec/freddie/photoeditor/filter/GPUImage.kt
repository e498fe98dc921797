package com.peltatec.freddie.photoeditor.filter

import android.content.Context
import android.graphics.Bitmap

/**
 * Applies filters to bitmaps off screen (on the CPU, see GPUImageFilter).
 */
class GPUImage(private val context: Context) {

    /**
     * Last image filtered by this instance; released by deleteImage.
     */
    private var currentImage: Bitmap? = null

    fun deleteImage() {
        currentImage?.recycle()
        currentImage = null
    }

    companion object {
        /**
         * Filters the bitmap with each filter in list order and hands each result to listener in
         * that order, on the calling thread.
         */
        @JvmStatic
        fun getBitmapForMultipleFilters(
            bitmap: Bitmap,
            filters: List<GPUImageFilter>,
            listener: (Bitmap) -> Unit
        ) {
            for (filter in filters) {
                listener(filter.filterBitmap(bitmap))
            }
        }
    }
}
