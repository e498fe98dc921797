/*
 * Undoes an edit the same way: restores state from the string, fits and refreshes the GPU preview,
 * and rebuilds any thumbnails; a missing bitmap stops it first.
 */
package com.peltatec.freddie.photoeditor

// Undo 後的協程：將復原狀態套用至編輯狀態並更新預覽與縮圖。
// 與 RedoPreviewCoroutine 結構相同。
suspend fun UndoPreviewCoroutine(
    activity: PhotoEditActivity,
    data: String
) {
    if (PhotoEditActivity.getCurrentBitmap(activity) == null) return

    // The later lines read the bitmap again, so they use whatever restoreState leaves.
    PhotoEditActivity.restoreState(activity, data)

    // 設定 GPUImageView 大小，再切換主圖。
    PhotoEditActivity.getBinding(activity).gpuImageView.setSize(
        PhotoEditActivity.getCurrentBitmap(activity)!!.getWidth(),
        PhotoEditActivity.getCurrentBitmap(activity)!!.getHeight()
    )
    PhotoEditActivity.getBinding(activity).gpuImageView.setImage(PhotoEditActivity.getCurrentBitmap(activity)!!)

    // 更新縮圖
    PhotoEditActivity.getThumbnailAdapter(activity)?.initThumbnailBitmaps(PhotoEditActivity.getCurrentBitmap(activity)!!)
}
