/*
 * Edits one image file named by the launching intent. A GPU preview view shows the loaded bitmap:
 * filter and adjust choices swap the filter on that view, while crop and mosaic hand a file to
 * outside editors whose results return through onActivityResult. Each new file the session
 * produces goes through addPath into pathHistory, and the previous and next buttons move
 * historyIndex along that list, reloading the bitmap for the chosen entry. The edited flag decides
 * whether leaving prompts a save dialog. Saving either writes to a pictures folder and returns
 * source and target paths, or writes a JPEG into a document the user picks.
 */
package com.peltatec.freddie.photoeditor

import app.photoeditor.adapter.AdjustAdapter
import app.photoeditor.adapter.FilterEffectAdapter
import app.photoeditor.adapter.OnAdjustItemClickListener
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.peltatec.freddie.photoeditor.filter.GPUImage
import com.peltatec.freddie.photoeditor.filter.util.ImageFilterTools
import com.google.android.gms.ads.FullScreenContentCallback
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.yalantis.ucrop.UCrop
import app.binding.ActivityPhotoeditBinding
import java.io.File
import java.io.InputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AdjustItem
import model.FilterItem
import app.ads4.RatingManager
import editor.util.getTintedDrawable
import editor.util.openMosaicEditor

/**
 * Serves as the click listener for both the filter adapter and the adjust adapter, whose
 * onItemClick overloads differ only in the third parameter's type, and as the click handler for
 * the back, previous and next buttons.
 */
class PhotoEditActivity : BaseActivity(), FilterEffectAdapter.ItemClickListener,
    OnAdjustItemClickListener, View.OnClickListener {

    private lateinit var binding: ActivityPhotoeditBinding
    /**
     * Base image in the preview, replaced by crop results and by undo or redo; the filter list
     * opens only when it is non-null, and the adjust adapter is built only when it is non-null.
     */
    private var originalBitmap: Bitmap? = null
    /**
     * Set to the full decoded bitmap on first load, but to a copy from resizeBitmap(128) after a
     * crop.
     */
    private var thumbnailBitmap: Bitmap? = null
    /**
     * File that crop and mosaic start from when nothing has been edited; undo and redo update it,
     * addPath does not.
     */
    private var currentPath: String? = null
    private lateinit var mGpuImage: GPUImage
    private var filterAdapter: FilterEffectAdapter? = null
    /**
     * Set by any filter, adjust, crop or incoming result; it triggers the save dialog on leaving,
     * and makes crop and mosaic first save the filtered preview so the outside editor sees the
     * applied filter.
     */
    private var edited: Boolean = false
    private var adjustAdapter: AdjustAdapter? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Wraps the current adjust filter so seek bar progress drives its parameter; replaced each
     * time an adjust item yields a non-null filter.
     */
    private var filterValueListener: ImageFilterTools.FilterValueListener? = null
    /**
     * Index in pathHistory of the entry on screen; addPath moves it to the last entry, undo and
     * redo step it by one.
     */
    private var historyIndex = 0
    private var sourcePath: String = ""
    /**
     * Weak references let history bitmaps be reused without pinning memory; once collected, an
     * entry reads back null and the file is decoded again.
     */
    private val bitmapCache = HashMap<String, WeakReference<Bitmap>>()
    /**
     * The default value selects save-to-pictures-and-return; any other intent action saves through
     * a document picker.
     */
    private var action = "action_edit_pdf_image"
    /**
     * Distinct file paths in the order this session produced them, starting with the source file.
     */
    private val pathHistory = mutableListOf<String>()

    /**
     * Tab indices for updateTabs; -1 is passed to mean no tab is highlighted.
     */
    companion object {
        const val TAB_FILTER = 0
        const val TAB_ADJUST = 1
        const val TAB_CROP = 2
        const val TAB_MOSAIC = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = ActivityPhotoeditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both history buttons start disabled; addPath re-evaluates them once paths are recorded.
        binding.previousButton.isEnabled = false
        binding.nextButton.isEnabled = false
        binding.previousButton.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)

        val path = intent.getStringExtra("path")
        action = intent.action ?: "action_edit_pdf_image"
        mGpuImage = GPUImage(this)
        binding.backButton.setOnClickListener(this)
        // The result launcher is registered before the path check because
        // registerForActivityResult must be called while the activity is being created.
        setupActivityLauncher()

        // A missing or nonexistent path closes the activity before any editing listeners or image
        // loading are set up.
        if (TextUtils.isEmpty(path) || !File(path!!).exists()) {
            finish()
            return
        }

        setupClickListeners()
        // -1 matches no tab, so all four icons get the unselected tint.
        updateTabs(selectedTab = -1)
        currentPath = path
        sourcePath = path
        // Seeds history with the source file as entry 0, the target of a full undo.
        addPath(path)

        // Glide decodes asynchronously, so until onResourceReady runs, originalBitmap and
        // filterAdapter stay null: the filter button shows no list and the adjust panel builds no
        // adapter.
        Glide.with(this)
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // 初始化底图
                    val width = resource.width
                    val height = resource.height
                    // The view gets the image dimensions before the bitmap, the same order used
                    // after a crop.
                    binding.gpuImageView.setImageSize(width, height)
                    binding.gpuImageView.setImage(resource)
                    originalBitmap = resource
                    thumbnailBitmap = resource

                    // 初始化滤镜适配器
                    filterAdapter = FilterEffectAdapter(this@PhotoEditActivity).apply {
                        initThumbnailBitmaps(resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        // The file name is the current time in milliseconds, so each save gets a fresh name; the
        // callback receives the written path.
        binding.saveButton.setOnClickListener {
            if (action == "action_edit_pdf_image") {
                val newFile = System.currentTimeMillis().toString() + ".jpg"
                binding.gpuImageView.saveToPictures("PDFReader", newFile) { path: String -> finishWithResult(path) }
            } else {
                launchCreateDocument()
            }
        }

        // When the rating manager reports enabled, the banner slot is hidden; otherwise a banner
        // ad is forced into it.
        if (RatingManager.getInstance(this).isEnabled){
            binding.adView.visibility = View.GONE
        }else {
            AdHelper.getInstance(this).forceShowBannerAd(
                this,
                com.garnelia.pdfviewer.common.R.string.photo_edit_banner,
                binding.adView
            )
        }
    }

    /**
     * The chosen document URI arrives in the launcher callback from setupActivityLauncher, which
     * writes the current preview into it.
     */
    private fun launchCreateDocument() {
        val intent =
            Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
                val fileName = System.currentTimeMillis().toString() + ".jpeg"
                putExtra(Intent.EXTRA_TITLE, fileName)
            }
        activityResultLauncher.launch(intent)
    }

    private fun setupActivityLauncher() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data = result.data
                result.resultCode
                if (result.resultCode == RESULT_OK) {
                    // Both non-null assertions assume an OK result always carries a URI.
                    val fileUri = data!!.data
                    val stream = contentResolver.openOutputStream(fileUri!!)
                    val bitmap: Bitmap? = binding.gpuImageView.getCurrentBitMap()
                    if (bitmap != null && stream != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }
                    if (stream != null) {
                        stream.flush()
                    }
                    if (stream != null) {
                        stream.close()
                    }
                    Toast.makeText(this, R.string.exported_success, Toast.LENGTH_SHORT).show()
                    val fullAd = AdHelper.getInstance(this).getFullAd(com.garnelia.pdfviewer.common.R.string.pdfview_signature_full_ad)
                    if (fullAd != null) {
                        if (!isFinishing){
                            fullAd.setFullScreenContentCallback(object :FullScreenContentCallback(){
                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    finish()
                                }
                            })
                            fullAd.show(this)
                        }
                    }else finish()
                }
            }
    }

    private fun setupClickListeners() {
        // Toggles the filter list: if hidden, it highlights the tab and shows the list; if
        // visible, it closes every panel and clears the highlight.
        binding.filterButton.setOnClickListener {
            if (binding.filterList.visibility == View.GONE) {
                updateTabs(TAB_FILTER)
                originalBitmap?.let { showFilterList(it) }
            } else {
                resetPanels()
                updateTabs(-1)
            }
        }
        // When edited, the preview with its filter is first saved to a new file, recorded in
        // history and passed to UCrop; otherwise currentPath goes in directly. The cropped output
        // goes to cacheDir under the same file name and comes back through onActivityResult with
        // UCrop.REQUEST_CROP.
        binding.cropperButton.setOnClickListener {
            updateTabs(TAB_CROP)
            if (edited) {
                val newFile = System.currentTimeMillis().toString() + ".jpg"
                binding.gpuImageView.saveToPictures(
                    "PhotoEditorLib",
                    newFile
                ) { path: String ->
                    addPath(path)
                    UCrop.of(
                        Uri.fromFile(File(path)),
                        Uri.fromFile(File(cacheDir, File(path).name))
                    )
                        .start(this)
                    binding.otherList.visibility = View.GONE
                    binding.filterList.visibility = View.GONE
                }
            } else {
                // currentPath is non-null here because onCreate assigns it right after installing
                // these listeners, before any click can run.
                UCrop.of(
                    Uri.fromFile(File(currentPath!!)),
                    Uri.fromFile(File(cacheDir, File(currentPath!!).name))
                )
                    .start(this)
                binding.otherList.visibility = View.GONE
                binding.filterList.visibility = View.GONE
            }
        }
        // The toggle checks and hides otherList only; the seek bar and simpleList keep their
        // visibility when the panel is closed.
        binding.adjustButton.setOnClickListener {
            if (binding.otherList.visibility == View.GONE) {
                updateTabs(TAB_ADJUST)
                showAdjustPanel()
            } else {
                binding.otherList.visibility = View.GONE
                updateTabs(-1)
            }
        }
        // Same save-first rule as crop, but the resulting path goes to openMosaicEditor.
        binding.mosaicButton.setOnClickListener {
            updateTabs(TAB_MOSAIC)
            if (edited) {
                val newFile = System.currentTimeMillis().toString() + ".jpg"
                binding.gpuImageView.saveToPictures(
                    "PhotoEditorLib",
                    newFile
                ) { path: String ->
                    addPath(path)
                    openMosaicEditor(path)
                    binding.otherList.visibility = View.GONE
                    binding.filterList.visibility = View.GONE
                }
            } else {
                currentPath?.let { openMosaicEditor(it) }
                binding.otherList.visibility = View.GONE
                binding.filterList.visibility = View.GONE
            }
        }
    }

    /**
     * Any returning result first clears the tab highlight. edited is set only when data is
     * non-null; other request codes change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateTabs(-1)
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                data?.let {
                    edited = true
                    handleCropResult(it)
                }
            }

            10001 -> {
                data?.data?.let {
                    edited = true
                    // The URI's path component is used directly as a file path.
                    val path = it.path
                    handlePathStream(path!!)
                }
            }
        }
    }

    /**
     * A null output URI from UCrop leaves the image unchanged.
     */
    private fun handleCropResult(intent: Intent) {
        val resultUri = UCrop.getOutput(intent)
        resultUri?.let { loadBitmapFromUri(it) }
    }

    private fun loadBitmapFromUri(uri: Uri) {
        // Decoding runs on the IO dispatcher; if it yields null, the coroutine returns and nothing
        // changes.
        GlobalScope.launch(Dispatchers.IO) {
            val bitmap = contentResolver.openInputStream(uri).use {
                BitmapFactory.decodeStream(it)
            } ?: return@launch
            withContext(Dispatchers.Main) {

                // 更新底图
                originalBitmap = bitmap
                binding.gpuImageView.setImageSize(bitmap.width, bitmap.height)
                binding.gpuImageView.setImage(bitmap)

                // 重新初始化滤镜适配器
                thumbnailBitmap = bitmap.resizeBitmap(128)
                // The adapter is rebuilt from the new bitmap so its thumbnails show the cropped
                // image, and its listener is reattached because showFilterList runs only on a
                // button press.
                filterAdapter = FilterEffectAdapter(this@PhotoEditActivity).apply {
                    initThumbnailBitmaps(bitmap)
                }
                filterAdapter?.setItemClickListener(this@PhotoEditActivity)

                // 重置UI状态
                resetPanels()
                // addPath skips duplicates, so for a copy from handlePathStream, already recorded
                // as dstPath, this adds nothing.
                uri.path?.let { addPath(it) }
            }
        }
    }

    /**
     * Hides all four panels and clears both adapters' selections, so no stale highlight survives a
     * panel switch or a new base image.
     */
    private fun resetPanels() {
        binding.filterList.visibility =View.GONE
        filterAdapter?.resetSelection()
        adjustAdapter?.resetPosition()
        binding.otherList.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
        binding.simpleList.visibility = View.GONE
    }

    /**
     * Copies the file to externalCacheDir/PhotoEditorLib/<millis>.jpg off the main thread, then
     * records that copy and loads it. A missing source file stops here, though onActivityResult
     * has already set edited.
     */
    private fun handlePathStream(path: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val newFile = System.currentTimeMillis().toString() + ".jpg"
            val file = File(path)
            if (file.exists()) {
                val dstPath = externalCacheDir.toString() + "/" + "PhotoEditorLib" + "/" + newFile
                val inStream: InputStream = file.inputStream()
                inStream.saveAs(dstPath)
                withContext(Dispatchers.Main) {
                    addPath(dstPath)
                    loadBitmapFromUri(Uri.fromFile(File(dstPath)))
                }
            }
        }
    }

    private fun showFilterList(bitmap: Bitmap) {
        showFilterOnly()
        binding.filterList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.filterList.adapter = filterAdapter
        filterAdapter?.setItemClickListener(this)
    }

    /**
     * getFilter runs on the IO dispatcher, and the result is applied on the main thread. The
     * scroll puts the tapped item about a third of its width past the left edge: view.left 300 and
     * width 90 scroll by 300 - 30 = 270 pixels.
     */
    override fun onItemClick(
        view: View,
        position: Int,
        effectInfo: FilterItem
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // Build the selected effect off the main thread, then apply it to the preview
            val filter = filterAdapter?.getFilter(position, effectInfo)
            withContext(Dispatchers.Main) {
                binding.gpuImageView.setFilter(filter)
            }
        }
        edited = true
        binding.filterList.smoothScrollBy(view.left - view.measuredWidth.div(3), 0)
    }

    /**
     * Only AdjustItem instances are handled; any other item type is ignored.
     */
    override fun onItemClick(
        view: View,
        position: Int,
        item: Any
    ) {
        if (item is AdjustItem) {
            applyAdjustFilter(item.type)
            edited = true
            binding.simpleList.smoothScrollBy(view.left - view.measuredWidth.div(3), 0)
        }
    }

    /**
     * A null filter hides the seek bar and clears the preview filter. Otherwise the new listener
     * is primed with the seek bar's current progress, so the slider position carries over between
     * adjust types.
     */
    private fun applyAdjustFilter(type: ImageFilterTools.AdjustFilterType) {
        val gpuImageFilter = ImageFilterTools.createFilter(type)
        if (gpuImageFilter != null) {
            binding.seekBar.visibility = View.VISIBLE
            binding.gpuImageView.setFilter(gpuImageFilter)
            filterValueListener = ImageFilterTools.FilterValueListener(gpuImageFilter)
            filterValueListener!!.adjust(binding.seekBar.progress)
        } else {
            binding.seekBar.visibility = View.GONE
            binding.gpuImageView.setFilter(null)
        }
    }

    /**
     * Each icon is tinted white when its tab matches selectedTab, otherwise unselect_color; -1 or
     * any other value highlights none.
     */
    private fun updateTabs(selectedTab: Int) {
        binding.filterButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            resources.getTintedDrawable(
                R.drawable.ic_filter,
                if (selectedTab == TAB_FILTER) R.color.white else R.color.unselect_color
            ),
            null,
            null
        )
        binding.filterButton.isSelected = (selectedTab == TAB_FILTER)

        binding.adjustButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            resources.getTintedDrawable(
                R.drawable.ic_adjust,
                if (selectedTab == TAB_ADJUST) R.color.white else R.color.unselect_color
            ),
            null,
            null
        )
        binding.adjustButton.isSelected = (selectedTab == TAB_ADJUST)

        binding.cropperButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            resources.getTintedDrawable(
                R.drawable.ic_crop_rotate,
                if (selectedTab == TAB_CROP) R.color.white else R.color.unselect_color
            ),
            null,
            null
        )
        binding.cropperButton.isSelected = (selectedTab == TAB_CROP)

        binding.mosaicButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            resources.getTintedDrawable(
                R.drawable.ic_mosaic,
                if (selectedTab == TAB_MOSAIC) R.color.white else R.color.unselect_color
            ),
            null,
            null
        )
        binding.mosaicButton.isSelected = (selectedTab == TAB_MOSAIC)
    }

    /**
     * resetPanels runs first, so the seek bar stays hidden until an adjust item makes it visible.
     * The adapter and seek listener are installed only once the base bitmap exists; each seek
     * change is posted to the main dispatcher.
     */
    private fun showAdjustPanel() {
        resetPanels()
        binding.otherList.visibility = View.VISIBLE
        binding.otherList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.simpleList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        if (originalBitmap != null) {
            adjustAdapter = AdjustAdapter(this)
            binding.otherList.adapter = adjustAdapter
            adjustAdapter!!.setOnItemClickListener(this)
            binding.seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(ind: SeekParams) {
                    val pos = ind.progress
                    GlobalScope.launch(Dispatchers.Main) { filterValueListener?.adjust(pos) }
                }

                override fun onStartTrackingTouch(indicatorSeekBar: IndicatorSeekBar) {}
                override fun onStopTrackingTouch(indicatorSeekBar: IndicatorSeekBar) {}
            })
        }
    }

    /**
     * With unsaved changes, back shows the save dialog instead of leaving.
     */
    override fun onBackPressed() {
        if (edited) {
            showSaveDialog()
        } else super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home && edited) {
            showSaveDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog cannot be cancelled. Yes saves the same way as the save button, but into the
     * PhotoEditorLib folder; No closes without saving.
     */
    private fun showSaveDialog() {
        MaterialDialog(this)
            .title(R.string.save)
            .message(R.string.save_photo)
            .cancelable(false)
            .cornerRadius(resources.getDimensionPixelOffset(R.dimen.dialog_corner).toFloat())
            .positiveButton(R.string.yes) { dialog ->
                if (action == "action_edit_pdf_image") {
                    val newFile = System.currentTimeMillis().toString() + ".jpg"
                    binding.gpuImageView.saveToPictures("PhotoEditorLib", newFile) { path: String ->
                        finishWithResult(
                            path
                        )
                    }
                } else launchCreateDocument()
                // edited is cleared as soon as the save starts, before it completes; after a
                // cancelled document picker, a later back press therefore leaves without
                // prompting.
                edited = false
            }
            .negativeButton(R.string.no) { dialog ->
                finish()
            }.show()
    }

    /**
     * Returns both the starting file and the saved file to the caller under the keys source_path
     * and target_path.
     */
    private fun finishWithResult(path: String?) {
        val intent = Intent().also {
            it.putExtra("source_path", sourcePath)
            it.putExtra("target_path", path)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * A path already anywhere in history is ignored. Otherwise entries after historyIndex are
     * dropped before appending. Example: [a,b,c] with index 0 after two undos, adding d, gives
     * [a,d] with index 1: previous is enabled, next is disabled.
     */
    private fun addPath(path: String, bitmap: Bitmap? = null){
        if (!pathHistory.contains(path)){
            while (pathHistory.size > historyIndex + 1) {
                pathHistory.removeAt(pathHistory.size - 1)
            }
            pathHistory.add(path)
            bitmap?.let {
                bitmapCache[path] = WeakReference(it)
            }
            historyIndex = pathHistory.size - 1
            binding.previousButton.isEnabled = pathHistory.size > 1
            binding.nextButton.isEnabled = historyIndex < pathHistory.size - 1
        }
    }

    /**
     * Button states change at once, and the bitmap comes from the weak cache or is decoded on IO.
     * Exceptions and OutOfMemoryError are logged and leave it null. The result is applied only if
     * this path is still the current entry, so a load overtaken by further presses is dropped. A
     * null result clears originalBitmap but leaves the view's image as it was.
     */
    private fun undo(){
        historyIndex--
        if (historyIndex >= 0){
            binding.previousButton.isEnabled = historyIndex > 0
            binding.nextButton.isEnabled = historyIndex < pathHistory.size - 1
            val path = pathHistory[historyIndex]
            val cached = bitmapCache[path]?.get()
            GlobalScope.launch(Dispatchers.IO) {
                var bmp = cached
                if (bmp == null) {
                    try {
                        bmp = BitmapFactory.decodeFile(path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } catch (e: OutOfMemoryError){
                        e.printStackTrace()
                    }
                }
                val result = bmp
                withContext(Dispatchers.Main) {
                    result?.let { bitmapCache[path] = WeakReference<Bitmap>(it) }
                    if (pathHistory.getOrNull(historyIndex) == path) {
                        originalBitmap = result
                        currentPath = path
                        originalBitmap?.let { binding.gpuImageView.setImage(it) }
                    }
                }
            }
        } else {
            binding.previousButton.isEnabled = false
            binding.nextButton.isEnabled = true
        }
    }

    /**
     * Same as undo in the other direction; past the end the index stays at pathHistory.size until
     * an undo steps it back.
     */
    private fun redo(){
        historyIndex++
        if (historyIndex < pathHistory.size){
            binding.nextButton.isEnabled = historyIndex < pathHistory.size - 1
            binding.previousButton.isEnabled = historyIndex > 0
            val path = pathHistory[historyIndex]
            val cached = bitmapCache[path]?.get()
            GlobalScope.launch(Dispatchers.IO) {
                var bmp = cached
                if (bmp == null) {
                    try {
                        bmp = BitmapFactory.decodeFile(path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } catch (e: OutOfMemoryError){
                        e.printStackTrace()
                    }
                }
                val result = bmp
                withContext(Dispatchers.Main) {
                    result?.let { bitmapCache[path] = WeakReference<Bitmap>(it) }
                    if (pathHistory.getOrNull(historyIndex) == path) {
                        originalBitmap = result
                        currentPath = path
                        originalBitmap?.let { binding.gpuImageView.setImage(it) }
                    }
                }
            }
        } else {
            binding.nextButton.isEnabled = false
            binding.previousButton.isEnabled = true
        }
    }

    /**
     * Shows only the filter list and clears the adjust selection; the seek bar hides because
     * adjust values do not apply to filters.
     */
    private fun showFilterOnly(){
        binding.filterList.visibility = View.VISIBLE
        binding.otherList.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
        binding.simpleList.visibility = View.GONE
        adjustAdapter?.resetPosition()
    }

    /**
     * Back mirrors onBackPressed's save prompt; previous and next walk the history.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> if (edited) {
                showSaveDialog()
            } else {
                finish()
            }
            R.id.previous -> {
                undo()
            }
            R.id.next -> {
                redo()
            }
            else -> {}
        }
    }

    /**
     * GPUImage's deleteImage runs before the superclass teardown.
     */
    override fun onDestroy() {
        mGpuImage.deleteImage()
        super.onDestroy()
    }
}
