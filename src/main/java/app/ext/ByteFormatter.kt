/*
 * Collects small formatting and view helpers that the screens share: byte counts scaled by 1024,
 * dates, pixel and screen measures, popups, a breadcrumb path list, toolbar and menu tinting,
 * opening the folder list screen, and the fixed icon lists that the PDF tools grid and option
 * sheets show. Several functions only forward to helpers in other packages, such as the date and
 * timestamp formatters, the main-thread handler, dp conversion, screen width and theme colour
 * lookup. Nothing here keeps state beyond the constant unit table, so the functions can be called
 * in any order.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.Handler
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.docs.ext.dpToPxFloat
import app.docs.ext.getScreenWidth
import app.docs.ext.getThemeColor
import com.garnelia.pdfviewer.FolderListActivity
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.garnelia.pdfviewer.common.bean.IconBean
import editor.util.formatDateMillis
import editor.util.getTimestampFileName
import editor.util.mainHandler
import java.io.File
import java.text.DecimalFormat
import com.garnelia.pdfviewer.common.R as CommonR

/** Sizes, dates, screen measures, popups and the menus built in code, shared by the app's screens. */
object ByteFormatter {
    /**
     * Units go up in 1024 steps, and format stops at the last one, so 2048 TB stays "2048 TB"
     * instead of moving to a larger unit.
     */
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /** A byte count in 1024 steps with the given number format, e.g. 1536 gives "1.5 KB". */
    fun format(bytes: Long, decimalFormat: DecimalFormat): String {
        // Zero and negative counts both give "0 B" without using the given format, so a negative
        // size never shows a minus sign.
        if (bytes <= 0) return "0 B"
        var value = bytes.toDouble()
        var unit = 0
        // Divides by 1024 until the value drops below 1024 or the units run out: 1536 ends as 1.5
        // with unit 1, giving "1.5 KB", and 1048576 ends as 1.0 with unit 2.
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return decimalFormat.format(value) + " " + UNITS[unit]
    }

    /**
     * The "0.#" pattern keeps at most one decimal and drops a zero one: 2048 bytes gives "2 KB",
     * and 1126 bytes (about 1.0996 KB) gives "1.1 KB".
     */
    fun formatSize(bytes: Long): String = format(bytes, DecimalFormat("0.#"))

    fun formatDate(millis: Long): String = millis.formatDateMillis()

    /** A file name for now; the argument is the current time the callers pass. */
    fun timestampName(millis: Long): String = getTimestampFileName()

    fun formatTimestamp(millis: Long): String = timestampName(millis)

    fun getHandler(): Handler = mainHandler

    /**
     * toInt cuts the float result toward zero, so 10.7 px becomes 10, not 11.
     */
    fun dpToPx(context: Context, dp: Float): Int = dpToPxFloat(context, dp).toInt()

    fun getScreenWidth(context: Context): Int = context.getScreenWidth()

    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform's status bar height dimension by name; when that resource is
        // missing, the id is 0 and the height falls back to 0 instead of throwing.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** A focusable popup of the given width that closes on a touch outside it. */
    fun createPopupWindow(context: Context, view: View, width: Int): PopupWindow {
        // The last argument makes the popup focusable, and the height follows the view's content;
        // the transparent drawable gives the popup no backdrop of its own, so the view alone sets
        // its look.
        return PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
        }
    }

    /** The folders from external storage's root down to [folder], for the breadcrumb. */
    fun getPathList(folder: File): List<File> {
        val root = Environment.getExternalStorageDirectory()
        val paths = ArrayList<File>()
        var current: File? = folder
        while (current != null) {
            // Each folder goes in at the front, so the list reads from the top down:
            // /storage/emulated/0/Download/a with that root gives root, Download, a. A folder
            // outside the root keeps going until parentFile is null, which ends the list at the
            // filesystem root.
            paths.add(0, current)
            // File equality compares path strings, so the walk stops here only when a parent's
            // path spells the root exactly.
            if (current == root) break
            current = current.parentFile
        }
        return paths
    }

    /** Title and navigation icon in the theme's menu icon colour. */
    fun styleToolbar(toolbar: Toolbar) {
        // The colour comes from the theme of the toolbar's own context; a toolbar with no
        // navigation icon only gets its title tinted.
        val color = getThemeColor(toolbar.context, R.attr.menuIconColor)
        toolbar.setTitleTextColor(color)
        toolbar.navigationIcon?.setTint(color)
    }

    /** Menu icons and the up arrow in the theme's menu icon colour. */
    fun styleMenu(activity: Activity, menu: Menu?) {
        (activity as? BaseActivity)?.updateMenuItemColors(menu, R.attr.menuIconColor)
    }

    /**
     * Same as styleMenu; an activity that isn't a BaseActivity leaves the menu untouched.
     */
    fun applyMenuStyle(activity: AppCompatActivity, menu: Menu?) = styleMenu(activity, menu)

    fun openFolder(activity: Activity, path: String) {
        // The folder to list goes in the "path" extra; because it starts from an activity, the
        // intent needs no new-task flag.
        activity.startActivity(Intent(activity, FolderListActivity::class.java).putExtra("path", path))
    }

    /** The PDF tools grid: a header row (id 0) above each group. */
    fun getToolIcons(): List<IconBean> = listOf(
        IconBean(0, 0, 0, R.string.edit_pdf),
        IconBean(R.id.action_edit_pdf, R.drawable.ic_edit_pdf, CommonR.color.md_red_500, R.string.edit_pdf, R.string.edit_pdf_info),
        IconBean(R.id.action_edit_image, R.drawable.ic_photo_edit, CommonR.color.md_purple_500, R.string.photo_edit, com.garnelia.pdfviewer.converter.R.string.edit_images_text),
        IconBean(R.id.action_add_image, R.drawable.ic_add_image, CommonR.color.md_teal_500, R.string.add_image, R.string.add_image_to_pdf),
        IconBean(R.id.action_split_pdf, R.drawable.ic_export_pdf, CommonR.color.md_orange_500, R.string.split_pdf, R.string.split_pdf_Info),
        IconBean(R.id.action_merge_pdf, R.drawable.ic_merge, CommonR.color.md_blue_500, com.garnelia.pdfviewer.converter.R.string.merge_pdf, R.string.merge_files_info),
        IconBean(R.id.action_revert_pdf, R.drawable.ic_revert, CommonR.color.md_brown_500, R.string.revert_pdf, R.string.revert_pdf_info),
        IconBean(0, 0, 0, R.string.convert_to_pdf),
        IconBean(R.id.action_convert_to_pdf, R.drawable.ic_convert, CommonR.color.md_light_green_500, R.string.convert_to_pdf, R.string.convert_to_pdf_info),
        IconBean(R.id.action_create_pdf, R.drawable.ic_add_page, CommonR.color.md_green_500, R.string.create_pdf, R.string.create_pdf_info),
        IconBean(R.id.action_compress_pdf, R.drawable.ic_compress, CommonR.color.md_indigo_500, R.string.compress_pdf, R.string.compress_pdf_info),
        IconBean(R.id.action_extract_image, R.drawable.ic_export_img, CommonR.color.md_cyan_500, R.string.extract_images, R.string.extract_images_info),
        IconBean(R.id.action_extract_txt, R.drawable.ic_txt_icon, CommonR.color.md_deep_orange_500, R.string.extract_text, R.string.extract_text_info),
    )

    /** The image-to-PDF options (PDFImageListActivity's option sheet). */
    fun getGridMenuItems(): List<IconBean> = listOf(
        IconBean(R.id.action_page_numbers, R.drawable.ic_text, 0, R.string.page_numbers),
        IconBean(R.id.action_add_password, R.drawable.ic_add_password, 0, R.string.add_password),
        IconBean(R.id.action_add_image, R.drawable.ic_add_image, 0, R.string.add_image),
        IconBean(R.id.action_page_color, R.drawable.ic_page_color, 0, R.string.page_color),
        IconBean(R.id.action_page_size, R.drawable.ic_page_size, 0, R.string.page_size),
        IconBean(R.id.action_scale_type, R.drawable.ic_image_scale, 0, R.string.image_scale_type),
        IconBean(R.id.action_border_width, R.drawable.ic_border, 0, com.garnelia.pdfviewer.converter.R.string.border),
        IconBean(R.id.action_add_margins, R.drawable.ic_margin, 0, R.string.add_margins),
        IconBean(R.id.action_image_compression, R.drawable.ic_compress, 0, R.string.image_compress),
    )

    /** A document's actions; the sheet drops those that don't apply to the document. */
    fun getListMenuItems(): List<IconBean> = listOf(
        IconBean(R.id.action_add_highlight, R.drawable.ic_highlight, 0, R.string.add_highlight),
        IconBean(R.id.action_remove_highlight, R.drawable.ic_highlight, 0, R.string.remove_highlight),
        IconBean(R.id.action_extract_image, R.drawable.ic_export_img, 0, R.string.extract_images),
        IconBean(R.id.action_add_password, R.drawable.ic_add_password, 0, R.string.add_password),
        IconBean(R.id.action_remove_password, R.drawable.ic_remove_password, 0, R.string.remove_password),
        IconBean(R.id.action_print, R.drawable.ic_print, 0, R.string.print),
    )
}
