/*
 * Extension helpers on Context and Activity for screen size, network state, printing support,
 * theme attributes, opening an activity by class name and showing a network error dialog. None of
 * them keeps state between calls; each reads what it needs from the receiver's system services,
 * resources or theme. getScreenWidthDp builds on getScreenWidth. resolveThemeColor and
 * resolveThemeValue run the same attribute lookup but return different results.
 */
package app.docs.ext

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.annotation.AttrRes
import com.garnelia.pdfviewer.common.helpers.BaseConfig
import androidx.core.content.ContextCompat as ColorResolver
import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder

/**
 * Preferences file read by getSharedPrefs; changing it points the app at a different file.
 */
const val PREFS_NAME = "Prefs"

/**
 * Whether the current layout direction is right-to-left (RTL).
 */
val Context.isRTLLayout get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * Constructs a new BaseConfig on every access rather than caching one.
 */
val Context.baseConfig: BaseConfig get() = BaseConfig(this)

fun Context.getSharedPrefs(): SharedPreferences =
    getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

fun Context.getScreenWidthDp(): Int {
    val density = resources.displayMetrics.density
    // Pixel width divided by density, truncated: 1080 px at density 2.75 gives 392.7, returned as
    // 392.
    return (getScreenWidth() / density).toInt()
}

fun Context.getScreenHeight(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screenSize = Point()
    // getRealSize reports the full display size, including the areas taken by system bars.
    wm.defaultDisplay.getRealSize(screenSize)
    return screenSize.y
}

fun Context.openPremiumActivity() {
    Intent().apply {
        component = ComponentName(packageName, "com.garnelia.pdfviewer.activity.PremiumActivity")
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(this)
    }
}

fun Context.getScreenWidth() =
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width

fun Context.isNetworkConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // On Q and later, having no active network, or no capabilities for it, yields false.
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(network)
        activeNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    } else {
        // Older releases fall back to the deprecated NetworkInfo connected flag.
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo
        @Suppress("DEPRECATION")
        (networkInfo != null && networkInfo.isConnected)
    }
}

fun Context.hasPrintSupport(): Boolean {
    return packageManager.hasSystemFeature(PackageManager.FEATURE_PRINTING)
}

fun Context.resolveThemeColor(@AttrRes attrColor: Int): Int {
    val tv = android.util.TypedValue()
    theme.resolveAttribute(attrColor, tv, true)
    val resId = tv.resourceId
    // A resourceId of 0 means the attribute held an inline color, so tv.data is already the color
    // value.
    return if (resId != 0) ColorResolver.getColor(this, resId) else tv.data
}

fun Context.resolveThemeValue(@AttrRes attrColor: Int): Int {
    val tv = android.util.TypedValue()
    theme.resolveAttribute(attrColor, tv, true)
    val resId = tv.resourceId
    // Returns either a raw value or a resource id, so callers must know which kind the attribute
    // holds.
    return if (resId == 0) {
        tv.data // raw value
    } else {
        resId // resource id
    }
}

fun Activity.showNetworkErrorDialog() {
    // Not cancelable, so back presses and outside touches do nothing; the OK handler is empty.
    DialogBuilder(this)
        .title(com.garnelia.pdfviewer.common.R.string.network_error)
        .message(com.garnelia.pdfviewer.common.R.string.network_unavailable)
        .cornerRadius(resources.getDimension(com.garnelia.pdfviewer.common.R.dimen.dialog_corner))
        .cancelable(false)
        .positiveButton(com.garnelia.pdfviewer.common.R.string.ok) { }
        .show()
}
