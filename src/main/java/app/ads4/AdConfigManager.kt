/*
 * Decides whether ad scenes may show, using flags pulled from Firebase Remote Config and a
 * per-scene cooldown. Flags and the cooldown length are written to PreferenceStore by
 * fetchRemoteConfig, and until a fetch succeeds, reads fall back to their defaults. Last-shown
 * times are kept only in memory through markSceneShown, which isSceneAvailable then checks against
 * the stored cooldown. Whenever RatingManager reports enabled, both scene checks return false.
 * Callers share one instance obtained from getOrCreate.
 */
package app.ads4

import android.content.Context
import android.text.TextUtils
import app.docs.ext.PreferenceStore
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.json.JSONException
import org.json.JSONObject

class AdConfigManager private constructor(val context: Context) {
    var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    var fetchIntervalMillis: Long = 60000 // 默认一分钟

    //记录每个场景的时间戳
    private val sceneTimestamps = HashMap<String, Long>()

    init {
        // The minimum fetch interval is in seconds, so 1000 means about 16.7 minutes between real
        // server fetches.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1000)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    fun fetchRemoteConfig() {
        // Runs asynchronously; nothing is stored unless the task succeeds.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task: Task<Boolean?> ->
            if (task.isSuccessful) {
                val result = task.result
                val newPkg = remoteConfig.getString("new_pkg")
                if (!TextUtils.isEmpty(newPkg)) {
                    try {
                        val newPkgJson = JSONObject(newPkg)
                        // A true status clears the stored package and disables it; a false status
                        // stores pkg only when it is non-empty, so an empty pkg leaves earlier
                        // values unchanged.
                        if (newPkgJson.optBoolean("status")) {
                            PreferenceStore.getInstance(context).setNewPackageEnabled(false)
                            PreferenceStore.getInstance(context).setNewPackage("")
                        } else {
                            val pkg = newPkgJson.optString("pkg")
                            if (!TextUtils.isEmpty(pkg)) {
                                PreferenceStore.getInstance(context).setNewPackageEnabled(true)
                                PreferenceStore.getInstance(context).setNewPackage(pkg)
                            }
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON here is logged and skipped, and ad_config is still
                        // processed below.
                        e.printStackTrace()
                    }
                }
                val adConfig = remoteConfig.getString("ad_config")
                if (!TextUtils.isEmpty(adConfig)) {
                    try {
                        val permissionStorage = PreferenceStore.getInstance(context)
                        val adConfigJson = JSONObject(adConfig)
                        // optBoolean returns false for a missing key, so a scene absent from
                        // ad_config is stored as disabled.
                        permissionStorage.putBoolean(SCENE_1, adConfigJson.optBoolean(SCENE_1))
                        permissionStorage.putBoolean(SCENE_2, adConfigJson.optBoolean(SCENE_2))
                        permissionStorage.putBoolean(SCENE_3, adConfigJson.optBoolean(SCENE_3))
                        permissionStorage.putBoolean(SCENE_4, adConfigJson.optBoolean(SCENE_4))
                        permissionStorage.putBoolean(SCENE_5, adConfigJson.optBoolean(SCENE_5))
                        permissionStorage.putBoolean(SCENE_6, adConfigJson.optBoolean(SCENE_6))
                        permissionStorage.putBoolean(SCENE_7, adConfigJson.optBoolean(SCENE_7))
                        permissionStorage.putBoolean(SCENE_9, adConfigJson.optBoolean(SCENE_9))
                        permissionStorage.putBoolean(SCENE_10, adConfigJson.optBoolean(SCENE_10))
                        // Seconds are converted to milliseconds, so 30 becomes 30000; a missing
                        // key stores 0.
                        permissionStorage.putLong(FULL_AD_DURATION, adConfigJson.optInt(FULL_AD_DURATION) * 1000L)
                        permissionStorage.putBoolean(SCENE_11, adConfigJson.optBoolean(SCENE_11))
                        permissionStorage.putBoolean(SCENE_12, adConfigJson.optBoolean(SCENE_12))
                        permissionStorage.putBoolean(SCENE_13, adConfigJson.optBoolean(SCENE_13))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun markSceneShown(scene: String) {
        if (TextUtils.isEmpty(scene)) {
            return
        }
        // Replaces any earlier time, so the cooldown always counts from the latest show.
        sceneTimestamps[scene] = System.currentTimeMillis()
    }

    fun isSceneEnabled(scene: String): Boolean {
        if (RatingManager.getInstance(context).isEnabled) {
            return false
        }
        // An unset scene defaults to enabled; no cooldown is checked here.
        return PreferenceStore.getInstance(context).getBoolean(scene, true)
    }


    fun isSceneAvailable(scene: String, isFullScreenAd: Boolean = true): Boolean {
        if (RatingManager.getInstance(context).isEnabled) {
            return false
        }
        // For a scene with no stored flag, the caller's isFullScreenAd becomes the answer.
        val mAdEnable = PreferenceStore.getInstance(context).getBoolean(scene, isFullScreenAd)
        if (!mAdEnable) return false
        val product = sceneTimestamps.containsKey(scene)
        if (product) {
            val sceneLastTime = sceneTimestamps[scene]
            // Uses 50000 ms until a fetch stores a value.
            val adDuration = PreferenceStore.getInstance(context).getLong(FULL_AD_DURATION, 50000L)
            val currentTime = System.currentTimeMillis()
            // With a 50000 ms gap and a last show 20 s ago, 20000 < 50000 gives false; a stored
            // gap of 0 blocks every show after the first.
            return (currentTime - sceneLastTime!!) >= adDuration && adDuration > 0

        } else {
            //首次加载不用考虑时间间隔
            return mAdEnable
        }

    }

    companion object {
        const val CONFIG = "config"

        const val SCENE_1 = "scene_1"
        const val SCENE_2 = "scene_2"
        const val SCENE_3 = "scene_3"
        const val SCENE_4 = "scene_4"
        const val SCENE_5 = "scene_5"
        const val SCENE_6 = "scene_6"
        const val SCENE_7 = "scene_7"
        const val SCENE_8 = "scene_8"
        const val SCENE_9 = "scene_9"
        const val SCENE_10 = "scene_10"
        const val SCENE_11 = "scene_11"
        const val SCENE_12 = "scene_12"
        const val SCENE_13 = "scene_13"
        const val SCENE_14 = "scene_14"

        //全屏广告时间间隔
        const val FULL_AD_DURATION = "full_ad_duration"

        @Volatile
        private var instance: AdConfigManager? = null

        /**
         * The instance keeps the context passed on the first call, and later callers' contexts are
         * ignored.
         */
        fun getOrCreate(context: Context): AdConfigManager {
            if (instance != null) {
                return instance!!
            }
            // The second null check inside the lock stops two threads that both passed the first
            // check from creating two instances.
            synchronized(this) {
                if (instance == null) {
                    instance = AdConfigManager(context)
                }
                return instance!!
            }
        }
    }
}
