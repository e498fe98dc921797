package com.garnelia.pdfviewer.common.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.ads.codes.NativeAdMapper
import app.ads4.AdConfigManager
import app.ads4.LoadListener
import app.ads4.RatingManager
import app.docs.ext.PreferenceStore
import com.garnelia.pdfviewer.MainApplication
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The app's ads: full-screen (interstitial) ads kept per ad unit, banners and native ads. Ad units
 * are string resources. No ad is requested or shown for VIP users, after a premium purchase
 * (RatingManager) or while MainApplication has ads turned off. Call on the main thread.
 */
class AdHelper private constructor(context: Context) {

    private val appContext: Context = context.applicationContext
    private var initialized = false
    private var vip = false

    /** Loaded full-screen ads by ad unit resource. */
    private val fullAds = HashMap<Int, InterstitialAd>()

    /** Ad units whose full-screen ad is being requested. */
    private val loadingFullAds = HashSet<Int>()

    /** When each ad unit's full-screen ad was last shown. */
    private val adShowTimes = HashMap<Int, Long>()

    /** Ad units whose native ad is being requested. */
    private val loadingNativeAds = HashSet<Int>()

    fun init() {
        if (initialized) return
        initialized = true
        MobileAds.initialize(appContext)
    }

    fun setVip(vip: Boolean) {
        this.vip = vip
        if (vip) {
            fullAds.clear()
        }
    }

    /**
     * Lets the next showFullAd of this ad unit show at once, whatever the interval.
     */
    fun clearAdShowTime(@StringRes adUnitRes: Int) {
        adShowTimes.remove(adUnitRes)
    }

    private fun adsAllowed(): Boolean {
        if (vip || RatingManager.getInstance(appContext).isEnabled) return false
        return MainApplication.getInstance().isAdsEnabled()
    }

    /**
     * Requests a full-screen ad for the ad unit unless one is ready or on its way. The listener hears
     * true once an ad is ready and false when none can be had (VIP included).
     */
    @JvmOverloads
    fun loadFullAd(@StringRes adUnitRes: Int, listener: LoadListener? = null) {
        if (!adsAllowed()) {
            listener?.onLoaded(false)
            return
        }
        if (fullAds.containsKey(adUnitRes)) {
            listener?.onLoaded(true)
            return
        }
        requestFullAd(adUnitRes) { ad -> listener?.onLoaded(ad != null) }
    }

    private fun requestFullAd(@StringRes adUnitRes: Int, onResult: (InterstitialAd?) -> Unit) {
        if (!loadingFullAds.add(adUnitRes)) {
            // One request per ad unit at a time; this caller is answered as having none.
            onResult(null)
            return
        }
        InterstitialAd.load(
            appContext,
            appContext.getString(adUnitRes),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    loadingFullAds.remove(adUnitRes)
                    fullAds[adUnitRes] = ad
                    onResult(ad)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadingFullAds.remove(adUnitRes)
                    onResult(null)
                }
            })
    }

    /**
     * The ready full-screen ad of this ad unit, handed over to the caller (the next one is
     * requested), or null.
     */
    fun getFullAd(@StringRes adUnitRes: Int): InterstitialAd? {
        if (!adsAllowed()) return null
        val ad = fullAds.remove(adUnitRes)
        if (ad != null) {
            adShowTimes[adUnitRes] = System.currentTimeMillis()
            loadFullAd(adUnitRes)
        }
        return ad
    }

    /**
     * Shows the ready full-screen ad of this ad unit, at most once per full_ad_duration (remote
     * config, default 50 s). Without a ready ad one is requested; with showWhenLoaded it is shown
     * as soon as it arrives, if the activity is still there.
     */
    @JvmOverloads
    fun showFullAd(activity: Activity, @StringRes adUnitRes: Int, showWhenLoaded: Boolean = false) {
        if (!adsAllowed() || activity.isFinishing) return
        val lastShown = adShowTimes[adUnitRes]
        if (lastShown != null) {
            val interval = PreferenceStore.getInstance(appContext)
                .getLong(AdConfigManager.FULL_AD_DURATION, 50000L)
            if (System.currentTimeMillis() - lastShown < interval) return
        }
        val ad = fullAds[adUnitRes]
        if (ad != null) {
            show(activity, adUnitRes, ad)
            return
        }
        requestFullAd(adUnitRes) { loaded ->
            if (loaded != null && showWhenLoaded && !activity.isFinishing && !activity.isDestroyed) {
                show(activity, adUnitRes, loaded)
            }
        }
    }

    private fun show(activity: Activity, @StringRes adUnitRes: Int, ad: InterstitialAd) {
        fullAds.remove(adUnitRes)
        adShowTimes[adUnitRes] = System.currentTimeMillis()
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                loadFullAd(adUnitRes)
            }
        })
        ad.show(activity)
    }

    /**
     * Puts a banner of the ad unit in the container unless it already holds one; the container is
     * hidden when no ad may be shown or none loads.
     */
    fun showBannerAd(activity: Activity, @StringRes adUnitRes: Int, container: ViewGroup) {
        val current = container.getChildAt(0)
        if (current is AdView && current.adUnitId == activity.getString(adUnitRes)) {
            if (adsAllowed()) return
            container.removeView(current)
            current.destroy()
        }
        loadBanner(activity, adUnitRes, container, null)
    }

    /**
     * Puts a new banner of the ad unit in the container, replacing any there, in the given size or
     * an anchored banner as wide as the screen.
     */
    @JvmOverloads
    fun forceShowBannerAd(
        activity: Activity,
        @StringRes adUnitRes: Int,
        container: ViewGroup,
        adSize: AdSize? = null
    ) {
        loadBanner(activity, adUnitRes, container, adSize)
    }

    private fun loadBanner(activity: Activity, @StringRes adUnitRes: Int, container: ViewGroup, adSize: AdSize?) {
        if (!adsAllowed()) {
            container.visibility = View.GONE
            return
        }
        val metrics = activity.resources.displayMetrics
        val adView = AdView(activity)
        adView.setAdUnitId(activity.getString(adUnitRes))
        adView.setAdSize(
            adSize ?: AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity, (metrics.widthPixels / metrics.density).toInt()
            )
        )
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                if (activity.isFinishing) return
                container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                container.removeView(adView)
                adView.destroy()
                if (container.childCount == 0) container.visibility = View.GONE
            }
        })
        (container.getChildAt(0) as? AdView)?.destroy()
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Requests a native ad of the ad unit unless one is already on its way; onLoaded runs only when
     * an ad arrives.
     */
    fun getNativeAd(@StringRes adUnitRes: Int, onLoaded: (NativeAdMapper) -> Unit) {
        if (loadingNativeAds.contains(adUnitRes)) return
        requestNativeAd(adUnitRes, onLoaded)
    }

    /**
     * As getNativeAd, but requests even while another request of the ad unit is on its way.
     */
    fun getNativeAdIgnoreStatus(@StringRes adUnitRes: Int, onLoaded: (NativeAdMapper) -> Unit) {
        requestNativeAd(adUnitRes, onLoaded)
    }

    private fun requestNativeAd(@StringRes adUnitRes: Int, onLoaded: (NativeAdMapper) -> Unit) {
        if (!adsAllowed()) return
        loadingNativeAds.add(adUnitRes)
        AdLoader.Builder(appContext, appContext.getString(adUnitRes))
            .forNativeAd { nativeAd ->
                loadingNativeAds.remove(adUnitRes)
                if (adsAllowed()) {
                    onLoaded(NativeAdMapper(nativeAd))
                } else {
                    nativeAd.destroy()
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadingNativeAds.remove(adUnitRes)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object {
        @Volatile
        private var instance: AdHelper? = null

        fun getInstance(context: Context): AdHelper {
            return instance ?: synchronized(this) {
                instance ?: AdHelper(context).also { instance = it }
            }
        }
    }
}
