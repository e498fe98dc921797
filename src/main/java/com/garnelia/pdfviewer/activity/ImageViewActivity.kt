/*
 * Shows either a single image or every page of a PDF in a swipeable pager, and lets the user
 * export the bitmap of the visible page as a JPEG through the system create-document picker. The
 * init method picks the source: the "path" extra first, otherwise the intent's data URI, which is
 * resolved to a real path or copied into the cache. For a PDF, the page count is read on an IO
 * coroutine, one ImageBean is built per page, and the pager is filled back on the main thread.
 * Export is split between onClick and the result launcher: the click captures the bitmap into a
 * field and opens the picker, and the launcher callback later writes that field to the chosen URI.
 */
package com.garnelia.pdfviewer.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.garnelia.pdfviewer.bean.ImageBean
import com.garnelia.pdfviewer.common.R
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.garnelia.pdfviewer.common.helpers.UriPathConverter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import pdfcore.DocumentMetadataReader
import app.ext.applyLightImmersive
import app.ext.setImmersive
import app.filelist.ImagePagerAdapter
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.binding.MediaBinding

class ImageViewActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: MediaBinding
    private var isLightStatusBar = false
    private var path: String? = null
    private var adapter: ImagePagerAdapter? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Holds the bitmap captured at click time across the picker round trip, until the result
     * callback compresses it.
     */
    private var bitmap: Bitmap? = null

    private var isPdf: Boolean = false

    /**
     * Kept so onDestroy can cancel a PDF page-count load that is still running.
     */
    private var pageCountJob: Job? = null

    fun init() {
        path = intent.getStringExtra("path")
        val saveImage = intent.getBooleanExtra("save_img", false)

        // The launcher has to be registered before the activity is started, which holds because
        // init runs from onCreate.
        registerResultLauncher()

        binding.export.setOnClickListener(this)

        intent.getIntExtra("index", -1)
        // A null or empty "path" falls back to the intent's data URI, and with no URI either the
        // screen closes.
        if (TextUtils.isEmpty(path)) {
            val uri = intent.data
            if (uri != null) {
                requestStoragePermission()
                // Tries a direct file path first; if none comes back, the content is copied into a
                // cache file instead.
                var filePath = UriPathConverter.getRealPathFromUri(this, uri)
                if (TextUtils.isEmpty(filePath)) {
                    filePath = UriPathConverter.createTempFileToCache(this, uri)
                    // A null temp path skips this check, but file is then null as well, so the
                    // else branch below still finishes.
                    if (filePath?.isEmpty() == true) {
                        finish()
                        return
                    }
                    val file = filePath?.let { File(it) }
                    if (file?.exists() == true) {
                        path = file.absolutePath
                        // The export button is shown only when the "save_img" extra is true.
                        binding.export.visibility = if (saveImage) View.VISIBLE else View.GONE
                        val imageBeans = ArrayList<ImageBean>()
                        imageBeans.add(ImageBean(file.absolutePath, 0))
                        showImagesOn(imageBeans)
                    } else {
                        finish()
                    }
                } else {
                    val file = filePath?.let { File(it) }
                    if (file?.exists() == true) {
                        path = file.absolutePath
                        binding.export.visibility = if (saveImage) View.VISIBLE else View.GONE
                        val imageBeans = ArrayList<ImageBean>()
                        imageBeans.add(ImageBean(file.absolutePath, 0))
                        showImagesOn(imageBeans)
                    } else {
                        // Shows a short toast from a numeric resource id, then closes the screen.
                        Toast.makeText(this, 2132017543, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            } else {
                finish()
                return
            }
        } else {
            val filePath = path!!
            // PDF detection is a case-sensitive suffix check, so "scan.PDF" takes the single-image
            // branch.
            if (filePath.endsWith(".pdf")) {
                isPdf = true
                val index = intent.getIntExtra("page", 0)
                binding.export.visibility = View.VISIBLE
                // For a 3-page file this builds beans (path,0), (path,1), (path,2), then shows
                // them starting at the "page" extra.
                pageCountJob = GlobalScope.launch(Dispatchers.IO) {
                    val pageCount = DocumentMetadataReader(filePath).pageCount()
                    val imageBeans = ArrayList<ImageBean>()
                    for (item in 0 until pageCount) {
                        imageBeans.add(ImageBean(filePath, item))
                    }
                    withContext(Dispatchers.Main) {
                        showImagesOn(imageBeans, index)
                    }
                }
            } else {
                binding.export.visibility = if (saveImage) View.VISIBLE else View.GONE
                val imageBeans = ArrayList<ImageBean>()
                imageBeans.add(ImageBean(filePath, 0))
                showImagesOn(imageBeans)
            }
        }
    }

    /**
     * Does nothing unless the result is RESULT_OK; otherwise it writes the held bitmap as JPEG at
     * quality 100, then shows a full-screen ad if one is ready, else a success toast.
     */
    private fun registerResultLauncher() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                val result1 = result
                val resultCode: Int = result1.resultCode
                val data: Intent? = result1.data
                if (resultCode == Activity.RESULT_OK) {
                    data?.data
                    val uri = data!!.data
                    val outputStream: OutputStream? = contentResolver.openOutputStream(uri!!)
                    outputStream?.let { bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    outputStream?.flush()
                    outputStream?.close()

                    val ad = AdHelper.getInstance(this).getFullAd(R.string.image_view_full_ad)
                    if (ad != null) {
                        // An ad is never shown on an activity that is already finishing.
                        if (!isFinishing) ad.show(this@ImageViewActivity)
                    } else {
                        Toast.makeText(this, com.garnelia.pdfviewer.R.string.exported_success, Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    /**
     * Chooses between the two immersive styles according to isLightStatusBar.
     */
    private fun applyStatusBarStyle() {
        if (isLightStatusBar) {
            setImmersive(true)
        } else {
            applyLightImmersive(true)
        }
    }

    /**
     * Builds a new adapter on each call, replacing the old one, and jumps to index without a
     * scroll animation.
     */
    private fun showImagesOn(imageBeans: List<ImageBean>, index: Int = 0) {
        adapter = ImagePagerAdapter(this, imageBeans)
        binding.viewPager.adapter = adapter
        binding.viewPager.apply {
            // Keeps up to three pages on each side of the current one alive.
            offscreenPageLimit = 3
            setCurrentItem(index, false)
        }
    }

    /**
     * On API 33 and later this asks for READ_MEDIA_IMAGES, earlier it asks for
     * READ_EXTERNAL_STORAGE, with request code 10002. The request is not awaited, so the URI
     * resolution in init goes on at once.
     */
    private fun requestStoragePermission() {
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                READ_MEDIA_IMAGES
            } else {
                READ_EXTERNAL_STORAGE
            }

        ActivityCompat.requestPermissions(
            this,
            arrayOf(permission),
            10002,
        )
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == com.garnelia.pdfviewer.R.id.export) {
            try {
                val index = binding.viewPager.currentItem
                val viewPagerFragment = adapter?.getFragment(index)
                // Returns without opening the picker when there is no fragment for the current
                // item or it has no bitmap yet.
                bitmap = viewPagerFragment?.bitmapValue ?: return
                val fileName = File(path).name
                // For example, "report.pdf" viewed at zero-based pager item 2 gives the suggested
                // title "report_2.jpeg".
                val name = fileName.replace(".pdf", "")
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_TITLE, "${name}_$index.jpeg")
                activityResultLauncher.launch(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, com.garnelia.pdfviewer.R.string.no_app_found, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Black window background behind the pages.
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, com.garnelia.pdfviewer.R.color.black))
        checkNotchSupport()
        applyLightImmersive(isFullscreenEnabled = true)
        init()
    }

    override fun onDestroy() {
        // Cancelling before super stops a finished page count from switching to Main, since
        // withContext checks for cancellation, so no adapter is set on a destroyed activity.
        pageCountJob?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume so the system bars stay transparent over the content.
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        invalidateOptionsMenu()
    }
}
