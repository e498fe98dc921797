/*
 * Provides one shared manager per process that holds the application context and exposes a
 * rating-enabled flag stored through PreferenceStore. The getter rereads the store on every
 * access, and the setter writes through.
 */
package app.ads4

import android.content.Context
import app.docs.ext.PreferenceStore

class RatingManager private constructor(val context: Context) {

    companion object {
        private var instance: RatingManager? = null

        fun getInstance(context: Context): RatingManager {
            if (instance == null) {
                // Keeping the application context rather than the caller's stops the singleton
                // from holding an activity.
                instance = RatingManager(context.applicationContext)
            }
            return instance!!
        }
    }

    var isEnabled: Boolean = false
        get() {
           field = PreferenceStore.getInstance(context).isRatingEnabled
           return field
        }
        set(value) {
            field = value
            PreferenceStore.getInstance(context).setRatingEnabled(value)
        }

}
