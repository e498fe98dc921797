/*
 * Context and Activity helpers: color lookup, opening the premium screen, hiding the soft
 * keyboard, a storage access check that depends on the API level, and turning a string resource id
 * into text through the application instance.
 */
package app.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.garnelia.pdfviewer.MainApplication
import com.garnelia.pdfviewer.activity.PremiumActivity

inline fun Context.getColorCompat(res: Int) = ContextCompat.getColor(this,res)


fun Activity.openPremium() {
    startActivity(Intent(this, PremiumActivity::class.java))
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * From Android 11 (API 30) the check is all-files access, and the read permission is not
 * consulted. Below that, READ_EXTERNAL_STORAGE must be granted.
 */
fun Context.hasStoragePermission(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Android 11+
        Environment.isExternalStorageManager()
    } else {
        // Android 10 and below
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * The lookup goes through the application instance, so the caller needs no Context of its own.
 */
fun Int.getStringRes(): String {
    return MainApplication.getInstance().getString(this)
}
