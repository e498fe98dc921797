package com.garnelia.pdfviewer

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads4.RatingManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows an app-open ad (ad unit common R.string.open_ad) when the app comes back to the foreground
 * onto one of its own screens, other than the splash. Nothing is requested or shown for VIP users or
 * after a premium purchase. Registers itself on construction.
 */
class AppOpenManager(private val application: MainApplication) : Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    private var loading = false
    private var showing = false
    private var loadTime = 0L

    /** Activities started and not yet stopped; 0 while the app is in the background. */
    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun adsAllowed(): Boolean {
        if (RatingManager.getInstance(application).isEnabled) return false
        return application.isNotVip() && application.isAdsEnabled()
    }

    private fun isAdFresh(): Boolean =
        appOpenAd != null && System.currentTimeMillis() - loadTime < AD_LIFETIME_MS

    private fun fetchAd() {
        if (loading || isAdFresh() || !adsAllowed()) return
        loading = true
        AppOpenAd.load(
            application,
            application.getString(com.garnelia.pdfviewer.common.R.string.open_ad),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    loading = false
                    appOpenAd = ad
                    loadTime = System.currentTimeMillis()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loading = false
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd
        if (showing || ad == null || !isAdFresh() || !adsAllowed()) {
            fetchAd()
            return
        }
        showing = true
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                showing = false
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                appOpenAd = null
                showing = false
                fetchAd()
            }
        })
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities != 1) return
        // Back from the background (or the first screen): the splash screen shows its own
        // full-screen ad, so only the app's other screens get the app-open ad.
        if (activity is SplashActivity || !application.isTopActivityInApp()) {
            fetchAd()
        } else {
            showAdIfAvailable(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    private companion object {
        /** App-open ads expire four hours after loading. */
        const val AD_LIFETIME_MS = 4 * 60 * 60 * 1000L
    }
}
