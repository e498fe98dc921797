/*
 * Gives an Activity helpers for files and the dialogs around PDF conversion: it resolves file
 * names and paths from URIs, opens, shares and prints files through system intents and services,
 * and builds the create, file-name and split dialogs. Each dialog takes the views from its layout
 * and attaches watchers and listeners that turn the positive button on or off as the input
 * changes. For create and split, the positive button runs a companion handler once it is clicked.
 * The create dialog writes its choices straight into the given ConversionJob as the user edits.
 * The split dialog hands the chosen page range to PdfEditor, which reports back through the
 * FileCallback.
 */
package com.garnelia.pdfviewer.converter.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.preference.PreferenceManager
import android.print.PrintManager
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.FileProvider
import app.callback2.FileCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garnelia.pdfviewer.converter.R
import conversion.ConversionJob
import app.pdf.CommonUtils
import app.pdf.FilePathResolver
import app.pdf.PdfEditor
import app.pdf.PdfPreferences
import pdf.PdfPrintAdapter
import java.io.File

/**
 * Every helper works through the Activity it was built with, so dialogs, snackbars and started
 * activities all belong to that screen.
 */
class FileUtils(val context: Activity) {

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getFileNameFromUri(uri: Uri): String? {
        // A URI with no scheme gives null. Any scheme other than file or content falls through and
        // gives an empty string, not null.
        val scheme = uri.scheme ?: return null

        if (scheme == "file") {
            return uri.lastPathSegment
        }
        var displayName = ""
        // For content URIs the name comes from the DISPLAY_NAME column of the first row. If the
        // cursor is null or has no rows, the result stays empty.
        if (scheme == "content") {
            val cursor = context.contentResolver.query(uri, null, null, null, null)

            cursor?.let {
                if (it.count != 0 && it.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the provider has
                    // no DISPLAY_NAME column; the exception leaves this method before close runs.
                    displayName = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                }
                it.close()
            }
        }
        return displayName
    }

    /**
     * Returns the text after the first File.pathSeparator, which is ":" on Android. For
     * "primary:Download/a.pdf" this gives "Download/a.pdf".
     */
    fun getPathAfterSeparator(path: String?): String? {
        if (path == null) return null
        // When there is no separator, indexOf gives -1, so substring(0) returns the whole path
        // unchanged.
        var start = path.indexOf(File.pathSeparator)
        return if (start < path.length) path.substring(start + 1) else null
    }

    /**
     * Only checks for the name directly inside the storage location from PdfPreferences; it does
     * not look in subfolders.
     */
    fun hasFileInAppDir(fileName: String): Boolean {
        val file = File(PdfPreferences.getInstance(context).storageLocation, fileName)
        return file.exists()
    }

    /**
     * A null uri gives null. URIs under the WhatsApp media authority also give null instead of a
     * resolved path.
     */
    fun getPathFromUri(uri: Uri?): String? {
        return uri?.let {
            // The !! throws NullPointerException for a URI without an authority, such as a file
            // URI.
            if (!FilePathResolver.getSharedInstance().isWhatsAppMediaAuthority(it.authority!!)) {
                FilePathResolver.getSharedInstance().getFilePath(context, it)
            } else null
        }
    }

    /**
     * Shows the create-PDF dialog. The positive button is enabled only while a file name exists
     * and, when password protection is checked, a password exists too. On confirm, the chosen
     * compression goes into job and callback gets the typed name.
     */
    fun showCreatePdfDialog(
        preFillName: String,
        ext: String,
        job: ConversionJob?,
        showCompress: Boolean = true,
        showGrayScale: Boolean = true,
        callback: (String) -> Unit
    ) {
        val dialog = MaterialDialog(context)
            .title(R.string.create_new_pdfs)
            .cornerRadius(context.resources.getDimension(com.garnelia.pdfviewer.common.R.dimen.dialog_corner))
            .customView(R.layout.dialog_create_pdf)
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)

        val view = dialog.getCustomView()

        // Both compress views are hidden together; onCompressConfirmed checks this container's
        // visibility to choose between the radio buttons and a fixed "100".
        val compressContainer = view.findViewById<View>(R.id.compress_container)!!
        val compressTitle = view.findViewById<View>(R.id.compress_title)!!
        if (!showCompress) {
            compressContainer.visibility = View.GONE
            compressTitle.visibility = View.GONE
        }
        val input = view.findViewById<AppCompatEditText>(R.id.file_name)!!
        val passwordInput = view.findViewById<TextInputEditText>(R.id.password)!!
        val positiveAction: DialogActionButton =
            dialog.getActionButton(WhichButton.POSITIVE)
        val passwordCheckBox = view.findViewById<CheckBox>(R.id.password_protection)!!
        val grayScaleCB = view.findViewById<CheckBox>(R.id.gray_scale_cb)!!
        input.setText(preFillName)
        // The two watchers and the checkbox listener each re-check the same rule when their own
        // input changes, so the button state follows whichever of the three changed last.
        input.addTextChangedListener(
            FileNameWatcher(
                positiveAction,
                passwordCheckBox,
                passwordInput
            )
        )
        passwordInput.addTextChangedListener(
            PasswordWatcher(
                passwordCheckBox,
                positiveAction,
                input,
                job
            )
        )
        val passwordLayout = view.findViewById<TextInputLayout>(R.id.passwordlayout)!!
        val lowButton = view.findViewById<RadioButton>(R.id.radio_low)!!
        val mediumButton = view.findViewById<RadioButton>(R.id.radio_medium)!!
        val highButton = view.findViewById<RadioButton>(R.id.radio_high)!!
        val originalButton = view.findViewById<RadioButton>(R.id.radio_original)!!

        // Example: name "report" with an empty password. Checking the box shows the password field
        // and disables OK. Unchecking it enables OK again.
        passwordCheckBox.setOnCheckedChangeListener { _, checked ->
            togglePasswordLayout(passwordLayout, job, passwordCheckBox, checked)
            positiveAction.isEnabled = !TextUtils.isEmpty(input.text) &&
                (!checked || !TextUtils.isEmpty(passwordInput.text))
        }
        grayScaleCB.visibility = if (showGrayScale) View.VISIBLE else View.GONE
        grayScaleCB.setOnCheckedChangeListener { _, checked ->
            onGrayScaleChecked(
                job,
                grayScaleCB,
                checked
            )
        }
        // These four buttons keep at most one quality checked by clearing the other three in code.
        lowButton.setOnCheckedChangeListener { _, isChecked ->
            onLowQualityChecked(mediumButton, highButton, originalButton, lowButton, isChecked)
        }
        mediumButton.setOnCheckedChangeListener { _, isChecked ->
            onMediumQualityChecked(lowButton, highButton, originalButton, mediumButton, isChecked)
        }
        highButton.setOnCheckedChangeListener { _, isChecked ->
            onHighQualityChecked(lowButton, mediumButton, originalButton, highButton, isChecked)
        }
        // The default is set before the original button's listener is attached, so
        // onOriginalQualityChecked does not run for it.
        originalButton.isChecked = true
        originalButton.setOnCheckedChangeListener { _, isChecked ->
            onOriginalQualityChecked(lowButton, mediumButton, highButton, originalButton, isChecked)
        }
        positiveAction.setOnClickListener {
            onCompressConfirmed(
                input,
                compressContainer,
                lowButton,
                job,
                mediumButton,
                highButton,
                callback,
                dialog,
                it
            )

        }
        val negativeAction: DialogActionButton = dialog.getActionButton(WhichButton.NEGATIVE)
        dialog.show()
    }

    fun openFile(path: String, fileType: FileType) {
        // Enum identity picks the MIME string: e_PDF uses pdf_type, and every other type uses
        // txt_type.
        val typeName = context.getString(if (fileType === FileType.e_PDF) R.string.pdf_type else R.string.txt_type)
        viewFile(path, typeName)
    }

    /**
     * Only a missing handler is caught, and it turns into a snackbar. Any other exception from
     * startActivity still propagates.
     */
    fun startIntentSafely(intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CommonUtils.getInstance().showSnackbar(context, R.string.snackbar_no_pdf_app)
        }
    }

    /**
     * Opens the file in an external viewer through a FileProvider content URI rather than a raw
     * path.
     */
    fun viewFile(path: String, dataType: String) {
        val docFile = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        // NO_HISTORY keeps the viewer activity out of the back stack after the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        // getUriForFile throws IllegalArgumentException if the file is outside the paths
        // configured for this authority.
        val photoURI = FileProvider.getUriForFile(
            context,
            "com.example.pdfconverter",
            docFile
        )

        intent.setDataAndType(photoURI, dataType)
        // The read grant lets the receiving app open the content URI without holding storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        startIntentSafely(intent)
    }

    /**
     * A blank entry shows a snackbar and never reaches callback. Any other text is passed on as a
     * String.
     */
    fun showFileNameDialog(
        preFillName: String,
        ext: String,
        callback: (String) -> Unit
    ) {
        val dialog = MaterialDialog(context)
            .title(R.string.create_pdf)
            .message(R.string.enter_file_name)
            .cornerRadius(context.resources.getDimension(com.garnelia.pdfviewer.common.R.dimen.dialog_corner))
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)

        dialog.input(hint = context.getString(R.string.example),
            prefill = preFillName,
            callback = fun(_: MaterialDialog, text: CharSequence) {
                if (CommonUtils.getInstance().isBlank(text)) {
                    CommonUtils.getInstance().showSnackbar(context, R.string.snackbar_name_not_blank)
                } else {
                    callback.invoke(text.toString())
                }
            })

        dialog.show()
    }

    fun createFileUri(file: File) {
        val uri = FileProvider.getUriForFile(
            context,
            "com.example.pdfconverter",
            file
        )

        val uris: ArrayList<Uri?> = ArrayList()

        uris.add(uri)
    }

    fun printFile(file: File) {
        //create a new adapter instance
        val pda = PdfPrintAdapter(file)
        //get the print manager
        val printManager: PrintManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // creating a print job for our task
        printManager.print("office3 Document", pda, null)
    }

    /**
     * The same read grant covers every URI in EXTRA_STREAM. The shared type is always the PDF MIME
     * string, whatever the files contain.
     */
    fun shareFiles(uris: ArrayList<Uri>) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = context.getString(R.string.pdf_type)
        }

        // The chooser makes the user pick a target each time instead of using a saved default app.
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                context.resources.getString(R.string.share_chooser)
            )
        )
    }

    /**
     * Shows a dialog for a page range. OK starts disabled and is enabled only by the two page
     * watchers, and onSplitRangeConfirmed checks the range again before extracting.
     */
    fun showSplitDialog(path: String, output: String, pageCount: Int, pdfCreatedInterface: FileCallback) {
        val dialog = MaterialDialog(context)
            .title(R.string.split_pdf)
            .customView(R.layout.dialog_split)
            .cornerRadius(context.resources.getDimension(com.garnelia.pdfviewer.common.R.dimen.dialog_corner))
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)
        val view = dialog.getCustomView()
        val startText = view.findViewById<EditText>(R.id.start_page)!!
        val endText = view.findViewById<EditText>(R.id.end_page)!!
        val positiveAction: DialogActionButton =
            dialog.getActionButton(WhichButton.POSITIVE)
        positiveAction.isEnabled = false
        startText.addTextChangedListener(
            StartPageWatcher(
                endText,
                positiveAction,
                pageCount
            )
        )
        startText.hint = context.getString(R.string.pdf_start_page) + "(>=1)"
        // The hints show the valid bounds, for example "(<=12)" when pageCount is 12.
        endText.hint = context.getString(R.string.pdf_end_page) + "(<=" + pageCount + ")"

        endText.addTextChangedListener(
            EndPageWatcher(
                startText,
                positiveAction,
                pageCount
            )
        )
        positiveAction.setOnClickListener {
            onSplitRangeConfirmed(
                endText,
                startText,
                pageCount,
                this@FileUtils,
                dialog,
                path,
                output,
                pdfCreatedInterface,
                it
            )
        }
        dialog.show()
    }


    /**
     * Rule for the file-name field: an empty name always disables the button. A non-empty name
     * enables it, unless password protection is checked and the password is empty.
     */
    class FileNameWatcher(
        private val button: DialogActionButton,
        private val box: CheckBox,
        private val passwordText: TextInputEditText
    ) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (TextUtils.isEmpty(s)) {
                button.isEnabled = false
            } else {
                if (box.isChecked) {
                    button.isEnabled = !TextUtils.isEmpty(passwordText.text)
                } else {
                    button.isEnabled = true
                }
            }
        }
    }

    /**
     * Rule for the password field: while protection is checked, an empty password disables the
     * button and each non-empty password is copied into job.
     */
    class PasswordWatcher(
        private val box: CheckBox,
        private val button: DialogActionButton,
        private val text: AppCompatEditText,
        private val job: ConversionJob?
    ) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (box.isChecked) {
                if (TextUtils.isEmpty(s)) {
                    button.isEnabled = false
                } else {
                    // A non-empty password only changes the button when the name is also
                    // non-empty; with an empty name the button is left as it was.
                    if (!TextUtils.isEmpty(text.text)) {
                        button.isEnabled = !TextUtils.isEmpty(s)
                    }
                    job?.setPassword(s.toString())
                }
            } else {
                // With protection off, a non-empty name enables the button; nothing here disables
                // it.
                if (!TextUtils.isEmpty(text.text)) {
                    button.isEnabled = true
                }
            }
        }
    }

    /**
     * Re-evaluates the range when the start field changes. Empty or non-numeric input, or a start
     * below 1, leaves the button's state unchanged.
     */
    class StartPageWatcher(
        private val endText: EditText,
        private val button: DialogActionButton,
        private val pageCount: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val startText = s.toString()
            if (!TextUtils.isEmpty(startText)) {
                val startPage = startText.toIntOrNull() ?: return
                if (startPage > 0) {
                    val endTextStr = endText.text.toString()
                    if (!TextUtils.isEmpty(endTextStr)) {
                        val endPage = endTextStr.toIntOrNull() ?: return
                        // Enabled when end <= pageCount and start < end. With pageCount 10, start
                        // 3 and end 10 enable it; end 11 or start 10 with end 10 disable it.
                        button.isEnabled = endPage < pageCount + 1 && startPage + 1 <= endPage
                    }
                }
            }
        }
    }

    /**
     * Mirror of StartPageWatcher for the end field. It applies the same 1 <= start < end <=
     * pageCount rule once both fields parse as integers.
     */
    class EndPageWatcher(
        private val startText: EditText,
        private val button: DialogActionButton,
        private val pageCount: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val endText = s.toString()
            if (!TextUtils.isEmpty(endText)) {
                val endPage = endText.toIntOrNull() ?: return
                val startTextStr = startText.text.toString()
                if (!TextUtils.isEmpty(startTextStr)) {
                    val startText = startTextStr.toIntOrNull() ?: return
                    // Example with pageCount 5: start 1, end 5 is ready; start 2, end 2 is not,
                    // because the start must be strictly smaller than the end.
                    val isReady = 1 <= startText && startText < endPage && endPage < pageCount + 1
                    button.isEnabled = isReady
                }
            }
        }
    }

    /**
     * Chooses the MIME string openFile passes to viewFile.
     */
    enum class FileType {
        e_PDF, e_TXT
    }

    companion object {
        /**
         * Copies the checkbox state into job; without a job the checkbox has no effect.
         */
        private fun onGrayScaleChecked(job: ConversionJob?, buttonView: CompoundButton, isChecked: Boolean) {
            job?.setGrayScale(isChecked)
        }

        /**
         * Showing the password field and setting the job's password flag happen together, so the
         * field's visibility and the job's state stay in step.
         */
        private fun togglePasswordLayout(
            passwordLayout: TextInputLayout,
            job: ConversionJob?,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            if (isChecked) {
                passwordLayout.visibility = View.VISIBLE
                job?.setPasswordEnabled(true)
            } else {
                passwordLayout.visibility = View.GONE
                job?.setPasswordEnabled(false)
            }
        }

        /**
         * Reacts only to becoming checked. Unchecking fires this with false and does nothing, so
         * clearing the others cannot cascade back.
         */
        private fun onLowQualityChecked(
            mediumButton: RadioButton,
            highButton: RadioButton,
            originalButton: RadioButton,
            lowButton: RadioButton,
            isChecked: Boolean
        ) {
            if (isChecked) {
                mediumButton.isChecked = false
                highButton.isChecked = false
                originalButton.isChecked = false
            }
        }

        private fun onHighQualityChecked(
            lowButton: RadioButton,
            mediumButton: RadioButton,
            originalButton: RadioButton,
            highButton: RadioButton,
            isChecked: Boolean
        ) {
            if (isChecked) {
                lowButton.isChecked = false
                mediumButton.isChecked = false
                originalButton.isChecked = false
            }
        }

        private fun onMediumQualityChecked(
            lowButton: RadioButton,
            highButton: RadioButton,
            originalButton: RadioButton,
            mediumButton: RadioButton,
            isChecked: Boolean
        ) {
            if (isChecked) {
                lowButton.isChecked = false
                highButton.isChecked = false
                originalButton.isChecked = false
            }
        }

        private fun onOriginalQualityChecked(
            lowButton: RadioButton,
            mediumButton: RadioButton,
            highButton: RadioButton,
            originalButton: RadioButton,
            isChecked: Boolean
        ) {
            if (isChecked) {
                lowButton.isChecked = false
                mediumButton.isChecked = false
                highButton.isChecked = false
            }
        }

        /**
         * Reads the name, stores the compression in job, calls callback, then dismisses. The
         * callback runs while the dialog is still showing.
         */
        private fun onCompressConfirmed(
            input: AppCompatEditText,
            compressContainer: View,
            lowButton: RadioButton,
            job: ConversionJob?,
            mediumButton: RadioButton,
            highButton: RadioButton,
            callback: (String) -> Unit,
            dialog: MaterialDialog,
            view: View
        ) {

            val fileName = input.text.toString()
            // Low, medium and high map to "20", "60" and "75". Original, or a hidden compress
            // section, gives "100".
            if (compressContainer.visibility == View.VISIBLE) {
                if (lowButton.isChecked) {
                    job?.setCompression("20")
                } else if (mediumButton.isChecked) {
                    job?.setCompression("60")

                } else if (highButton.isChecked) {
                    job?.setCompression("75")
                } else  //original
                {
                    job?.setCompression("100")
                }
            } else job?.setCompression("100")
            callback.invoke(fileName)
            dialog.dismiss()
        }

        /**
         * Validates the typed range on its own, without trusting the watchers, then extracts pages
         * startPage to endPage inclusive.
         */
        private fun onSplitRangeConfirmed(
            endText: EditText,
            startText: EditText,
            pageCount: Int,
            utils: FileUtils,
            dialog: MaterialDialog,
            path: String,
            output: String,
            fileCallback: FileCallback,
            view: View
        ) {
            val endPage = endText.text.toString().toIntOrNull()
            val startPage = startText.text.toString().toIntOrNull()
            // Missing, non-numeric or out-of-bounds values show the error snackbar and keep the
            // dialog open.
            if (endPage == null || startPage == null || startPage < 1 || endPage > pageCount) {
                CommonUtils.getInstance().showSnackbar(utils.context, R.string.remove_pages_error)
                return
            }
            // Equal start and end fall to the error branch; only ranges of at least two pages
            // proceed.
            return if (startPage < endPage) {
                dialog.dismiss()
                val pages: MutableList<Int> = ArrayList()
                // Example: start 3 and end 5 give pages [3, 4, 5].
                for (pNo in startPage..endPage) {
                    pages.add(pNo)
                }
                // The dialog is already dismissed before extraction starts; the result arrives
                // through fileCallback.
                PdfEditor(utils.context).extractPagesAsync(path, output, pages, fileCallback)
            } else {
                CommonUtils.getInstance().showSnackbar(utils.context, R.string.remove_pages_error)
            }
        }
    }
}
