/*
 * Shows a tapped item's bitmap: the activity receives it first, then the GPU image view displays
 * it.
 */
package com.peltatec.freddie.photoeditor

import android.graphics.Bitmap

//点击条目后显示新位图的协程
class ItemClickBitmapCoroutine(private val activity: PhotoEditActivity, private val bitmap: Bitmap) {
    //启动
    fun run() {
        activity.applyBitmap(bitmap)

        activity.binding.gpuImageView.setImage(bitmap)
    }
}
