/*
 * Shows the activity's originalBitmap in the GPU image view again.
 */
package com.peltatec.freddie.photoeditor

//点击条目后恢复原图的协程
class ItemClickCoroutine(private val activity: PhotoEditActivity) {
    //启动
    fun run() {
        activity.binding.gpuImageView.setImage(activity.originalBitmap)
    }
}
