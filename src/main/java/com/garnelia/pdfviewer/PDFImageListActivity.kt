/*
 * Shows an editing grid in one of two modes and writes the result as a new PDF. A "path" extra
 * gives the pages of an existing PDF, and an "image_list" extra gives image file paths. onCreate
 * loads preferences, then init builds a ConversionJob from them and fills the grid: PDF pages load
 * on an IO coroutine, images through loadImages, and on success each path installs a
 * PdfImagesAdapter on the main thread. Dialogs reached from the floating menu and bottom sheet
 * change the shared pdfSettings, pageColor and pageNumberStyle fields. saveAsPdf later reads those
 * fields and reorders pages through PdfEditor in PDF mode or exports images through PdfExporter
 * otherwise, and both report back through onFinished.
 */
package com.garnelia.pdfviewer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.peltatec.freddie.photoeditor.PhotoEditActivity
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.garnelia.pdfviewer.common.CustomFlag
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.garnelia.pdfviewer.common.bean.IconBean
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.garnelia.pdfviewer.common.helpers.showSmall
import com.garnelia.pdfviewer.converter.util.FileUtils
import com.garnelia.pdfviewer.ui.home.FileListActivity
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.flag.FlagMode
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.BottomMenuDialogFragment
import app.dialog.ColorPickerDialog as ColorWheelDialog
import conversion.ConversionJob
import app.ui.binding.PdfImagesBinding
import pdfcore.DocumentMetadataReader
import app.docs.ext.ThemeManager
import app.docs.ext.addRecent
import app.docs.ext.getDocumentBean
import app.docs.ext.getThemeColor
import editor.util.getDrawableWithColor
import editor.util.mainHandler
import app.docs.ext.openPdfViewer
import app.ads4.BackgroundExecutor
import app.callback2.FileCallback
import app.filelist.PdfImagesAdapter
import app.picker.engine.PickerImageEngine
import app.iconlist.MenuAdapter
import app.ads.codes.NativeAdMapper as WrappedNativeAd
import app.config2.PageSizeDialog
import app.pdf.CommonUtils
import app.pdf.ImageScaleHelper
import app.pdf.PdfEditor
import app.pdf.PdfExporter
import app.pdf.PdfPreferences
import app.pdf.PdfRotateDialog
import app.ext.hideKeyboard
import app.docs.ext.dpToPx
import app.docs.ext.isTablet
import app.ext.ByteFormatter
import app.pdf.DialogUtils
import app.pdf.PagePosition

class PDFImageListActivity : BaseActivity(),
    View.OnClickListener, FileCallback, PdfImagesAdapter.ChangeCallback, PdfImagesAdapter.ItemClickListener {
    /**
     * Page reader for the open PDF. loadPdfPages sets it only when the activity is still alive,
     * and onDestroy clears it.
     */
    private var imageProcessor: DocumentMetadataReader? = null
    lateinit var binding: PdfImagesBinding
    /**
     * Path of the PDF being edited, or null in image mode. Many branches use its emptiness to
     * choose between the two modes.
     */
    private var path: String? = null
    var imageAdapter: PdfImagesAdapter? = null
    var fileUtils: FileUtils? = null
    private var pageSizeOption: PageSizeDialog? = null
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Target folder for saved and exported PDFs, copied from the stored storage location in init.
     */
    private var outputDir: String? = null
    private var processed = false
    private var pageColor = 0
    /**
     * Output settings built by initSettings and changed by the option dialogs. It is null until
     * initSettings runs, so the dialogs use safe calls on it.
     */
    private var pdfSettings: ConversionJob? = null
    private var dialog: MaterialDialog? = null
    /**
     * View id of the radio button chosen in the page-number dialog, or 0 before any choice. A
     * positive value makes the dialog reopen with that option checked.
     */
    private var pageNumberStyleId = 0
    private var pageNumberStyle: String? = null
    /**
     * Stored preferences, set in onCreate before init runs. initSettings dereferences it with !!,
     * so that order must stay.
     */
    private var document: PdfPreferences? = null
    private var nativeAd: WrappedNativeAd? = null
    /**
     * Guards enableDragReorder. The grid can be rebuilt many times, and attaching a second
     * ItemTouchHelper would handle every drag twice.
     */
    private var itemTouchAttached = false
    private var fileType: String? = null

    /**
     * Reads the launch extras and action set by the companion starters, prepares the settings and
     * menu, then picks a loading path. An image list always wins over a PDF path. With only a
     * path, a full-screen ad is requested and the pages load off the main thread.
     */
    private fun init() {
        val path = intent.getStringExtra("path")
        val action = intent.action
        this.path = path
        val imageListStrArray = intent.getStringArrayListExtra("image_list")
        this.fileType = intent.getStringExtra("file_type")
        if (TextUtils.isEmpty(path)) {
        }
        // document is non-null here because onCreate assigns it before calling init.
        outputDir = document?.storageLocation
        fileUtils = FileUtils(this)
        if (path != null) {
            supportActionBar?.title = File(path).name
            binding.pdfEditMenu.visibility = View.VISIBLE
            initSettings()
        } else {
            supportActionBar?.setTitle(com.garnelia.pdfviewer.converter.R.string.edit_images_text)
            binding.pdfEditMenu.visibility = View.VISIBLE
            initSettings()
        }
        setupFabMenu()
        if (imageListStrArray != null) {
            loadImages(imageListStrArray)
        } else if (path != null) {
            showFullAd()
            // The action string is passed along so that, once the pages are shown, loadPdfPages
            // can continue with a split, add-image or extract-image step.
            GlobalScope.launch(Dispatchers.IO) {
                loadPdfPages(this@PDFImageListActivity, path, action)
            }
        }
    }

    /**
     * Method is used to set border width in pdf.
     */
    private fun showBorderWidthDialog() {
        // Border width is accepted only as a whole number from 0 to 200. For example, "250" shows
        // an invalid-entry snackbar and "" throws NumberFormatException, which shows the same
        // snackbar. In both cases the dialog still closes and the previous width stays.
        val dialog =
            MaterialDialog(this)
                .title(R.string.border_width)
                .positiveButton(android.R.string.ok)
                .negativeButton(android.R.string.cancel)
                .customView(com.garnelia.pdfviewer.converter.R.layout.dialog_border_image)
        val positive = dialog.getActionButton(WhichButton.POSITIVE)
        positive.setOnClickListener { v ->
            val dialog1 = dialog.getCustomView()
            val borderWidthEditText = dialog1.findViewById<EditText>(com.garnelia.pdfviewer.converter.R.id.border_width)
            try {
                val width = borderWidthEditText.text.toString().toInt()
                if (width > 200 || width < 0) {
                    CommonUtils.getInstance().showSnackbar(this, com.garnelia.pdfviewer.converter.R.string.invalid_entry)
                } else {
                    pdfSettings?.borderWidth = width
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CommonUtils.getInstance().showSnackbar(this, com.garnelia.pdfviewer.converter.R.string.invalid_entry)
            }
            val checkBox = dialog1.findViewById<CheckBox>(com.garnelia.pdfviewer.converter.R.id.cbSetDefault)
            val isBorderForEachImage = checkBox.isChecked
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Click handler for views registered through setupFabButton. Only the add-image id is acted
     * on.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.action_add_image -> pickImages()
        }
    }

    /**
     * Collects four margins and passes them to the job in the order top, bottom, right, left. A
     * blank or non-numeric field becomes 0 through parseIntOrDefault, so an empty dialog resets
     * all margins to zero.
     */
    private fun showMarginsDialog() {
        val dialog = MaterialDialog(this)
            .title(R.string.add_margins)
            .customView(com.garnelia.pdfviewer.converter.R.layout.add_margins_dialog)
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)
        dialog.getActionButton(WhichButton.POSITIVE).setOnClickListener { v ->
            val view = dialog.getCustomView()
            val topMarginEditText = view.findViewById<EditText>(com.garnelia.pdfviewer.converter.R.id.topMarginEditText)
            val bottomMarginEditText = view.findViewById<EditText>(com.garnelia.pdfviewer.converter.R.id.bottomMarginEditText)
            val rightMarginEditText = view.findViewById<EditText>(com.garnelia.pdfviewer.converter.R.id.rightMarginEditText)
            val leftMarginEditText = view.findViewById<EditText>(com.garnelia.pdfviewer.converter.R.id.leftMarginEditText)
            val topMargin = CommonUtils.getInstance()
                .parseIntOrDefault(topMarginEditText.text, 0)
            val bottomMargin = CommonUtils.getInstance()
                .parseIntOrDefault(bottomMarginEditText.text, 0)
            val rightMargin = CommonUtils.getInstance()
                .parseIntOrDefault(rightMarginEditText.text, 0)
            val leftMargin = CommonUtils.getInstance()
                .parseIntOrDefault(leftMarginEditText.text, 0)
            pdfSettings?.setMargins(topMargin, bottomMargin, rightMargin, leftMargin)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Opens the Matisse picker for up to 1000 images, with camera capture stored through the app's
     * file provider authority. The request code 10001 must match the check in onActivityResult,
     * which receives the chosen paths.
     */
    private fun pickImages() {
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.garnelia.pdfviewer.provider"))
            .theme(com.garnelia.pdfviewer.converter.R.style.CustomTheme)
            .maxSelectable(1000)
            .imageEngine(PickerImageEngine())
            .forResult(10001)
    }

    /**
     * Lets the user pick one of three page-number formats, store it as the default, or remove
     * numbering.
     */
    private fun showPageNumbersDialog() {
        val view = layoutInflater.inflate(com.garnelia.pdfviewer.converter.R.layout.add_pgnum_dialog, null)
        val pageXofNRadioButton = view.findViewById<RadioButton>(com.garnelia.pdfviewer.converter.R.id.page_num_opt1)
        val xofNRadioButton = view.findViewById<RadioButton>(com.garnelia.pdfviewer.converter.R.id.page_num_opt2)
        val xRadioButton = view.findViewById<RadioButton>(com.garnelia.pdfviewer.converter.R.id.page_num_opt3)
        val radioGroup = view.findViewById<RadioGroup>(com.garnelia.pdfviewer.converter.R.id.radioGroup)
        val addNumbersCheckBox = view.findViewById<CheckBox>(com.garnelia.pdfviewer.converter.R.id.set_as_default)
        // Restores the last choice. Clearing first keeps the RadioGroup from holding two checked
        // ids.
        if (pageNumberStyleId > 0) {
            addNumbersCheckBox.isChecked = true
            radioGroup.clearCheck()
            radioGroup.check(pageNumberStyleId)
        }
        val dialog = MaterialDialog(this)
            .title(com.garnelia.pdfviewer.converter.R.string.choose_page_number_style)
            .customView(0, view)
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)
            .neutralButton(com.garnelia.pdfviewer.converter.R.string.remove_dialog)
        // If no option is checked, checkedRadioButtonId is -1, none of the branches match, and
        // pageNumberStyle keeps its previous value. The checkbox only decides whether that style
        // is also saved to preferences. startPdfProcessing reads the field in either case.
        dialog.getActionButton(WhichButton.POSITIVE).setOnClickListener { v ->
            pageNumberStyleId = radioGroup.checkedRadioButtonId
            if (pageNumberStyleId == pageXofNRadioButton.id) {
                pageNumberStyle = "pg_num_style_page_x_of_n"
            } else if (pageNumberStyleId == xofNRadioButton.id) {
                pageNumberStyle = "pg_num_style_x_of_n"
            } else if (pageNumberStyleId == xRadioButton.id) {
                pageNumberStyle = "pg_num_style_x"
            }
            if (addNumbersCheckBox.isChecked) {
                document!!.pageNumberStyle = pageNumberStyle
            } else {
                document!!.pageNumberStyle = null
            }
            dialog.dismiss()
        }
        // Removing numbering clears the field and the job but leaves the dialog open, so the user
        // can still pick a new style.
        dialog.getActionButton(WhichButton.NEUTRAL).setOnClickListener { v ->
            pageNumberStyle = null
            pdfSettings?.setPageNumberStyle(null)
            radioGroup.clearCheck()
        }
        dialog.show()
    }

    /**
     * Enables long-press dragging in every direction to reorder grid items. Swiping is turned off
     * by passing 0 as the swipe flags.
     */
    private fun enableDragReorder() {
        if (itemTouchAttached) return
        itemTouchAttached = true
        val callback: ItemTouchHelper.Callback =
            object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
                0
            ) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Each drag step moves one item to the target's adapter position, so a long
                    // drag becomes a series of single-slot moves.
                    imageAdapter?.moveItem(
                        viewHolder.absoluteAdapterPosition,
                        target.absoluteAdapterPosition
                    )
                    return true
                }

                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
                    // no-op
                }
            }
        ItemTouchHelper(callback).attachToRecyclerView(binding.dataList)
        // When the finger lifts, the adapter is asked to refresh after the drag. Returning false
        // lets the RecyclerView and ItemTouchHelper still receive the event.
        binding.dataList.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                imageAdapter?.scheduleRefresh()
            }
            false
        }
    }

    /**
     * Quality must be a whole number from 0 to 100. For example, "75" is stored as the string "75"
     * and closes the dialog, while "101" or "abc" shows an invalid-entry snackbar and keeps the
     * dialog open.
     */
    private fun showCompressionDialog() {
        val dialog1 = MaterialDialog(this)
            .title(R.string.image_compress)
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)
            .customView(com.garnelia.pdfviewer.converter.R.layout.compress_image_dialog)
            .positiveButton(android.R.string.ok)
        dialog1.getActionButton(WhichButton.POSITIVE).setOnClickListener { view ->
            val compressionEditText = dialog1.getCustomView()
                .findViewById<EditText>(com.garnelia.pdfviewer.converter.R.id.quality)
            val checkBox =
                dialog1.getCustomView().findViewById<CheckBox>(com.garnelia.pdfviewer.converter.R.id.cbSetDefault)
            try {
                val imageCompression = compressionEditText.text.toString().toInt()
                if (imageCompression > 100 || imageCompression < 0) {
                    CommonUtils.getInstance().showSnackbar(this, com.garnelia.pdfviewer.converter.R.string.invalid_entry)
                } else {
                    dialog1.dismiss()
                    pdfSettings?.setCompression(imageCompression.toString())
                    checkBox.isChecked
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CommonUtils.getInstance().showSnackbar(this, com.garnelia.pdfviewer.converter.R.string.invalid_entry)
            }
        }
        dialog1.show()
    }

    /**
     * Default file name is a timestamp from ByteFormatter. The emptiness of path is passed to the
     * create dialog for both of its flags, so PDF mode and image mode get different dialog
     * options.
     */
    private fun saveAsPdf() {
        val fileName = ByteFormatter.formatTimestamp(System.currentTimeMillis())
        val pdfExt = getString(com.garnelia.pdfviewer.converter.R.string.pdf_ext)
        if (fileUtils != null) {
            fileUtils!!.showCreatePdfDialog(
                fileName,
                pdfExt,
                pdfSettings,
                TextUtils.isEmpty(path), TextUtils.isEmpty(path)
            ) { itemName: String ->
                if (!TextUtils.isEmpty(path)) {
                    if (imageAdapter == null) {
                        Toast.makeText(
                            this@PDFImageListActivity,
                            R.string.unknown_error_occurred,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        showProcessingDialog()
                        val images = imageAdapter!!.pageList
                        val pdfGenerator2 = PdfEditor(this@PDFImageListActivity)
                        // Name clash handling: if "scan.pdf" already exists in outputDir, the
                        // output becomes "scan_<timestamp>.pdf", so existing files are not
                        // overwritten.
                        var outputFile = File(outputDir, itemName + pdfExt)
                        if (outputFile.exists()) {
                            val fmt = ByteFormatter.formatTimestamp(System.currentTimeMillis())
                            outputFile = File(outputDir, itemName + "_" + fmt + pdfExt)
                        }
                        // Rotations are taken per page from the adapter. The password entered in
                        // the dialog, when protection is checked, encrypts the output.
                        pdfGenerator2.reorderPagesAsync(
                            path!!, outputFile.absolutePath, ArrayList(
                                images
                            ), imageAdapter!!.pageRotations,
                            if (pdfSettings?.isPasswordProtected() == true) pdfSettings?.getPassword() else null,
                            this@PDFImageListActivity
                        )
                    }
                } else {
                    startPdfProcessing(itemName)
                }
            }
        }
    }

    /**
     * Sends one image to the photo editor. The edited result comes back through the launcher set
     * up in registerResultLauncher, which swaps in the new path.
     */
    private fun editImage(outputPdf: String) {
        val intent = Intent(this, PhotoEditActivity::class.java)
        intent.putExtra("path", outputPdf)
        intent.action = "action_edit_pdf_image"
        activityResultLauncher.launch(intent)
    }

    /**
     * Opens the split dialog for the current PDF. It offers up to the number of pages in the
     * adapter, and the default target file is named by a timestamp. It needs an adapter with a
     * page list, so it is only called after loadPdfPages has installed one.
     */
    private fun convertToPdf() {
        if (path == null) {
            return
        }
        val fmt = ByteFormatter.formatTimestamp(System.currentTimeMillis())
        val file = File(outputDir, fmt + getString(com.garnelia.pdfviewer.converter.R.string.pdf_ext))
        val maxIterations = imageAdapter!!.pageList!!.size
        FileUtils(this).showSplitDialog(path!!, file.absolutePath, maxIterations, this)
    }

    /**
     * Builds a unique output path next to the stored location. Every ".pdf" or ".PDF" substring is
     * removed from the name. For example, "Report.pdf" becomes "Report_1700000000000.pdf" when
     * currentTimeMillis is 1700000000000.
     */
    private fun buildOutputPath(): String {
        val storageLocation = PdfPreferences.getInstance(this).storageLocation
        var pdfName = File(path).name
        pdfName = pdfName.replace(".pdf", "")
        pdfName = pdfName.replace(".PDF", "")
        val fileDirPath =
            File(storageLocation, pdfName + "_" + System.currentTimeMillis() + ".pdf")
                .absolutePath
        if (imageAdapter != null && imageAdapter!!.pageList != null) {
            PdfEditor(this)
        }
        return fileDirPath
    }

    /**
     * Computes the output path on BackgroundExecutor and handles the result in the callback. On
     * success it toasts the path and attaches a "view" action that records the file in recents and
     * opens it in the viewer.
     */
    private fun showCreatePdfDialog() {
        BackgroundExecutor.instance
            .executeCallable(
                { buildOutputPath() }, object : BackgroundExecutor.ResultCallback<String> {
                    public override fun onSuccess(result: String) {
                        val pdf = File(result)
                        val pdfBean = getDocumentBean(pdf)
                        Toast.makeText(this@PDFImageListActivity, result, Toast.LENGTH_SHORT)
                            .show()
                        val snackbar =
                            CommonUtils.getInstance()
                                .makeSnackbar(this@PDFImageListActivity, R.string.create_pdf)
                        snackbar.setAction(R.string.view_pdf) { v ->
                            addRecent(pdfBean)
                            openPdfViewer(this@PDFImageListActivity, result)
                        }
                    }

                    public override fun onStart() {
                    }

                    public override fun onError(e: Exception?) {}
                })
    }

    /**
     * Handles results from the photo editor and the file picker, both launched through
     * activityResultLauncher. onCreate registers it after init has run.
     */
    private fun registerResultLauncher() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                val intent = result.data
                var path: Uri? = null
                if (intent != null) {
                    path = intent.data
                }
                if (result.resultCode == RESULT_OK) {
                    var sp: String? = null
                    val data = result.data
                    if (data != null) {
                        sp = data.getStringExtra("source_path")
                    }
                    var tp: String? = null
                    val data1 = result.data
                    if (data1 != null) {
                        tp = data1.getStringExtra("target_path")
                    }
                    if (imageAdapter != null) {
                        val iml = imageAdapter!!.imageList
                        var `in` = -1
                        if (iml != null) {
                            // The editor reports which image it changed as source_path. That path
                            // is found in the current list and replaced by target_path. An unknown
                            // source path gives -1 and nothing changes. A match requires
                            // target_path to be present.
                            `in` = iml.indexOf(sp)
                        }
                        if (`in` > -1 && `in` < iml!!.size) {
                            iml[`in`] = tp!!
                            // onChanged rebuilds the grid so the replaced image is shown.
                            onChanged()
                        }
                    }
                }
            }
    }

    /**
     * VIP users get no ad space. For others, each loaded ad replaces the previous one, which is
     * destroyed first, so at most one native ad is held and onDestroy frees it.
     */
    private fun loadNativeAd() {
        val isVip = MainApplication.getInstance().isVip()
        if (isVip) {
            binding.adContainer.visibility = View.GONE
        } else {
            binding.adContainer.visibility = View.VISIBLE
            AdHelper.getInstance(this).getNativeAd(com.garnelia.pdfviewer.common.R.string.pdf_image_list_native_ad) { wrappedNativeAd: WrappedNativeAd ->
                try {
                    if (nativeAd != null) {
                        nativeAd!!.destroy()
                    }
                    nativeAd = wrappedNativeAd
                    binding.adContainer.hideShimmer()
                    val view =
                        binding.adContainer.findViewById<View>(R.id.ad_include)
                    showSmall(wrappedNativeAd, view)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Appends the given paths to iml, then installs a new two-column image adapter over it. A
     * non-empty file_type extra asks the adapter for full-size images.
     */
    private fun loadImages(imageListStrArray: List<String>?) {
        if (imageListStrArray != null && !imageListStrArray.isEmpty()) {
            iml.addAll(imageListStrArray)
        }
        val recover = !TextUtils.isEmpty(fileType)
        binding.dataList.layoutManager = GridLayoutManager(this, 2)
        // The IO coroutine only switches straight back to Main, so the adapter is created on the
        // main thread, after the current work there finishes.
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                initImageAdapter(this@PDFImageListActivity, recover)
            }
        }
    }

    /**
     * Editing is only offered when the adapter has an image list. In PDF page mode the adapter is
     * built without one, so a tap does nothing here.
     */
    override fun onItemClick(item: View, position: Int) {
        val images = imageAdapter?.imageList
        if (images != null) {
            editImage(images[position])
        }
    }

    /**
     * Image paths shown in image mode. The image adapter is built over this list, and
     * startPdfProcessing exports from it.
     */
    val iml: ArrayList<String> = ArrayList()
    /**
     * Rebuilds the grid from the adapter's current image order. The list is copied before being
     * cleared so that loadImages can append the same paths back in the new order.
     */
    override fun onChanged() {
        if (imageAdapter != null && imageAdapter!!.imageList != null) {
            val `is` = ArrayList<String>()
            `is`.addAll(imageAdapter!!.imageList!!.toList())
            imageAdapter!!.imageList!!.clear()
            loadImages(`is`)
        }
    }

    /**
     * Releases what this screen owns: the PDF reader, PdfEditor's image cache from extraction, and
     * the native ad. Passing null removes every pending callback and message on mainHandler,
     * including ones not posted from here.
     */
    override fun onDestroy() {
        if (imageProcessor != null) {
            imageProcessor!!.clear()
        }
        if (pdfGenerator != null) {
            pdfGenerator!!.clearImageCacheMaybeAsync()
        }
        mainHandler.removeCallbacksAndMessages(null)
        if (nativeAd != null) {
            nativeAd!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Shared callback for reorder, export and split work started from this screen. It always hides
     * the processing dialog first.
     */
    override fun onFinished(success: Boolean, outPdf: String) {
        // On success, opens the produced PDF and closes this screen.
        hideProcessingDialog()
        if (!success) {
            Toast.makeText(this, R.string.unknown_error_occurred, Toast.LENGTH_SHORT).show()
            return
        }
        ContainerActivity.openPdfResult(this, outPdf)
        finish()
    }

    override fun onStarted() {
    }

    /**
     * Set only for the extract-image action, so onDestroy can clear the cache it fills.
     */
    private var pdfGenerator: PdfEditor? = null
    private var defaultMarginLeft = 50
    private var defaultMarginTop = 38
    private var defaultMarginBottom = 50
    private var defaultMarginRight = 38
    /**
     * Starts a fresh ConversionJob from the stored preferences. Encryption and compression start
     * off, and margins start at zero whatever was stored. The stored scale type is written to the
     * shared ImageScaleHelper, and startPdfProcessing reads it back from there.
     */
    private fun initSettings() {
        pdfSettings = ConversionJob()
        pdfSettings!!.borderWidth = document!!.imageBorderText
        pdfSettings!!.setCompression(document!!.compression.toString())
        pdfSettings!!.setPageSize(document!!.pageSize)
        pdfSettings!!.setEncrypted(false)
        pdfSettings!!.setCompressed(false)
        pdfSettings!!.setMasterPassword(document!!.masterPassword)
        ImageScaleHelper.instance.scaleType = document!!.scaleType
        pdfSettings!!.setMargins(0, 0, 0, 0)
        pageNumberStyle = document!!.pageNumberStyle
        pageColor = document!!.pageColor
        pageSizeOption = PageSizeDialog(this)
    }

    /**
     * Sets or removes the master password. Setting one also turns on encryption, and removing it
     * turns encryption off. A blank entry is refused with a snackbar.
     */
    private fun showPasswordDialog() {
        val dialog = MaterialDialog(this)
            .title(com.garnelia.pdfviewer.converter.R.string.change_master_pwd)
            .customView(com.garnelia.pdfviewer.converter.R.layout.custom_dialog)
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)
            .neutralButton(com.garnelia.pdfviewer.converter.R.string.remove_dialog)
        val positiveAction = dialog.getActionButton(WhichButton.POSITIVE)
        val neutralAction = dialog.getActionButton(WhichButton.NEUTRAL)
        val passwordEditText = dialog.getCustomView()
            .findViewById<EditText>(com.garnelia.pdfviewer.converter.R.id.password)
        passwordEditText.setText(pdfSettings?.masterPassword)
        // The watcher enables OK only when the trimmed text is non-empty. It is added after the
        // field is pre-filled, so the pre-fill itself does not trigger it.
        passwordEditText.addTextChangedListener(ButtonEnablingTextWatcher(positiveAction))
        positiveAction.setOnClickListener { v ->
            if (CommonUtils.getInstance().isBlank(passwordEditText.text)) {
                CommonUtils.getInstance().showSnackbar(
                    this,
                    com.garnelia.pdfviewer.converter.R.string.snackbar_password_cannot_be_blank
                )
            } else {
                pdfSettings?.setMasterPassword(passwordEditText.text.toString())
                pdfSettings?.setEncrypted(true)
                dialog.dismiss()
            }
        }
        // The remove action is wired only when a password already exists.
        if (CommonUtils.getInstance().isNotBlank(pdfSettings?.masterPassword)) {
            neutralAction.setOnClickListener { v ->
                pdfSettings?.setMasterPassword(null)
                pdfSettings?.setEncrypted(false)
                dialog.dismiss()
                CommonUtils.getInstance()
                    .showSnackbar(this, com.garnelia.pdfviewer.converter.R.string.password_remove)
            }
        }
        dialog.show()
        // Disabled after show, so OK stays off until the user edits the field, even when it was
        // pre-filled.
        positiveAction.isEnabled = false
    }

    /**
     * Opens the file list in pick mode, with file type 4, through the shared result launcher.
     */
    private fun pickPdfFile() {
        val fileListIntent = Intent(this, FileListActivity::class.java)
        fileListIntent.putExtra("file_type", 4)
        fileListIntent.action = Intent.ACTION_PICK
        fileListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityResultLauncher.launch(fileListIntent)
    }

    /**
     * Theme and stored mode are applied before the layout is inflated so that they take effect.
     * document must be set before init, which reads it during initSettings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.applyStoredThemeMode(this)
        if (!ThemeManager.isDarkMode())
            setTheme(R.style.AppTheme_Purple_700)
        binding = PdfImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        hideKeyboard(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        document = PdfPreferences.getInstance(this)
        init()
        loadNativeAd()
        registerResultLauncher()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_images, menu)
        // Rotation applies to PDF pages, so it is shown only when a path is present.
        menu.findItem(R.id.action_rotate).isVisible = !TextUtils.isEmpty(path)
        ByteFormatter.styleMenu(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                saveAsPdf()
                return true
            }

            R.id.action_rotate -> {
                if (path != null) {
                    // The chosen angle is applied by the adapter to the currently selected pages.
                    // saveAsPdf later passes those rotations to PdfEditor.
                    PdfRotateDialog(this).showAngleDialog { angle ->
                        imageAdapter?.rotateSelected(angle)
                    }
                }
                return true
            }

            android.R.id.home -> {
                finish()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The floating menu acts as a single button. Expanding it picks images in PDF mode, and in
     * image mode it opens the options sheet. It collapses again after the picker returns or the
     * sheet is destroyed.
     */
    private fun setupFabMenu() {
        binding.pdfEditMenu.setOnFloatingActionsMenuUpdateListener(object :
            FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun onMenuExpanded() {
                if (!TextUtils.isEmpty(path)) {
                    pickImages()
                } else {
                    showMoreOptions()
                }
            }

            override fun onMenuCollapsed() {
                // no-op
            }
        })
    }

    /**
     * Tints the icon with the theme's menu icon color and routes clicks to onClick.
     */
    private fun setupFabButton(button: FloatingActionButton, iconRes: Int) {
        button.setIconDrawable(resources.getDrawableWithColor(iconRes, getThemeColor(this, R.attr.menuIconColor)))
        button.visibility = View.VISIBLE
        button.setOnClickListener(this)
    }

    /**
     * Bottom sheet that dispatches each icon id to the dialog that changes the matching setting.
     */
    private fun showMoreOptions() {
        val menuSheet = BottomMenuDialogFragment()
        menuSheet.enableGridMode()
        menuSheet.setDestroyCallback(object : BottomMenuDialogFragment.DestroyCallback {
            override fun onDestroy() {
                binding.pdfEditMenu.collapse()
            }

        })
        menuSheet.setOnMenuAction(object : MenuAdapter.OnMenuActionListener {
            override fun onMenuAction(documentData: IconBean) {
                val actionId = documentData.iconId
                when (actionId) {
                    R.id.action_page_numbers -> showPageNumbersDialog()
                    R.id.action_add_password -> showPasswordDialog()
                    R.id.action_add_image -> pickImages()
                    R.id.action_page_color -> showColorWheel()
                    R.id.action_page_size -> {
                        // Page size picked here is read back through PageSizeDialog.pageSize in
                        // startPdfProcessing.
                        pageSizeOption?.showDialog(false)
                    }

                    R.id.action_scale_type -> {
                        ImageScaleHelper.instance.showScaleTypeDialog(
                            this@PDFImageListActivity,
                            true
                        )
                    }

                    R.id.action_border_width -> showBorderWidthDialog()
                    R.id.action_add_margins -> showMarginsDialog()
                    R.id.action_image_compression -> showCompressionDialog()
                }
            }
        })
        menuSheet.show(supportFragmentManager, "bottom_sheet")
    }

    /**
     * Color picker that starts at white and remembers its state under a fixed preference name. OK
     * stores the chosen ARGB color in pageColor and logs its hex code.
     */
    private fun showPageColorPicker() {
        val flag = CustomFlag(this, com.garnelia.pdfviewer.common.R.layout.layout_flag)
        flag.setFlagMode(FlagMode.FADE)
        val builder = ColorPickerDialog.Builder(this)
            .setTitle(R.string.page_color)
            .setPreferenceName("MyColorPickerDialog")
        builder.colorPickerView.setInitialColor(Color.WHITE)
        builder.setPositiveButton(
            getString(android.R.string.ok),
            ColorEnvelopeListener { envelope: ColorEnvelope, fromUser: Boolean ->
                pageColor = envelope.color
                val hexCode = envelope.hexCode
                Log.d("pdf", "hexCode=" + hexCode + "_" + (envelope.color))
            })
            .setNegativeButton(
                getString(android.R.string.cancel)
            ) { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)
            .setBottomSpace(12)
        builder.colorPickerView.setFlagView(flag)
        builder.show()
    }

    /**
     * Receives the Matisse picker result for request 10001. The first batch builds the image
     * adapter, and later batches are appended to the existing one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.pdfEditMenu.collapse()
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            val images = Matisse.obtainPathResult(data)
            val imageList1 = ArrayList<String>()
            imageList1.addAll(images)
            if (imageAdapter == null) {
                loadImages(imageList1)
            } else {
                imageAdapter!!.addImageList(imageList1)
            }
        }
    }

    /**
     * Color wheel that starts at white. The chosen color replaces pageColor, which the image
     * export applies to the pages.
     */
    private fun showColorWheel() {
        ColorWheelDialog(
            this,
            Color.WHITE,
            true,
            true,
            -1
        ) { positiveAction: Boolean, colorSelected: Int ->
            this.pageColor = colorSelected
        }
    }

    private fun showFullAd() {
        AdHelper.getInstance(this@PDFImageListActivity).showFullAd(
            this@PDFImageListActivity,
            com.garnelia.pdfviewer.common.R.string.pdf_image_full_ad
        )
    }

    /**
     * Exports the image list as a PDF. The parameter is the chosen file name and hides the path
     * field. It copies the current page size, scale type, page-number style, font and page color
     * into the job before handing it to PdfExporter with per-image rotations. The result arrives
     * in onFinished.
     */
    private fun startPdfProcessing(path: String) {
        if (imageAdapter == null) {
            return
        }
        val settings = pdfSettings
        if (settings != null) {
            settings.setImages(iml)
            settings.setPageSize(PageSizeDialog.pageSize)
            settings.setScaleType(ImageScaleHelper.instance.scaleType)
            settings.setPageNumberStyle(pageNumberStyle)
            settings.setFontFamily(document?.fontFamily)
            settings.setPageColor(pageColor)
            settings.setFileName(path)
            showProcessingDialog()
            val imageRotations = imageAdapter!!.imageRotations
            val instance = PdfExporter.getInstance()
            // outputDir comes from preferences in init. The !! stops the export with an exception
            // if that location was never set.
            instance.startExport(settings, outputDir!!, imageRotations, this)
        }
    }

    /**
     * Entry points for other screens. Each sets the extras and action that init and loadPdfPages
     * read.
     */
    companion object LAUNCHER {
        const val MODE_ZERO: Int = 0
        const val MODE_ONE: Int = 1
        const val MODE_TWO: Int = 2
        const val MODE_THREE: Int = 3
        var selectedSortMode: Int = 0

        /**
         * Opens a PDF for page reordering with no follow-up step.
         */
        fun startWithPath(context: Context, path: String) {
            val intent = Intent(context, PDFImageListActivity::class.java)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }

        /**
         * Opens image mode with the given paths, which are read in init as "image_list".
         */
        fun startWithImages(context: Context, imagePaths: ArrayList<String>) {
            val intent = Intent(context, PDFImageListActivity::class.java)
            intent.putStringArrayListExtra("image_list", imagePaths)
            context.startActivity(intent)
        }

        /**
         * Opens a PDF and then the image picker, so new images can be added after the pages.
         */
        fun startAddImage(context: Context, pdfPath: String) {
            val intent = Intent(context, PDFImageListActivity::class.java)
            intent.putExtra("path", pdfPath)
            intent.action = "action_add_image"
            context.startActivity(intent)
        }

        /**
         * Opens a PDF and then extracts its images into the grid.
         */
        fun startExtractImage(context: Context, pdfPath: String) {
            val intent = Intent(context, PDFImageListActivity::class.java)
            intent.putExtra("path", pdfPath)
            intent.action = "action_extract_image"
            context.startActivity(intent)
        }

        /**
         * Opens a PDF and then its split dialog.
         */
        fun startSplitPdf(context: Context, path: String) {
            val intent = Intent(context, PDFImageListActivity::class.java)
            intent.putExtra("path", path)
            intent.action = "action_split_pdf"
            context.startActivity(intent)
        }


    }


    /**
     * Builds the two-column image adapter over iml. Tile width is the screen width less outer
     * padding and per-column padding, split into columns. For example, with 1080 px and dpToPx
     * giving 24 px for 8 dp, (1080 - 24 - 24*2) / 2 = 504 px.
     */
    private fun initImageAdapter(activity: PDFImageListActivity, needImageFullSize: Boolean) {
        val screenWidth: Int = ByteFormatter.getScreenWidth(activity)
        val paddingWidth: Int = dpToPx(activity, 8)
        val imagePadding: Int = dpToPx(activity, 8)
        val nColumnsPortrait = 2
        val pageImageWidth: Int = (screenWidth - paddingWidth - imagePadding * nColumnsPortrait) / nColumnsPortrait

        val adapter = PdfImagesAdapter(activity, pdfCore = null, pdfPath = null, pageImageWidth, pageList = null, iml, needImageFullSize)
        adapter.setItemClickListener(activity)
        imageAdapter = adapter
        imageAdapter?.setChangeCallback(activity)
        binding.dataList.adapter = adapter

        enableDragReorder()
        // Registered again after each rebuild. enableDragReorder is guarded, so drag handling is
        // attached once.
        setupFabMenu()
        dismissLoading()
    }


    /**
     * Opens the PDF at the path held in password, builds one-based page positions, and shows them
     * in a grid. It runs on IO and switches to Main for every view change. A missing file shows a
     * reminder that closes the screen. Any exception shows an error toast.
     */
    private suspend fun loadPdfPages(activity: PDFImageListActivity,  password: String?, action: String?) {
        val fileToConvert = File(password)
        if (!fileToConvert.exists()) {
            withContext(Dispatchers.Main) {

                DialogUtils.showRemindDialog(activity, com.garnelia.pdfviewer.converter.R.string.warning, com.garnelia.pdfviewer.converter.R.string.pdf_does_not_exist_message) {
                    activity.finish()
                }
            }
            return
        }
        try {
            val imageToPdf = DocumentMetadataReader(password!!)
            val pagePositionList: MutableList<PagePosition> = java.util.ArrayList<PagePosition>()
            // The count is shifted by one so the range covers pages 1..N. For example, 5 pages
            // give totalPage 6 and positions 1 to 5.
            val totalPage = imageToPdf.getPageCount() + 1
            for (i in 1 until totalPage) {
                pagePositionList.add(PagePosition(i))
            }
            // If the screen was destroyed during the read, the reader is cleared here because
            // onDestroy has already run. Otherwise the activity takes ownership and clears it
            // later.
            val destroyed = withContext(Dispatchers.Main) {
                if (activity.isDestroyed) {
                    imageToPdf.clear()
                    true
                } else {
                    activity.imageProcessor = imageToPdf
                    false
                }
            }
            if (destroyed) return
            // Portrait pages use 3 columns on phones and 6 on tablets. Only the first page's shape
            // is checked.
            var nColumns = if (isTablet(activity)) 6 else 3
            if (imageToPdf.getPageCount() > 0) {
                val pageItem = imageToPdf.getPageSize(0)
                // Pages wider than tall get fewer columns
                if (pageItem.getWidth() > pageItem
                        .getHeight()
                ) {
                    nColumns = if (isTablet(activity)) 4 else 2
                }
            }
            withContext(Dispatchers.Main) {
                activity.binding.dataList.setLayoutManager(
                    GridLayoutManager(
                        activity,
                        nColumns
                    )
                )
                val screenWidth: Int = ByteFormatter.getScreenWidth(activity)
                val paddingWidth: Int = dpToPx(activity, 8)
                val imagePadding: Int = dpToPx(activity, 8)
                // Tile width example: 1080 px with 24 px padding and 3 columns gives (1080 - 24 -
                // 72) / 3 = 328 px.
                val pageImageWidth: Int =
                    (screenWidth - paddingWidth - imagePadding * nColumns) / nColumns
                val adapter = PdfImagesAdapter(
                    activity,
                    imageToPdf,
                    password!!,
                    pageImageWidth,
                    pagePositionList,
                    imageList = null,
                    false
                )
                activity.imageAdapter = adapter
                activity.binding.dataList.setAdapter(adapter)
                activity.enableDragReorder()
                activity.dismissLoading()
                // Follow-up steps run only after the grid exists, because both the split dialog
                // and the image insertion need the page adapter.
                if (action == "action_split_pdf") {
                    activity.convertToPdf()
                } else if (action == "action_add_image") {
                    // The picked images are added after the pages, as the add-image button does.
                    activity.pickImages()
                } else if (action == "action_extract_image") {
                    // The images are written to PdfEditor's image cache, which onDestroy clears,
                    // and the grid then shows them.
                    activity.pdfGenerator = PdfEditor(activity)
                    activity.pdfGenerator!!.extractImagePathsAsync(password) { activity.loadImages(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, R.string.unknown_error_occurred, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Keeps a dialog button enabled only while the field holds non-whitespace text. For example, "
     * " disables it and " a " enables it.
     */
    class ButtonEnablingTextWatcher(val button: com.afollestad.materialdialogs.internal.button.DialogActionButton) : android.text.TextWatcher {
        override fun afterTextChanged(s: android.text.Editable?) {
            button.isEnabled = s.toString().trim().isNotEmpty()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
