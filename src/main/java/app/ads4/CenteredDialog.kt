/*
 * A dialog base whose window is centered, has a transparent background and a hidden keyboard, and
 * spans 90% of the screen width with content-driven height.
 */
package app.ads4

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

open class CenteredDialog :Dialog {
    constructor(context: Context) : super(context){
        applyWindowLayout()
    }
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        applyWindowLayout()
    }
    /**
     * Runs from both constructors and again in onCreate, so the layout is set both before and
     * after the dialog builds its content. For example, a screen 1080 pixels wide gives lp.width =
     * 972.
     */
    fun applyWindowLayout() {
        window!!.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) // Ẩn bàn phím nếu cần
            val lp = attributes
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager
            val metrics = android.util.DisplayMetrics()
            // On API 30+ the real display metrics are read. Older releases use getMetrics instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // API 30+
                wm.defaultDisplay?.getRealMetrics(metrics)
            } else {
                // API < 30
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getMetrics(metrics)
            }
            val screenWidth = metrics.widthPixels
            lp.width = (screenWidth * 0.9f).toInt()
            lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            // Reassigning attributes is what pushes the edited params to the window.
            attributes = lp
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyWindowLayout()
    }

    /**
     * Any content view gets full width and wrapped height and is centered, so the 90% window width
     * decides its size.
     */
    override fun setContentView(view: View) {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        super.setContentView(view, params)
    }
}
