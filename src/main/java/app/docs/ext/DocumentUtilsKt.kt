package app.docs.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.TypedValue
import android.widget.TextView

import com.garnelia.pdfviewer.common.R
import com.garnelia.pdfviewer.common.bean.DocumentBean

import java.io.File

import app.ads4.DocumentTypeRegistry
import app.ads4.FileStorage

import app.database.DatabaseHolder

import androidx.core.content.ContextCompat as ColorResolver

import io.reactivex.schedulers.Schedulers as TaskSchedulers

import io.reactivex.Flowable as Flow
import io.reactivex.Observable as FlowFactory
import java.util.concurrent.TimeUnit

import androidx.annotation.AttrRes
import androidx.annotation.RequiresApi

/**
 * Returns FileStorage's Int type code, not the extension text. The text after the last dot is
 * lowercased before lookup: "Report.Final.PDF" gives "pdf", "file." gives "", and a dotless name
 * gives "".
 */
fun getFileExtension(fileName: String): Int {
    val index = fileName.indexOf(".")
    val extension = if (index >= 0) fileName.split(".").last() else ""
    return FileStorage.getFileType(extension.lowercase())
}

/**
 * take(1) keeps only the first list the DAO emits, so at most one record comes out and the stream
 * then completes. doOnError only logs a failed query; the error still reaches the subscriber.
 */
fun toDocumentBean2(file: File): Flow<DocumentBean> {
    return DatabaseHolder.instance.database.documentDao()
        .findByPath(file.absolutePath)
        .take(1)
        .subscribeOn(TaskSchedulers.io())
        .doOnError(::printError)
        .flatMap { buildDocumentBean(file, it) }
}

private fun printError(throwable: Throwable) {
    throwable.printStackTrace()
}

// Returns the stored record, or stores and returns a new one built from the file.
private fun buildDocumentBean(file: File, it: List<DocumentBean>?): Flow<DocumentBean> {
    if (it.isNullOrEmpty()) {
        // A name with a dot always splits into at least two parts, and a dotless name gets two
        // empty parts; the last part is the extension.
        val name: List<String> = if (file.name.indexOf(".") >= 0) {
            file.name.split(".")
        } else arrayListOf("", "")
        // A file directly in the external storage root gets an empty album; any other file gets
        // its parent folder's name.
        val isRootPath = file.parent == Environment.getExternalStorageDirectory().absolutePath
        val album = if (isRootPath) "" else file.parentFile.name
        val defaultBean = DocumentBean(
            DocumentTypeRegistry.getInstance().getIconRes(file.name),
            file.absolutePath, album, file.name,
            file.length(), file.lastModified(), FileStorage.getFileType(name.last().lowercase()),
            0, 0, 0, 0,
        )
        // insertIgnoreAll only completes, so toSingleDefault emits the same defaultBean once the
        // insert finishes. That lets a new file and a stored one both yield a single record.
        return DatabaseHolder.instance.database.documentDao()
            .insertIgnoreAll(defaultBean)
            .toSingleDefault(defaultBean).toFlowable()
    }
    return Flow.just(it[0])
}

fun setStatusBarColor2(act: Activity, color: Int) {
    act.window.statusBarColor = ColorResolver.getColor(act, color)
}

fun isTablet(context: Context): Boolean {
    // Infix `and` binds tighter than `==`, so each side masks the size bits first; only large and
    // xlarge layouts count as tablets.
    return (context.resources.configuration.screenLayout
            and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_LARGE
            || (context.resources.configuration.screenLayout
            and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
}

fun tintDrawable(drawable: Drawable, color: Int) {
    // mutate() gives this drawable its own state, so the SRC_IN filter does not recolor other
    // drawables loaded from the same resource. SRC_IN keeps the drawable's shape and replaces its
    // color.
    drawable.mutate()
        .setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun getTintedDrawable(
    res: Resources, drawableRes: Int,
    color: Int, alpha: Int = 255,
): Drawable {
    val drawable: Drawable = res.getDrawable(drawableRes)
    val mutateDrawable: Drawable = drawable.mutate()
    tintDrawable(mutateDrawable, color)
    // mutate() on an already mutated drawable returns the same instance, so the alpha lands on the
    // drawable that was tinted. alpha runs from 0 to 255, and the default is fully opaque.
    drawable.mutate().alpha = alpha
    return drawable
}

fun getTintedDrawableByColorId(
    res: Resources,
    drawableRes: Int,
    colorIdRes: Int,
    alpha: Int = 255,
): Drawable {
    val color = res.getColor(colorIdRes)
    return getTintedDrawable(res, drawableRes, color, alpha)
}

fun getInverseTextColor(context: Context): Int {
    return if (isNightMode(context)) ColorResolver.getColor(
        context,
        R.color.white
    ) else ColorResolver.getColor(context, R.color.primary_text_color)
}

/**
 * With resolveRefs set, a reference to a color resource leaves resourceId non-zero and the color
 * is loaded from it. A literal color has resourceId 0 and sits directly in data.
 */
fun getThemeColor(context: Context, @AttrRes attrColor: Int): Int {
    val outValue = TypedValue()
    context.theme.resolveAttribute(attrColor, outValue, true)
    return if (outValue.resourceId != 0) {
        ColorResolver.getColor(context, outValue.resourceId)
    } else {
        outValue.data
    }
}

fun isNightMode(context: Context): Boolean {
    // Only the night bits of uiMode are kept and then compared with 32, so the day/night bits are
    // ignored.
    return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == 32
}

fun getThemeTextColor(context: Context): Int {
    return if (isNightMode(context)) ColorResolver.getColor(context, R.color.dark_gray)
    else ColorResolver.getColor(context, R.color.primary_text_color)
}

fun getDarkGray(): Int {
    return DARK_GRAY
}

// Chooses dark gray on bright backgrounds and white otherwise, by perceived brightness.
fun getContrastColor(color: Int): Int {
    // The weights sum to 1000, so y stays in 0..255, and integer division truncates it. Pure red:
    // 299*255/1000 = 76, below 149, so it returns -1. Yellow: 886*255/1000 = 225, so it returns
    // dark gray.
    val y = (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000
    return if (y < 149 || color == -16777216) {
        -1
    } else {
        getDarkGray()
    }
}

/**
 * value scales the existing alpha, and the RGB parts are kept. For example, alpha 255 with value
 * 0.5 gives 127.5, which rounds to 128.
 */
fun withAlpha(color: Int, value: Float): Int {
    return Color.argb(
        Math.round(Color.alpha(color) * value),
        Color.red(color),
        Color.green(color),
        Color.blue(color),
    )
}

fun toHexString(color: Int): String {
    // The mask drops the alpha byte, so the result always has six hex digits. For example,
    // 0xFF336699 gives "#336699".
    return String.format("#%06X", 16777215 and color).uppercase()
}

fun getThemeResourceId(context: Context, @AttrRes attr: Int): Int {
    val typedValue = intArrayOf(attr)
    // Index 0 refers to the one requested attribute. getResourceId returns 0 when the attribute is
    // unset or not a reference. The TypedArray must be recycled after it is read.
    val ta = context.theme.obtainStyledAttributes(typedValue)
    val resourceId = ta.getResourceId(0, 0)
    ta.recycle()
    return resourceId
}

fun getStringById(context: Context, id: Int): String {
    return context.getString(id)
}

@RequiresApi(api = Build.VERSION_CODES.M)
fun isAtLeastM(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}

@RequiresApi(api = Build.VERSION_CODES.N_MR1)
fun isAtLeastNMR1(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
}

@RequiresApi(api = Build.VERSION_CODES.O)
fun isAtLeastO(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

@RequiresApi(api = Build.VERSION_CODES.O_MR1)
fun isAtLeastOMR1(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
}

@RequiresApi(api = Build.VERSION_CODES.P)
fun isAtLeastP(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}

@RequiresApi(api = Build.VERSION_CODES.Q)
fun isAtLeastQ(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

@RequiresApi(api = Build.VERSION_CODES.R)
fun isAtLeastR(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

fun dpToPx(context: Context, dp: Int): Int {
    val density = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example, 10dp
    // at density 2.625 gives 26.25 + 0.5, which becomes 26.
    return (dp.toFloat() * density + 0.5f).toInt()
}

fun isLandscape(context: Context): Boolean {
    return context.resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
}

fun dpToPxFloat(context: Context, dp: Float): Float {
    val density = context.resources.displayMetrics.density
    // The 0.5 is added without any truncation, so the result is the scaled value plus 0.5. For
    // example, 4dp at density 2 gives 8.5.
    return dp * density + 0.5f
}

fun copyToClipboard(context: Context, str: String) {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The first argument is the clip's label, and only str is the copied text. setPrimaryClip
    // replaces whatever was on the clipboard.
    val clipData = ClipData.newPlainText(
        "documentsreader",
        str
    )
    clipboardManager.setPrimaryClip(clipData)
}

fun sendFeedbackEmail(context: Context) {
    val res = context.resources
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.data = Uri.parse("mailto:")
    emailIntent.type = "message/rfc822"
    emailIntent.putExtra(
        Intent.EXTRA_EMAIL,
        arrayOf("feedback@mail.example")
    )
    emailIntent.putExtra(
        Intent.EXTRA_SUBJECT,
        res.getString(R.string.app_name)
    )
    // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity. The chooser intent
    // is given the same flag further down.
    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        val intent =
            Intent.createChooser(
                emailIntent,
                res.getString(R.string.feedback)
            )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

fun TextView.underline() {
    // ORing the flag in keeps the paint flags already set, such as strike-through.
    paintFlags = Paint.UNDERLINE_TEXT_FLAG or paintFlags
}

fun TextView.stripLinkUnderline() {
    val spannable = SpannableString(text)
    val spans =
        spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (span in spans) {
        val urlSpan: URLSpan =
            object : URLSpan(span.url) {
                override fun updateDrawState(tp: TextPaint) {
                    super.updateDrawState(tp)
                    tp.isUnderlineText = false
                }
            }
        spannable.setSpan(
            urlSpan,
            spannable.getSpanStart(span),
            spannable.getSpanEnd(span),
            0
        )
    }
    text = spannable
}

/**
 * Unlike getThemeColor, this returns the resource id itself when the attribute is a reference, and
 * the raw data otherwise. The caller cannot tell the two apart from the Int.
 */
fun getThemeColorOrValue(context: Context, @AttrRes attrColor: Int): Int {
    val outValue = TypedValue()
    context.theme.resolveAttribute(attrColor, outValue, true)
    return if (outValue.resourceId != 0) {
        outValue.resourceId
    } else {
        outValue.data
    }
}

fun TextView.getTrimmedText(): String {
    return text.toString().trim()
}

fun openPdfViewer(context: Context, filePath: String) {
    val intent = Intent().apply {
        setClassName(context, "com.garnelia.pdfviewer.PDFViewActivity")
        data = Uri.fromFile(File(filePath))
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

fun clearRecent(document: DocumentBean) {
    // lastOpenTime is cleared on the caller's object at once. fromCallable runs the DAO update
    // when subscribed on the IO thread, and delay only holds back the emitted row count. The
    // subscription is neither kept nor given an error handler.
    document.lastOpenTime = 0
    FlowFactory.fromCallable { removeRecentRecord(document) }
        .delay(1, TimeUnit.MILLISECONDS)
        .subscribeOn(TaskSchedulers.io())
        .subscribe()
}

private fun removeRecentRecord(document: DocumentBean): Int {
    return DatabaseHolder.instance.database.documentDao().update(document)
}

fun addRecent(document: DocumentBean) {
    // This works like clearRecent, except it stamps the current time, so the record is marked as
    // recently opened.
    document.lastOpenTime = System.currentTimeMillis()
    FlowFactory.fromCallable { insertRecent(document) }
        .delay(1, TimeUnit.MILLISECONDS)
        .subscribeOn(TaskSchedulers.io())
        .subscribe()
}

private fun insertRecent(document: DocumentBean): Int {
    return DatabaseHolder.instance.database.documentDao().update(document)
}

fun toggleFavorite(data: DocumentBean): Boolean {
    // Any value other than 1 becomes 1, so a record with an unexpected value turns into a
    // favorite. favoriteTime is updated in both directions.
    data.favorite = if (data.favorite == 1) 0 else 1
    data.favoriteTime = System.currentTimeMillis()
    FlowFactory.fromCallable { saveFavorite(data) }
        .delay(1, TimeUnit.MILLISECONDS)
        .subscribeOn(TaskSchedulers.io())
        .subscribe()
    return data.favorite == 1
}

private fun saveFavorite(data: DocumentBean) {
    DatabaseHolder.instance.database.documentDao().update(data)
}

fun toggleFavoriteByPath(path: String) {
    File(path).apply {
        toggleFavoriteFile(this)
    }
}

fun toggleFavoriteFile(file: File) {
    // The record is resolved, or created for a new file, then toggled. Both the lookup and the
    // write happen off the calling thread.
    toDocumentBean2(file)
        .observeOn(TaskSchedulers.io())
        .subscribeOn(TaskSchedulers.io())
        .subscribe({
            toggleFavorite(it)
        }, { it.printStackTrace() })
}

fun addRecentFile(file: File) {
    // blockingFirst blocks the calling thread until the lookup, and the insert for a new file,
    // finish.
    val bean = toDocumentBean2(file).blockingFirst()
    addRecent(bean)
}

fun clearRecentFile(file: File) {
    val bean = toDocumentBean2(file).blockingFirst()
    clearRecent(bean)
}

fun getDocumentBean(file: File): DocumentBean {
    // blockingSingle throws if the stream completes with no record. The take(1) upstream keeps it
    // from seeing more than one.
    return toDocumentBean2(file).blockingSingle()
}

/**
 * The extension strings are lowercase, the same case getFileExtension and buildDocumentBean
 * produce before looking up a type.
 */
const val PDF = "pdf"
const val DOC = "doc"
const val DOCX = "docx"
const val XLS = "xls"
const val XLSX = "xlsx"
const val PPTX = "pptx"
const val PPT = "ppt"
const val TXT = "txt"
const val MD = "md"
const val DOT = "dot"
const val DOTX = "dotx"
const val DOTM = "dotm"
const val XLT = "xlt"
const val RTF = "rtf"
const val XLTX = "xltx"
const val XLSM = "xlsm"
const val POT = "pot"
const val XLTM = "xltm"
const val PPTM = "pptm"
const val JPEG = "jpeg"
const val POTM = "potm"
const val POTX = "potx"
const val PNG = "png"
const val JPG = "jpg"
const val RAR = "rar"
const val ZIP = "zip"
const val XML = "xml"
const val XHTML = "xhtml"
const val HTML = "html"
const val MP4 = "mp4"
const val SVG = "svg"
/**
 * This one is an Int, unlike the extension strings around it.
 */
const val FILTER_PDF_TYPE = 3
const val FILTER_ALL = "all"
const val GIF = "gif"
const val CSV = "csv"
const val JSON = "json"
const val ODT = "odt"
const val OTT = "ott"

const val TYPE_NONE = 0
const val TYPE_UNSET = -1
const val TYPE_ONE = 1
const val TYPE_TWO = 2
const val TYPE_FIVE = 5
const val TYPE_FOUR = 4
const val TYPE_SEVEN = 7
const val TYPE_SIX = 6
const val TYPE_EIGHT = 8
const val TYPE_TEN = 10
const val FILE_TYPE_KEY = "file_type"
const val SINGLE_SELECT_MODE_KEY = "single_select_mode"
/**
 * getDarkGray returns this value, so getContrastColor gives it for bright colors.
 */
const val DARK_GRAY = -0xcccccd
const val ALL_DOCUMENTS_READER = "AllDocumentsReader"
const val CREATED_PDF = "created_pdf"
const val PDF_FILTER_SUFFIX = ".PDFfilter"
const val HALF = 0.5f
const val THEME_ID_KEY = "theme_id"
/**
 * Uses the same "#RRGGBB" form that toHexString produces.
 */
const val LIGHT_BACKGROUND_HEX = "#EAEEED"
const val DARK_BACKGROUND_HEX = "#1D1D1D"
const val NINE = 9
