/*
 * Wraps Firebase Analytics in one process-wide tracker. Callers get it through getInstance. Each
 * log method packs its arguments into a fresh Bundle under fixed keys and sends it with the tag as
 * the event name.
 */
package app.ads4

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker private constructor(val context: Context) {
    private var analytics: FirebaseAnalytics? = null

    init {
        analytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }

    fun logEvent(tag: String, event: String) {
        val bundle = Bundle()
        bundle.putString("event", event)
        analytics?.logEvent(tag, bundle)
    }

    fun logStringEvent(tag: String, key: String, value: String) {
        val bundle = Bundle()
        bundle.putString("key", key)
        bundle.putString("value", value)
        analytics?.logEvent(tag, bundle)
    }

    fun logIntEvent(tag: String, value: Int) {
        val bundle = Bundle()
        bundle.putInt("event", value)
        analytics?.logEvent(tag, bundle)
    }

    fun logKeyValueEvent(tag: String, key: String, value: Int) {
        val bundle = Bundle()
        bundle.putString("key", key)
        bundle.putInt("value", value)
        analytics?.logEvent(tag, bundle)
    }
    fun release() {
    }
    companion object {
        private var instance: AnalyticsTracker? = null
        /**
         * The unlocked check returns quickly once the tracker exists. The locked re-check stops
         * two threads that both saw null from each creating a tracker. Only the first caller's
         * context is kept, and later contexts are ignored.
         */
        fun getInstance(context: Context): AnalyticsTracker {
            if (instance != null) {
                return instance!!
            }
            synchronized(this) {
                if (instance == null) {
                    instance = AnalyticsTracker(context)
                }
            }
            return instance!!
        }
    }
}
