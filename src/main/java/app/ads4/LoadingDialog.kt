/*
 * A small centered loading dialog with an optional message. applyWindowLayout styles the window
 * and runs from init, from the secondary constructors and again in onCreate. onCreate picks the
 * dark or light layout, fills in the message and reapplies the layout.
 */
package app.ads4

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.garnelia.pdfviewer.common.R
import app.docs.ext.dpToPx

class LoadingDialog @JvmOverloads constructor(context: Context, val message: String = "", themeResId: Int = 0):Dialog(context, themeResId) {
    private var noDimAmount = false
    private var isDark = false

    init {
        applyWindowLayout()
    }
    /**
     * The init block runs before noDimAmount is set here, so the layout is applied again for the
     * dim setting to take effect.
     */
    constructor(context: Context, noDimAmount : Boolean) : this(context,""){
        this.noDimAmount = noDimAmount
        applyWindowLayout()
    }
    constructor(context: Context, themeResId: Int) : this(context,"", themeResId) {
        applyWindowLayout()
    }
    fun applyWindowLayout() {
        window!!.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // A dim amount of zero leaves the screen behind the dialog undarkened.
            if(noDimAmount)window?.setDimAmount(0.0f)
            val lp = attributes
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager
            val metrics = android.util.DisplayMetrics()
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // API 30+
                wm.defaultDisplay?.getRealMetrics(metrics)
            } else {
                // API < 30
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getMetrics(metrics)
            }
            // A fixed size from dpToPx with 120 and 100, independent of screen width.
            lp.width = dpToPx(context, 120)
            lp.height = dpToPx(context, 100)
            lp.gravity = Gravity.CENTER
            attributes = lp
        }
    }
    /**
     * This flag is read only in onCreate, so it must be set before the dialog is first shown to
     * get the dark layout.
     */
    fun setDarkLoading(boolean: Boolean){
        this.isDark = boolean
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(if(isDark) R.layout.loading_dialog_dark else R.layout.loading_dialog, null)
        setContentView(view)
        val messageTextView : androidx.appcompat.widget.AppCompatTextView = findViewById(R.id.message)!!
        // An empty message keeps whatever text the layout already defines.
        if(!TextUtils.isEmpty(message))messageTextView.text = message
        applyWindowLayout()
    }
    override fun setContentView(view: View) {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        super.setContentView(view, params)
    }
}
