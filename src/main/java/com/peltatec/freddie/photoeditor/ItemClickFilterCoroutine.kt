package com.peltatec.freddie.photoeditor

import com.peltatec.freddie.photoeditor.filter.util.ImageFilterTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.FilterItem

// 篩選項目點擊的協程實作。
// mode:
//   0           — 於 Main 執行緒呼叫 ItemClickCoroutine，不使用 GPU。
//   其他 mode    — 建立對應 GPUImage 濾鏡並套用到目前圖片。
suspend fun ItemClickFilterCoroutine(
    mode: Int,
    activity: PhotoEditActivity,
    filterItem: FilterItem
) {
    // Any mode other than 0 takes the GPU path, whatever its value.
    if (mode == 0) {
        // 無 GPU 模式：切回 Main 執行緒更新 UI。
        withContext(Dispatchers.Main) { ItemClickCoroutine(activity).run() }
    } else {
        // GPU 模式：依 FilterType 建立濾鏡並套用到目前圖片，再於 Main 執行緒更新預覽。
        PhotoEditActivity.getGpuImage(activity).setFilter(
            ImageFilterTools.createFilterForType(activity, filterItem.filterType)
        )
        // With no current bitmap, the filter is still set on the GPUImage, but nothing is rendered
        // and ItemClickBitmapCoroutine is never called.
        PhotoEditActivity.getCurrentBitmap(activity)?.let { bitmap ->
            val filtered = PhotoEditActivity.getGpuImage(activity).getBitmapWithFilterApplied(bitmap)
            // Filtering runs on the caller's dispatcher; only the UI update moves to Main.
            withContext(Dispatchers.Main) {
                ItemClickBitmapCoroutine(activity, filtered).run()
            }
        }
    }
}
