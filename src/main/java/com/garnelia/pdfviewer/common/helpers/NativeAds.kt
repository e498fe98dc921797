package com.garnelia.pdfviewer.common.helpers

import android.view.View
import app.ads.codes.NativeAdMapper

/**
 * Draws a native ad into the included ad layout without its media view.
 */
fun showSmall(ad: NativeAdMapper, adRoot: View) {
    ad.showSmall(adRoot)
}

/**
 * Draws a native ad into the included ad layout with its media view.
 */
fun showLarge(ad: NativeAdMapper, adRoot: View) {
    ad.showLarge(adRoot)
}
