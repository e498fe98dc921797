package app.ads.codes

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garnelia.pdfviewer.common.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A loaded native ad, as AdHelper.getNativeAd hands it out, drawn into one of the native ad layouts
 * (native_ad_view with ad_title, ad_description, ad_icon, ad_button and, in the large ones,
 * media_view).
 */
class NativeAdMapper(private var nativeAd: NativeAd?) {

    /**
     * Draws the ad without its media view. adRoot is the included ad layout (R.id.ad_include).
     */
    fun showSmall(adRoot: View) {
        bind(adRoot, false)
    }

    /**
     * Draws the ad with its media view, where the layout has one.
     */
    fun showLarge(adRoot: View) {
        bind(adRoot, true)
    }

    /**
     * Callers pass the ad they replace or leave behind here; it releases the ad like destroy().
     */
    fun handleClick() {
        destroy()
    }

    fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
    }

    private fun bind(adRoot: View, withMedia: Boolean) {
        val ad = nativeAd ?: return
        val adView = adRoot as? NativeAdView ?: adRoot.findViewById(R.id.native_ad_view) ?: return
        adView.findViewById<TextView>(R.id.ad_title)?.let {
            it.text = ad.headline
            adView.headlineView = it
        }
        adView.findViewById<TextView>(R.id.ad_description)?.let {
            it.text = ad.body
            adView.bodyView = it
        }
        adView.findViewById<TextView>(R.id.ad_button)?.let {
            it.text = ad.callToAction
            adView.callToActionView = it
        }
        adView.findViewById<ImageView>(R.id.ad_icon)?.let {
            val icon = ad.icon
            it.visibility = if (icon == null) View.GONE else View.VISIBLE
            it.setImageDrawable(icon?.drawable)
            adView.iconView = it
        }
        if (withMedia) {
            adView.findViewById<MediaView>(R.id.media_view)?.let { adView.mediaView = it }
        }
        adView.setNativeAd(ad)
        adRoot.visibility = View.VISIBLE
    }
}
