/*
 * Redoes an edit: restores state from the string, then sizes the GPU preview to the current
 * bitmap, shows it, and rebuilds thumbnails if an adapter exists.
 */
package com.peltatec.freddie.photoeditor

// 重做後的協程：以狀態字串還原編輯狀態，
// 並更新預覽與縮圖。
suspend fun RedoPreviewCoroutine(
    activity: PhotoEditActivity,
    data: String
    ) {
    // If there is no bitmap, it returns before restoring, so the string is ignored.
    if (PhotoEditActivity.getCurrentBitmap(activity) == null) return

    PhotoEditActivity.restoreState(activity, data)

    // 設定 GPUImageView 大小，再切換主圖。
    PhotoEditActivity.getBinding(activity).gpuImageView.setSize(
        PhotoEditActivity.getCurrentBitmap(activity)!!.getWidth(),
        PhotoEditActivity.getCurrentBitmap(activity)!!.getHeight()
    )
    PhotoEditActivity.getBinding(activity).gpuImageView.setImage(PhotoEditActivity.getCurrentBitmap(activity)!!)

    // 重新建立縮圖
    PhotoEditActivity.getThumbnailAdapter(activity)?.initThumbnailBitmaps(PhotoEditActivity.getCurrentBitmap(activity)!!)
}
