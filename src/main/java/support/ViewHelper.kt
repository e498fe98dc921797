package support

import android.view.View

/**
 * Redraws a bar after the screen's content changed under it (screen start, list filtered).
 */
object ViewHelper {
    fun refresh(view: View) {
        view.requestLayout()
        view.invalidate()
    }
}
