/*
 * Extension helpers for activities: two ways to hide the system bars through the legacy
 * systemUiVisibility flags, a lighter variant that only lays content out behind the bars, an
 * orientation check, an info bottom sheet for a file path, and ad entry points gated by the rating
 * manager. Each bar helper assigns the whole flag set rather than adding to it, so whichever
 * helper runs last decides the result. The delayed ad call waits on an RxJava timer and then goes
 * through the same gated entry point on the main thread.
 */
package app.ext

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.ads4.RatingManager
import app.dialog.DocumentInfoFragment as BottomInfoSheet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

    /**
     * Sticky immersive mode keeps the bars hidden and lets a swipe from the edge show them only
     * for a moment.
     */
    fun AppCompatActivity.enterImmersiveMode() {
        window.decorView.systemUiVisibility =
            SYSTEM_UI_FLAG_FULLSCREEN or
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val lp = window.attributes
        // The cutout mode field exists only from API 28, so older devices keep their default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Extend content into the cutout area on the short edges (portrait & landscape)
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // The attributes are assigned back so the window applies the cutout change.
        window.attributes = lp
    }

    /**
     * The flags are written whatever the value of immersive is; only hiding the action bar depends
     * on it, and nothing here shows it again.
     */
    fun AppCompatActivity.setImmersive(immersive:Boolean){
        if(immersive) supportActionBar?.hide()
        // The LAYOUT_ flags with LAYOUT_STABLE lay content out behind the bars, so it does not
        // jump when they appear or hide; LOW_PROFILE dims whatever stays visible.
        window.decorView.systemUiVisibility =
            SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    SYSTEM_UI_FLAG_FULLSCREEN or
                    SYSTEM_UI_FLAG_IMMERSIVE or
                    SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    SYSTEM_UI_FLAG_LOW_PROFILE
    }

    fun AppCompatActivity.isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
/**
 * The sheet is added to the activity's fragment manager under the tag "bottom_info".
 */
fun FragmentActivity.showInfoSheet(path: String) {
    BottomInfoSheet(path).also { sheet ->
        sheet.show(supportFragmentManager, "bottom_info")
    }
}

@RequiresApi(Build.VERSION_CODES.N)
fun isAndroidNougatOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

fun Activity.showFullAd(
    clickedAdType: Int,
    scene: String = ""
) {
    // Ends at once when the rating manager reports itself enabled.
    if (RatingManager.getInstance(this).isEnabled ) return
}


fun Activity.showFullAdDelayed(
    clickedAdType: Int,
    scene: String = "",
    delayMillis: Long
) {
    if (RatingManager.getInstance(this).isEnabled ) return

    // The timer emits once after delayMillis, and the result is observed on the main thread.
    // showFullAd repeats the enabled check when the timer fires, so a change made during the delay
    // is still honoured.
    Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            showFullAd(clickedAdType=clickedAdType, scene = scene)
        }
}


/**
 * Only layout flags are set, so content extends behind the status and navigation bars while both
 * bars stay visible, unlike setImmersive.
 */
fun AppCompatActivity.applyLightImmersive(isFullscreenEnabled:Boolean){
    if(isFullscreenEnabled) supportActionBar?.hide()

    window.decorView.systemUiVisibility  = SYSTEM_UI_FLAG_LAYOUT_STABLE or
            SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
}
