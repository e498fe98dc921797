package com.garnelia.pdfviewer

import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.docs.ext.dpToPx
import app.docs.ext.isTablet
import app.ext.ByteFormatter
import app.filelist.PdfImagesAdapter
import app.pdf.DialogUtils
import app.pdf.PagePosition
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdfcore.DocumentMetadataReader

class PDFImageListActivity: BaseActivity()  {

    private fun initImageAdapter(activity: PDFImageListActivity, needImageFullSize: Boolean) {
        val screenWidth: Int = ByteFormatter.getScreenWidth(activity)
        val paddingWidth: Int = activity.dpToPx(8)
        val imagePadding: Int = activity.dpToPx(8)
        val nColumnsPortrait = 2
        // With 2 columns, a 1080px screen and 8dp as 24px, each image is (1080 - 24 - 24*2) / 2 =
        // 504px wide.
        val pageImageWidth: Int = (screenWidth - paddingWidth - imagePadding * nColumnsPortrait) / nColumnsPortrait

        val adapter = PdfImagesAdapter(activity, imageUtils = null, imagePdfPath = null, pageImageWidth, pagePositions = null, imagePaths, needImageFullSize)
        adapter.setItemClickListener(activity)
        imageAdapter = adapter
        imageAdapter?.setChangeCallback(activity)
        binding.dataList.adapter = adapter

        enableDragReorderAction()
        setupFabMenuAction()
        dismissLoadingDialog()
    }


    private suspend fun loadPdfPages(activity: PDFImageListActivity,  password: String?, action: String?) {
        val fileToConvert = File(password)
        // A missing file shows a dialog that closes the activity, and no reader is opened.
        if (!fileToConvert.exists()) {
            withContext(Dispatchers.Main) {

                DialogUtils.showRemindDialog(activity, R.string.file_not_found, R.string.file_not_found_message) {
                    activity.finish()
                }
            }
            return
        }
        try {
            val imageToPdf = DocumentMetadataReader(password)
            val pagePositionList: MutableList<PagePosition> = java.util.ArrayList<PagePosition>()
            val totalPage = imageToPdf.getPageCount() + 1
            // Page numbers run from 1 to the page count. A document with no pages gives an empty
            // list.
            for (i in 1 until totalPage) {
                pagePositionList.add(PagePosition(i))
            }
            activity.setImageProcessor(imageToPdf)
            var nColumns = if (activity.isTablet()) 6 else 3
            // Only the first page's shape picks the column count. Landscape pages get 2 columns on
            // a phone and 4 on a tablet.
            if (imageToPdf.getPageCount() > 0) {
                val pageItem = imageToPdf.getPageSize(0)
                // Pages wider than tall get fewer columns
                if (pageItem.getWidth() > pageItem
                        .getHeight()
                ) {
                    nColumns = if (activity.isTablet()) 4 else 2
                }
            }
            // The layout manager and adapter must be set on the main thread.
            withContext(Dispatchers.Main) {
                activity.binding.dataList.setLayoutManager(
                    GridLayoutManager(
                        activity,
                        nColumns
                    )
                )
                val screenWidth: Int = ByteFormatter.getScreenWidth(activity)
                val paddingWidth: Int = activity.dpToPx(8)
                val imagePadding: Int = activity.dpToPx(8)
                val pageImageWidth: Int =
                    (screenWidth - paddingWidth - imagePadding * nColumns) / nColumns
                val adapter = PdfImagesAdapter(
                    activity,
                    imageToPdf,
                    password!!,
                    pageImageWidth,
                    pagePositionList,
                    imagePaths = null,
                    false
                )
                activity.imageAdapter = adapter
                activity.binding.dataList.setAdapter(adapter)
                activity.enableDragReorderAction()
                activity.dismissLoadingDialog()
                // Splitting starts only after the adapter is attached, so it works on the loaded
                // pages.
                if (action == "action_split_pdf") {
                    activity.convertToPdfAction()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while reading pages ends in a generic toast.
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, R.string.unknown_error_occurred, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    class ButtonEnablingTextWatcher(val button: com.afollestad.materialdialogs.internal.button.DialogActionButton) : android.text.TextWatcher {
        override fun afterTextChanged(s: android.text.Editable?) {
            // Text that is only whitespace keeps the button disabled.
            button.isEnabled = s.toString().trim().isNotEmpty()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
