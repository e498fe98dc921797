/*
 * Installs a newly loaded bitmap as the editor's source: records path and bitmap on the activity,
 * sizes and fills the GPU view, then rebuilds the filter thumbnails.
 */
package com.peltatec.freddie.photoeditor

import android.graphics.Bitmap

//处理图片位图的协程
class PathBitmapCoroutine(
    private val activity: PhotoEditActivity,
    private val path: String,
    private val bitmap: Bitmap
) {
    //启动
    fun run() {
        activity.sourcePath = path
        activity.sourceBitmap = bitmap
        activity.updateImage(path, bitmap)

        activity.binding.gpuImageView.setImageSize(bitmap.width, bitmap.height)
        activity.binding.gpuImageView.setImage(bitmap)

        activity.getFilterAdapter()?.initThumbnailBitmaps(bitmap)
    }
}
