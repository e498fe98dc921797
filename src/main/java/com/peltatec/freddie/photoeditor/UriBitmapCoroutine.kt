/*
 * Takes the same steps as PathBitmapCoroutine, but for a bitmap from a Uri, whose path becomes
 * sourcePath.
 */
package com.peltatec.freddie.photoeditor

import android.graphics.Bitmap
import android.net.Uri

//处理Uri图片位图的协程
class UriBitmapCoroutine(
    private val activity: PhotoEditActivity,
    private val uri: Uri,
    private val bitmap: Bitmap
) {
    fun run() {
        // A Uri with no path records an empty string.
        activity.sourcePath = uri.path ?: ""
        activity.sourceBitmap = bitmap
        // currentPath must be non-null here, or the !! throws.
        activity.updateImage(activity.currentPath!!, bitmap)

        activity.binding.gpuImageView.setImageSize(bitmap.width, bitmap.height)
        activity.binding.gpuImageView.setImage(bitmap)

        activity.getFilterAdapter()?.initThumbnailBitmaps(bitmap)
    }
}
