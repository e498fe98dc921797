/*
 * Runs the PDF screen: onCreate builds the layout, puts a PdfView into pdf_container, wires its
 * load and region listeners and the search bar, then passes the activity to
 * InitSecondSuspendLambda. The file path found in openDocument is shared state that printing,
 * watermarking, highlights, the outline and saveSignature all read, and each of them does nothing
 * while it is null. documentReady, set in onDocumentLoaded, gates the search, layout and settings
 * menu items through updateMenuItems. The menu field exists only after onCreateOptionsMenu, so
 * every menu change made before that is skipped. addStickerFromBitmap lays a signature over the
 * page, and saveSignature stamps it into a copy of the file.
 */
package com.garnelia.pdfviewer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ads4.FileStorage
import app.ads4.RegionListener
import app.database.DatabaseHolder
import app.docs.ext.ColorPresets
import app.ext.ByteFormatter
import app.pdf.DialogUtils
import app.pdf.view.DocumentLoadListener
import app.pdf.view.PdfDocumentController
import app.picker.engine.PickerImageEngine
import app.ui.binding.PdfActivityBinding
import app.ui.binding.PopupPdfBinding
import app.ui.binding.SearchTopBarBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItems
import com.artifex.mupdf.fitz.Document
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.garnelia.pdfviewer.common.bean.HighlightBean
import com.garnelia.pdfviewer.common.helpers.UriPathConverter
import com.garnelia.pdfviewer.converter.util.FileUtils
import com.garnelia.pdfviewer.pdfjump.PdfView
import com.garnelia.pdfviewer.widget.StickerImageView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The PDF screen: a PdfView inside pdf_container, a search bar over the action bar, a selection
 * mode for highlights and a signature sticker over the page.
 */
class PDFViewActivity : BaseActivity() {
    lateinit var binding: PdfActivityBinding
    lateinit var pdfView: PdfView
    /**
     * Built in onCreate and used from the options menu, the search dialog and onBackPressed; null
     * only before onCreate.
     */
    internal var searchHelper: SearchTopBar? = null
    private var path: String? = null
    private var menu: Menu? = null
    private var sticker: StickerImageView? = null
    /**
     * Stays false until onDocumentLoaded runs; while false, updateMenuItems leaves search, layout
     * and settings disabled.
     */
    private var documentReady = false
    /**
     * Flipped from the settings list; onDocumentLoaded applies it again, so a choice made before
     * loading still takes effect.
     */
    private var nightMode = false
    /**
     * Holds the state last passed to setFullscreen, so the menu item can toggle it.
     */
    private var fullscreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PdfActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        pdfView = PdfView(this)
        // A PdfView built in code starts in two-page mode; the screen opens on one page at a time.
        pdfView.setDoublePage(false)
        // Added first, so views added to the same FrameLayout later, such as the signature
        // sticker, are drawn above the pages.
        binding.pdfContainer.root.addView(
            pdfView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Both listeners are plain fields of this class, initialised before onCreate runs, so they
        // are ready when they are set here.
        pdfView.setOnLoadListener(loadListener)
        pdfView.setPDFHighlightCallback(highlightListener)
        // The SearchTopBar constructor wires the bar's close, forward, back and keyboard search
        // actions.
        searchHelper = SearchTopBar(binding.searchBar)

        binding.highlightStatus.setOnClickListener { toggleSelectionMode() }
        binding.clearHighlight.setOnClickListener { pdfView.clearSelection() }

        // Last step of onCreate, so pdfView, both listeners and searchHelper are already set for
        // whatever this receives.
        InitSecondSuspendLambda(this)
    }

    /**
     * The file comes as the intent data: a file Uri from the app's lists, or a content Uri from
     * another app, which is read through its path or a copy in the cache.
     */
    fun openDocument() {
        val uri = intent.data
        path = when {
            uri == null -> null
            uri.scheme == "file" -> uri.path
            else -> UriPathConverter.getRealPathFromUri(this, uri) ?: UriPathConverter.createTempFileToCache(this, uri)
        }
        val file = path?.let { File(it) }
        // Covers a null Uri, a failed copy and a path that no longer exists; finish plus return
        // keeps anything else from touching the file.
        if (file == null || !file.exists()) {
            Toast.makeText(this, com.garnelia.pdfviewer.common.R.string.file_open_failed, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // The file name is used as the title in both the action bar and the search bar.
        supportActionBar?.title = file.name
        binding.searchBar.title.text = file.name
        // The absolute path, not the Uri, is what pdfView receives, so cache copies work the same
        // as real paths.
        pdfView.setPassword(file.absolutePath)
    }

    /**
     * Runs on the main thread once the document is laid out; a locked file shows 0 pages until
     * its password is given.
     */
    fun onDocumentLoaded() {
        documentReady = true
        // Passing the invert matrix flips page colours; a null matrix, as in the settings list,
        // turns it back off.
        if (nightMode) {
            pdfView.setPageColorMode(ColorPresets.getInvertMatrix())
        }
        // A null current page counts as the first, so the label starts at 1.
        showPageNumber(pdfView.getCurrentPage() ?: 0)
    }

    /**
     * Without an inflated menu there is nothing to update; onCreateOptionsMenu calls this again,
     * so the state catches up at inflation.
     */
    fun updateMenuItems() {
        val menu = menu ?: return
        for (id in intArrayOf(R.id.action_search, R.id.action_white_search, R.id.action_layout, R.id.action_settings)) {
            menu.findItem(id)?.isEnabled = documentReady
        }
    }

    /**
     * Each call makes a new sticker; the sticker field keeps only the latest one, which is the one
     * saveSignature uses.
     */
    fun addStickerFromBitmap(bitmap: Bitmap) {
        val sticker = StickerImageView(this)
        // 1 removes the sticker, 2 puts it back into edit mode
        sticker.setOnStickerListener { _, motion, view ->
            when (motion) {
                // Deleting the sticker also hides Save, which addStickerFromBitmap made visible.
                1 -> {
                    binding.pdfContainer.root.removeView(view)
                    menu?.findItem(R.id.action_save)?.isVisible = false
                }
                2 -> view.setStickEditMode(true)
            }
        }
        sticker.setCenterBitmap(bitmap)
        sticker.setStickEditMode(true)
        // Wrap-content size, so the sticker starts at its bitmap's size and its own gestures move
        // and scale it.
        binding.pdfContainer.root.addView(
            sticker,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Save stamps the sticker into a copy of the file.
        this.sticker = sticker
        // Save stays hidden from onCreateOptionsMenu until a sticker exists.
        menu?.findItem(R.id.action_save)?.isVisible = true
    }

    /**
     * The sticker's picture goes onto the page shown, at the sticker's place and size as
     * fractions of the page drawn, whose PDF origin is at the bottom left; the copy then opens.
     */
    private fun saveSignature() {
        // Without a sticker or an open file there is nothing to stamp, so Save does nothing.
        val sticker = sticker ?: return
        val file = path ?: return
        // The offsets below are not shifted by the rectangle's left or top, so watermarkPoint is
        // taken as measured from the page's own corner.
        val page = pdfView.getCurrentPageRectF()
        val center = sticker.watermarkPoint
        val width = sticker.bitmapWidth.toDouble()
        val height = sticker.bitmapHeight.toDouble()
        // signPdf gets a 1-based page number: the first page, index 0, becomes 1.
        val pageIndex = (pdfView.getCurrentPage() ?: 0) + 1
        // Example: page 600 by 800, sticker 200 by 100 centred at (300, 400) gives width 0.333,
        // height 0.125, x (300 - 100) / 600 = 0.333 and y 1 - (400 + 50) / 800 = 0.4375, the
        // bottom edge measured up from the page's foot.
        GlobalScope.launch(Dispatchers.IO) {
            val out = app.prefs.PdfWatermarker.getInstance().signPdf(sticker.centerBitmap, file, pageIndex,
                width / page.width(), height / page.height(), (center.x - width / 2) / page.width(),
                1 - (center.y + height / 2) / page.height(), sticker.watermarkRotation)
            // Writing runs on the IO dispatcher; opening the result needs the main thread.
            withContext(Dispatchers.Main) { ContainerActivity.openPdfResult(this@PDFViewActivity, out) }
        }
    }

    /**
     * Only page changes, failures, readiness and password requests act; the start and load
     * callbacks are empty.
     */
    private val loadListener = object : DocumentLoadListener {
        override fun onPageChanged(pageIndex: Int) {
            // Keeps the page label in step as the user moves through the document.
            showPageNumber(pageIndex)
        }

        override fun onLoadStarted() {}

        override fun onDocumentLoaded(reference: Document) {}

        override fun onLoadFailed() {
            // The failure toast is posted to the UI thread, since this callback is not assumed to
            // arrive there.
            runOnUiThread {
                Toast.makeText(this@PDFViewActivity, com.garnelia.pdfviewer.common.R.string.file_open_failed, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onDocumentReady(document: Document) {
            // Called once the document is ready; InitSuspendLambda receives this activity.
            InitSuspendLambda(this@PDFViewActivity)
        }

        override fun onPasswordRequired() {
            // A locked file opens the password dialog, which repeats until accepted.
            askPassword()
        }
    }

    /**
     * A selection saves a fill highlight (type 0) in the highlight table.
     */
    private val highlightListener = object : RegionListener {
        // The six values fill HighlightBean in order, so errorCode becomes the page, errorMsg the
        // content and the four floats the start and end points.
        override fun onRegionChanged(errorCode: Int, errorMsg: String, isInEuRegion: Float, isUnderAgeOfConsent: Float, latitude: Float, longitude: Float) {
            val filePath = path ?: return
            // The current time is the id, the colour is md_yellow and type 0 marks a fill
            // highlight.
            val bean = HighlightBean(
                System.currentTimeMillis(), filePath, errorCode, errorMsg,
                ContextCompat.getColor(this@PDFViewActivity, com.garnelia.pdfviewer.common.R.color.md_yellow),
                0, isInEuRegion, isUnderAgeOfConsent, latitude, longitude
            )
            // The highlight is added to pdfView and drawn on the page view at once, before the
            // database write finishes.
            pdfView.addHighlight(bean)
            pdfView.pageView.addHighlightRects(bean.page, bean.type, bean.color, bean.startX, bean.startY, bean.endX, bean.endY)
            // The insert runs on the IO dispatcher, away from the main thread; insertOrReplaceAll
            // overwrites a row with the same id.
            GlobalScope.launch(Dispatchers.IO) {
                DatabaseHolder.instance.database.highlightDao().insertOrReplaceAll(bean)
            }
        }
    }

    /**
     * The dialog calls itself again after each rejected entry, with no limit on tries.
     */
    private fun askPassword() {
        DialogUtils.showPasswordDialog(this) { password ->
            if (pdfView.containsText(password)) {
                // The page count is read again now that the document is unlocked.
                (pdfView.pageView.core as? PdfDocumentController)?.relayoutDocument()
            } else {
                Toast.makeText(this, com.garnelia.pdfviewer.converter.R.string.invalid_entry, Toast.LENGTH_SHORT).show()
                // A wrong password shows invalid_entry and reopens the dialog.
                askPassword()
            }
        }
    }

    /**
     * Example: index 4 with a count of 12 shows "5/12"; a count of 0, as for a still locked file,
     * hides the label.
     */
    private fun showPageNumber(pageIndex: Int) {
        val count = pdfView.pageView.core?.getCurrentPage() ?: 0
        binding.pageNumberTv.text = "${pageIndex + 1}/$count"
        binding.pageNumberTv.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * The returned state drives both the clear button and the selected look of the status button.
     */
    private fun toggleSelectionMode() {
        // hasPassword tells whether selection mode is on, isScrolling enters it and
        // clearHighlights leaves it.
        val selecting = if (pdfView.hasPassword()) {
            pdfView.clearHighlights()
            false
        } else {
            // When selection is off, the result of isScrolling decides whether it is now on.
            pdfView.isScrolling()
        }
        binding.clearHighlight.visibility = if (selecting) View.VISIBLE else View.GONE
        binding.highlightStatus.isSelected = selecting
    }

    /**
     * Save and save_text start hidden; only addStickerFromBitmap shows Save.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pdf, menu)
        menu.findItem(R.id.action_save)?.isVisible = false
        menu.findItem(R.id.action_save_text)?.isVisible = false
        // Stored before updateMenuItems, which would otherwise return early without touching the
        // items.
        this.menu = menu
        // ByteFormatter.applyMenuStyle receives the inflated menu before the enabled states are
        // set.
        ByteFormatter.applyMenuStyle(this, menu)
        updateMenuItems()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_search -> searchHelper?.show()
            R.id.action_white_search -> showSearchDialog()
            R.id.action_fullscreen -> setFullscreen(!fullscreen)
            R.id.action_rotate -> {
                // Only landscape turns back to portrait; any other requested orientation,
                // including the default, becomes landscape.
                requestedOrientation =
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            R.id.action_layout -> showLayoutDialog()
            R.id.action_settings -> showSettingsDialog()
            R.id.action_save -> saveSignature()
            // Printing needs a path; before openDocument finds one the item does nothing.
            R.id.action_print -> path?.let { FileUtils(this).printFile(File(it)) }
            // The watermark screen shows the page on screen.
            R.id.action_add_watermark -> path?.let {
                // The watermark screen gets the file path and the 0-based current page, 0 when
                // unknown.
                startActivity(Intent(this, ContainerActivity::class.java).putExtra(ContainerActivity.EXTRA_ACTION, ContainerActivity.ACTION_ADD_WATERMARK)
                    .putExtra("path", it).putExtra("page", pdfView.getCurrentPage() ?: 0))
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Every branch above handles its item; unknown ids return the superclass result instead.
        return true
    }

    private fun showSearchDialog() {
        // The field starts with the bar's last query; confirming shows the search bar and runs
        // search with searchHelper's query.
        val dialog = MaterialDialog(this).title(R.string.find_text)
            .input(hintRes = R.string.search_hint, prefill = searchHelper?.query) { _, _ ->
                searchHelper?.show()
                searchHelper?.search()
            }
            .negativeButton(android.R.string.cancel)
        // ButtonTextWatcher is given the positive button, so it can follow the typed text.
        dialog.getInputField().addTextChangedListener(ButtonTextWatcher(dialog.getActionButton(WhichButton.POSITIVE), this))
        dialog.show()
    }

    private fun showLayoutDialog() {
        val popup = PopupPdfBinding.inflate(layoutInflater)
        val dialog = MaterialDialog(this).customView(view = popup.root, scrollable = true)
        // Each choice applies its setting and closes the dialog; continuous and vertical both pass
        // scroll orientation 1.
        popup.actionPageSingle.setOnClickListener { pdfView.setDoublePage(false); dialog.dismiss() }
        popup.actionPageDouble.setOnClickListener { pdfView.setDoublePage(true); dialog.dismiss() }
        popup.actionPageContinous.setOnClickListener { pdfView.setScrollOrientation(1); dialog.dismiss() }
        // The layout dialog closes before the page dialog opens, so only one dialog is shown.
        popup.actionPageJump.setOnClickListener { dialog.dismiss(); showPageJumpDialog() }
        popup.scrollDirectionHorizontal.setOnClickListener { pdfView.setScrollOrientation(0); dialog.dismiss() }
        popup.scrollDirectionVertical.setOnClickListener { pdfView.setScrollOrientation(1); dialog.dismiss() }
        dialog.show()
    }

    private fun showPageJumpDialog() {
        // The upper bound is read when the dialog opens and is the same value the page label
        // shows.
        val count = pdfView.pageView.core?.getCurrentPage() ?: 0
        MaterialDialog(this).title(R.string.go_to_page)
            .input(hintRes = R.string.input_page_number, inputType = android.text.InputType.TYPE_CLASS_NUMBER) { _, text ->
                val page = text.toString().toIntOrNull()
                // Example with a count of 10: "0", "11" or empty text show error_page_number; "3"
                // goes to index 2.
                if (page == null || page < 1 || page > count) {
                    Toast.makeText(this, com.garnelia.pdfviewer.converter.R.string.error_page_number, Toast.LENGTH_SHORT).show()
                } else {
                    pdfView.goToPage(page - 1)
                }
            }
            .negativeButton(android.R.string.cancel).show()
    }

    private fun showSettingsDialog() {
        // The list index picks the action: 0 night mode, 1 outline, 2 signature.
        val items = listOf(getString(R.string.night_mode), getString(R.string.outline), getString(R.string.add_signature))
        MaterialDialog(this).listItems(items = items) { _, index, _ ->
            when (index) {
                0 -> {
                    nightMode = !nightMode
                    pdfView.setPageColorMode(if (nightMode) ColorPresets.getInvertMatrix() else null)
                }
                // The outline opens only for a known path; its choice comes back through
                // onActivityResult.
                1 -> path?.let { ContainerActivity.openPdfOutlineForResult(this, it) }
                2 -> showSignatureMenu()
            }
        }.show()
    }

    /**
     * The first entry creates a new signature, the others are the saved signature files; the
     * neutral button picks an image as the signature.
     */
    private fun showSignatureMenu() {
        // A null list from FileStorage counts as no saved signatures, leaving only the create
        // entry.
        val files = FileStorage.getSignatureFiles() ?: emptyList()
        val items = listOf(getString(R.string.create_signature)) + files.map { it.name }
        MaterialDialog(this).title(R.string.add_signature)
            .listItems(items = items) { _, index, _ ->
                if (index == 0) {
                    startActivityForResult(Intent(this, SingatureActivity::class.java), REQUEST_SIGNATURE)
                } else {
                    // Row 0 is the create entry, so row n maps to file n - 1.
                    val path = files[index - 1].path
                    // The saved file is handled on the IO dispatcher by ClickItemSuspendLambda,
                    // with this activity.
                    GlobalScope.launch(Dispatchers.IO) { ClickItemSuspendLambda(path, this@PDFViewActivity) }
                }
            }
            .neutralButton(R.string.add_image) {
                // Matisse allows a single image; its path comes back under
                // REQUEST_SIGNATURE_IMAGE.
                Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .maxSelectable(1)
                    .imageEngine(PickerImageEngine())
                    .forResult(REQUEST_SIGNATURE_IMAGE)
            }
            .show()
    }

    private fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        val bar = binding.actionbar
        // The bar slides up by its own height to hide and back to 0 to show;
        // VisibilityAnimatorListener gets the target state.
        bar.animate().translationY(if (fullscreen) -bar.height.toFloat() else 0f)
            .setListener(VisibilityAnimatorListener(fullscreen, this)).start()
        if (fullscreen) {
            // The window flag hides the status bar along with the app's own bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for every request.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // This code carries the outline's answer; page 0 is the fallback when no page is
            // given.
            ContainerActivity.REQUEST_PICK_IMAGE -> {
                // The outline returns the chosen page under "page".
                data?.let { pdfView.goToPage(it.getIntExtra("page", 0)) }
            }
            REQUEST_SIGNATURE -> {
                // SingatureActivity hands the bitmap over through PdfWatermarker.
                app.prefs.PdfWatermarker.getInstance().signature?.let { ShowSignatureBitmapSuspendLambda(this, it) }
            }
            REQUEST_SIGNATURE_IMAGE -> {
                // Matisse returns file paths; an empty or missing list does nothing.
                val paths = data?.let { Matisse.obtainPathResult(it) }
                if (!paths.isNullOrEmpty()) {
                    // The chosen paths go to OnActivityResultSuspendLambda on the IO dispatcher.
                    GlobalScope.launch(Dispatchers.IO) { OnActivityResultSuspendLambda(paths, this@PDFViewActivity) }
                }
            }
        }
    }

    override fun onBackPressed() {
        // While the search bar shows, Back closes it and clears the search instead of leaving the
        // screen.
        if (binding.searchBar.root.visibility == View.VISIBLE) {
            searchHelper?.hide()
            return
        }
        super.onBackPressed()
    }

    /**
     * The search bar over the action bar: the current page is searched first, then the pages
     * after it; next and previous move to the next page with a hit either way.
     */
    inner class SearchTopBar(private val bar: SearchTopBarBinding) {
        /**
         * Set only by a keyboard search and cleared by hide; the dialog and next and previous read
         * it.
         */
        var query: String? = null

        init {
            bar.close.setOnClickListener { hide() }
            bar.forwards.setOnClickListener { next() }
            bar.backwards.setOnClickListener { previous() }
            // Only the keyboard's search action is consumed; other editor actions fall through to
            // the default handling.
            bar.searchContent.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    query = v.text.toString()
                    search()
                    true
                } else {
                    false
                }
            }
        }

        fun show() {
            bar.root.visibility = View.VISIBLE
            // Refills the field with the kept query, empty after hide.
            bar.searchContent.setText(query)
            bar.searchContent.requestFocus()
        }

        fun hide() {
            bar.root.visibility = View.GONE
            // Clearing the query makes next and previous do nothing until a new search.
            query = null
            bar.searchResults.text = ""
            pdfView.pageView.clearSearch()
        }

        fun search() {
            val text = query
            // An empty or null query returns before anything is searched.
            if (text.isNullOrEmpty()) return
            // Example: 3 hits show "3"; 0 hits show nothing and move on with next, past the
            // current page.
            val hits = pdfView.pageView.core?.getPageNumber(text) ?: 0
            bar.searchResults.text = if (hits > 0) hits.toString() else ""
            if (hits == 0) next()
        }

        fun next() {
            // The boolean passed to openDocument is false for forward and true for backward.
            if (!query.isNullOrEmpty()) pdfView.openDocument(query, false)
        }

        fun previous() {
            if (!query.isNullOrEmpty()) pdfView.openDocument(query, true)
        }
    }

    companion object {
        /**
         * Codes matched in onActivityResult for a drawn signature and a picked image.
         */
        const val REQUEST_SIGNATURE = 10003
        const val REQUEST_SIGNATURE_IMAGE = 10004
    }
}
