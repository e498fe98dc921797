/*
 * Converts a view's platform root window insets into WindowInsetsCompat on API 23 and above.
 */
package app.insets

import android.os.Build
import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.core.view.WindowInsetsCompat

@RequiresApi(Build.VERSION_CODES.M)
object RootInsetsHelper {

    @DoNotInline
    fun getRootInsetsCompat(view: View): WindowInsetsCompat? {
        // Null when the view is not attached to a window, and that null is returned unchanged.
        val insets = view.rootWindowInsets
        return insets?.let { WindowInsetsCompat.toWindowInsetsCompat(it, view) }
    }
}
