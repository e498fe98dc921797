/*
 * Applies a new slider value to the current filter listener, if any, then asks the GPU view to
 * redraw.
 */
package com.peltatec.freddie.photoeditor

// 滑动条数值变化的协程
class SeekingUpdateCoroutine(
    private val activity: PhotoEditActivity,
    private val value: Int
) {
    //启动
    suspend fun run() {
        activity.getFilterValueListener()?.adjust(value)
        activity.binding.gpuImageView.requestRender()
    }
}
