package graphics

import androidx.core.graphics.ColorUtils

object ColorUtil {
    /** The color with its alpha byte replaced by alpha (0 to 255). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
