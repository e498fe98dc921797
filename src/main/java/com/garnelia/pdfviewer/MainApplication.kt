/*
 * Adapts the app's contexts and resources through a localization delegate, and at startup wires
 * the database, billing, ads, theme and analytics. Created activities are tracked in order by
 * lifecycle callbacks that onCreate registers, so callers can ask for the top screen or whether it
 * belongs to the app. The VIP flag is read from PreferenceStore at startup and passed to AdHelper.
 * The static instance is usable only after onCreate has run.
 */
package com.garnelia.pdfviewer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import app.ads4.AdConfigManager
import app.ads4.AnalyticsTracker
import app.database.DatabaseHolder
import app.docs.ext.AdPreferences
import app.docs.ext.PreferenceStore
import app.docs.ext.ThemeManager
import app.prefs.PremiumInAppManager
import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate
import com.garnelia.pdfviewer.common.helpers.AdHelper
import java.util.ArrayList
import java.util.Locale

class MainApplication : Application() {
    private val localizationDelegate: LocalizationApplicationDelegate = LocalizationApplicationDelegate()
    private var eventTracker: AnalyticsTracker? = null
    /**
     * Kept in creation order with destroyed ones removed, so the last entry is the newest live
     * activity, not the resumed one: with A and B created and B destroyed, the top is A.
     */
    private val activities: MutableList<Activity> = ArrayList<Activity>()
    private var isAdsEnabled = true
    private var isScene3Enabled = false
    private var isScene9Enabled = true
    private var isVip = false

    fun getTopActivity(): Activity? {
        if (activities.size > 0) {
            return activities.last()
        }
        return null
    }

    fun isTopActivityInApp(): Boolean {
        if (activities.size > 0) {
            val activity = getTopActivity()
            if (activity != null) {
                // Only the app's own activities count as in-app, not ad or other library screens.
                val className = activity.componentName.className
                return className.startsWith("com.garnelia.") ||
                    className.startsWith("com.peltatec.freddie.photoeditor.")
            }
        }
        return false
    }

    /**
     * No reminder is posted while one of the app's own activities is on top.
     */
    fun shouldSuppressNotifications(): Boolean {
        return isTopActivityInApp()
    }

    fun isAdsEnabled(): Boolean {
        return isAdsEnabled
    }

    fun isScene9Enabled(): Boolean {
        return this.isScene9Enabled
    }

    fun isNotVip(): Boolean {
        return !isVip
    }

    fun isVip(): Boolean {
        return isVip
    }

    fun logEvent(
        tag: String,
        event: String
    ) {
        // Before onCreate assigns the tracker, events are dropped silently.
        if (this.eventTracker != null) {
            this.eventTracker!!.logEvent(tag, event)
        }
    }

    fun setVip(vip: Boolean) {
        // Changes the in-memory flag, saves it to AdPreferences and tells AdHelper, so ads stop or
        // resume at once rather than only on the next launch.
        isVip = vip
        AdPreferences.get(this).setVip(vip)
        AdHelper.Companion.getInstance(this).setVip(this.isVip)
    }

    public override fun attachBaseContext(base: Context) {
        val locale = Locale.getDefault()

        // The device locale at attach time becomes the default language, which happens before
        // onCreate runs.
        localizationDelegate.setDefaultLanguage(base, locale)
        super.attachBaseContext(localizationDelegate.attachBaseContext(base))
    }

    override fun getApplicationContext(): Context {
        // The delegate wraps both the application context and the resources, so lookups through
        // either one follow the chosen language.
        return localizationDelegate.getApplicationContext(super.getApplicationContext())
    }

    override fun getResources(): Resources {
        return localizationDelegate.getResources(getBaseContext(), super.getResources())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The delegate is told after the framework has applied the new configuration.
        localizationDelegate.onConfigurationChanged(this)
    }

    override fun onCreate() {
        super.onCreate()

        DatabaseHolder.instance.setContext(this)
        PremiumInAppManager.Companion.getInstance(this).startConnection()
        AdHelper.Companion.getInstance(this).init()

        AppOpenManager(this)
        ThemeManager.loadDarkMode(this)
        // Only activities created after this call are recorded in the list.
        registerActivityCallbacks()
        isVip = PreferenceStore.getInstance(this).isVip()
        AdHelper.Companion.getInstance(this).setVip(this.isVip)
        // Set only after billing and ad setup, so getInstance called from within those steps would
        // throw.
        instance = this
        this.eventTracker = AnalyticsTracker.Companion.getInstance(this)
        // scene_3 is checked with isSceneAvailable and scene_9 with isSceneEnabled; until this
        // line runs, isScene9Enabled keeps its default of true.
        this.isScene3Enabled = AdConfigManager.Companion.getOrCreate(this).isSceneAvailable("scene_3")
        this.isScene9Enabled = AdConfigManager.Companion.getOrCreate(this).isSceneEnabled("scene_9")
    }

    fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })
    }

    companion object {
        private var instance: MainApplication? = null

        fun getInstance(): MainApplication {
            // Throws NullPointerException if called before onCreate.
            return instance!!
        }
    }
}
