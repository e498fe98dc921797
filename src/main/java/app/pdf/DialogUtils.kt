/*
 * Builds the app's confirmation, input and notice dialogs with the Material Dialogs library, each
 * using the shared corner radius from the common resources. Most helpers show their dialog at once
 * and pass the user's choice or typed text to a callback. showOverwriteDialog and showViewDialog
 * instead return the unshown builder, so the caller must call show() itself. showDeleteFileDialog
 * forwards to showDeleteDialog with a fixed message, and the object keeps no state between calls.
 */
package app.pdf

import android.app.Activity
import android.content.Context
import com.garnelia.pdfviewer.converter.R
import com.garnelia.pdfviewer.common.R as CommonR
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DialogUtils {


    /**
     * The dialog is not cancelable, so back presses and outside taps do not dismiss it; callback
     * runs when the download button is pressed.
     */
    fun showDownloadDialog(
        activity: Activity,
        titleRes: Int, messageRes: Int,
        callback: () -> Unit
    ) {
        DialogBuilder(activity).title(titleRes).message(messageRes)
            .cancelable(false)
            .cornerRadius(activity.resources.getDimension(CommonR.dimen.dialog_corner))
            .positiveButton(R.string.download_app) { callback() }
            .show()
    }

    // The dialog is built and shown on the main thread.
    fun showRemindDialog(activity: Context, titleRes: Int, messageRes: Int, callback: () -> Unit) {
        // launch returns at once, so the dialog appears after the calling code has moved on, and
        // callers on background threads can use this too.
        GlobalScope.launch(Dispatchers.Main) {
            DialogBuilder(activity).title(titleRes).message(messageRes)
                .cornerRadius(activity.resources.getDimension(CommonR.dimen.dialog_corner))
                .positiveButton(com.garnelia.pdfviewer.converter.R.string.ok) { callback() }.show()
        }
    }

    fun showRenameDialog(
        context: Context,
        titleRes: Int = R.string.rename_file,
        name: String,
        callback: (String) -> Unit
    ) {
        // A titleRes of 0 falls back to the rename title, because the default parameter value
        // covers only an omitted argument, not an explicit 0.
        DialogBuilder(context).title(if (titleRes == 0) R.string.rename_file else titleRes)
            .cornerRadius(context.resources.getDimension(CommonR.dimen.dialog_corner))
            .input(prefill = name) { _, text ->
                callback(text.toString())
            }
            .negativeButton(android.R.string.cancel).show()
    }


    /**
     * Returned unshown, so the caller calls show(); positive passes true and negative passes
     * false, and back presses do not dismiss it.
     */
    fun showOverwriteDialog(activity: Context, callback: (Boolean) -> Unit): DialogBuilder {
        return DialogBuilder(activity).title(R.string.warning).message(R.string.overwrite_message)
            .cancelable(false)
            .cornerRadius(activity.resources.getDimension(CommonR.dimen.dialog_corner))
            .positiveButton(android.R.string.ok) {
                callback(true)
            }.negativeButton(android.R.string.cancel) {
                callback(false)
            }
    }

    fun showViewDialog(
        activity: Activity,
        titleRes: Int,
        message: String,
        callback: (Boolean) -> Unit
    ): DialogBuilder {
        // message(0, message) passes no resource id, so the literal string is shown; View reports
        // true and OK reports false.
        return DialogBuilder(activity).title(titleRes).message(0, message)
            .cancelable(false)
            .cornerRadius(activity.resources.getDimension(CommonR.dimen.dialog_corner))
            .positiveButton(R.string.view) {
                callback(true)
            }.negativeButton(R.string.ok) {
                callback(false)
            }
    }

    fun showPasswordDialog(activity: Activity, callback: (String) -> Unit) {
        DialogBuilder(activity).title(R.string.input_password)
            .cornerRadius(activity.resources.getDimension(CommonR.dimen.dialog_corner))
            .input(hintRes = R.string.input_password) { _, text ->
                callback(text.toString())
            }.negativeButton(android.R.string.cancel).show()
    }

    fun showDeleteFileDialog(activity: Context, callback: () -> Unit) {
        showDeleteDialog(activity, R.string.delete_file, callback)
    }

    /**
     * callbackTitle is used as the message, not the title; the title is always the delete string,
     * and callback runs on OK.
     */
    fun showDeleteDialog(activity: Context, callbackTitle: Int, callback: () -> Unit) {
        DialogBuilder(activity)
            .title(R.string.delete)
            .message(callbackTitle)
            .cornerRadius(activity.resources.getDimension(CommonR.dimen.dialog_corner))
            .positiveButton(R.string.ok) { callback() }
            .negativeButton(R.string.cancel).show()
    }

    fun prepareDialog(activity: Activity, titleRes: Int, messageRes: Int) {
    }

    fun showDownloadAppDialog(activity: Activity, msg: String? = "") {
        // msg is shown as literal text with no title, and cancelable(false) keeps the dialog open
        // until the download button is pressed.
        DialogBuilder(activity)
            .message(0, msg).cancelable(false)
            .cornerRadius(activity.resources.getDimension(CommonR.dimen.dialog_corner))
            .positiveButton(R.string.download_app) { }.show()
    }
}
