/*
 * Receives a bitmap list when ready, or notice of failure or cancellation.
 */
package app.callback2

import android.graphics.Bitmap

interface BitmapListCallback {
    fun onBitmapsReady(bitmaps: List<Bitmap>)
    fun onFailed()
    fun onCancelled()
}
