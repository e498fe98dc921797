/*
 * Android helpers for intent extra keys, converting dp and sp to pixels, tinting drawables,
 * formatting timestamps and dates, and choosing which thread runs a callback. The conversions all
 * use the system display metrics. isMainThread decides the thread for both runOnUiThread and
 * runAsync, and runOnUiThread posts to the shared mainHandler when the caller is not on the main
 * thread.
 */
package editor.util

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import com.peltatec.freddie.photoeditor.mosaic.MosaicActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val ACTION_EDIT_IMAGE = "action_edit_image"
const val ACTION_EDIT_PDF_IMAGE = "action_edit_pdf_image"
const val SOURCE_PATH = "source_path"
const val TARGET_PATH = "target_path"
const val PATH = "path"

/**
 * A thread without a looper gets null here, so the result is false.
 */
fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/**
 * The result is truncated toward zero: at density 1.5, 1 dp becomes 1.5 and then 1.
 */
fun Int.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun Float.dpToPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    Resources.getSystem().displayMetrics
)

fun Float.spToPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this,
    Resources.getSystem().displayMetrics
)

/**
 * Mutating first keeps the filter from spreading to other drawables that share the same constant
 * state, and SRC_IN keeps the image's alpha shape while replacing its colour.
 */
fun Drawable.tintDrawable(color: Int) {
    mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/**
 * 从Resource中获取图片
 * @param drawableId Resource id
 * @param color 图片使用的颜色
 * @param alpha 图片的透明度
 */
fun Resources.getDrawableWithColor(
    drawableId: Int,
    color: Int,
    alpha: Int = 255
): Drawable {
    val drawable = getDrawable(drawableId)
    // 更改图标颜色
    drawable.mutate().tintDrawable(color)
    // 设置图片透明度
    drawable.mutate().alpha = alpha
    return drawable
}

/**
 * 从Resource中获取图片
 * @param drawableId Resource id
 * @param colorId 图片使用的颜色ID
 * @param alpha 图片的透明度
 */
fun Resources.getTintedDrawable(
    drawableId: Int,
    colorId: Int,
    alpha: Int = 255
): Drawable {
    return getDrawableWithColor(drawableId, getColor(colorId), alpha)
}

/**
 * 得到当前时间的时间戳文件名称, 格式为 年_月_日_时_分_秒
 * @return 当前时间的时间戳文件名称
 */
fun getTimestampFileName(): String {
    // Names have fixed width and sort by time as strings, but two calls within the same second
    // give the same name.
    return SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(Date(System.currentTimeMillis()))
}

/**
 * 在主线程上运行代码
 * @param callback 需要运行的代码
 */
fun runOnUiThread(callback: () -> Unit) {
    // On the main thread the callback runs before this returns; otherwise it is queued and runs
    // later.
    if (isMainThread()) {
        callback()
    } else {
        mainHandler.post(callback)
    }
}

/**
 * handleMessage only defers to super, so this handler is used just for post.
 */
val mainHandler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }
}

/**
 * 在主线程上调用时在新线程中运行代码, 否则直接运行
 * @param callback 需要运行的代码
 */
fun runAsync(callback: () -> Unit) {
    // Each main-thread call starts a new thread, while a background caller is blocked until the
    // callback finishes.
    if (isMainThread()) {
        Thread { callback() }.start()
    } else {
        callback()
    }
}

fun Long.formatDateSeconds(): String {
    // Seconds become milliseconds as a Long, so 86400 becomes 86400000, one day after the epoch,
    // shown in the default time zone.
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(this * 1000))
}

fun Long.formatDateMillis(): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(this))
}

fun Activity.openMosaicEditor(bitmapPath: String) {
    // The path travels under the PATH extra, and the result comes back through onActivityResult
    // with request code 10001.
    startActivityForResult(Intent(this, MosaicActivity::class.java).also { it.putExtra(PATH, bitmapPath) }, 10001)
}
