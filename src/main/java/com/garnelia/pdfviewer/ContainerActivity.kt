/*
 * Hosts one screen picked by the launch intent. init reads the "action" extra and adds one
 * fragment to R.id.container, passing path, page or document list in its arguments; an action that
 * matches no branch adds nothing. The mode flags set during that dispatch (search, PDF view,
 * archive) later decide which menu onCreateOptionsMenu inflates, so they must be set in init,
 * which onCreate calls. Menu items then toggle fullscreen, extract the archive on a background
 * coroutine or close the screen, and the search view forwards queries to the list fragment's
 * current page. Companion helpers build the launch intents, and onActivityResult routes Matisse
 * image picks to follow-up activities.
 */
package com.garnelia.pdfviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.peltatec.freddie.photoeditor.PhotoEditActivity
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.garnelia.pdfviewer.common.bean.DocumentBean
import com.garnelia.pdfviewer.common.helpers.ArchiveFileManager
import com.garnelia.pdfviewer.ui.home.MainListFragment
import app.ui.binding.ContainerBinding
import app.pdf.DialogUtils
import app.ext.ByteFormatter
import app.ext.hideKeyboard
import com.garnelia.pdfviewer.converter.util.FileUtils
import utils.setupToolbarInsets
import imageutils.getBaseName
import app.dialog.DocumentViewerFragment
import app.dialog.ExtractTextFragment
import app.dialog.MergePDFFragment
import app.dialog.PDFResultFragment
import app.dialog.PdfFragment
import fragment.PDFOutlineFragment as PdfOutlineFragment
import app.dialog.PdfToolsFragment
import app.dialog.SettingsFragment
import app.dialog.WatermarkFragment
import com.zhihu.matisse.Matisse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.pdfoptions.PdfOptionsFragment
import app.docs.ext.ThemeManager
import app.docs.ext.resolveThemeColor
import editor.util.getDrawableWithColor

/**
 * Implements SearchView.OnQueryTextListener itself, so the search view inflated in search mode
 * reports its text changes and submits straight to this activity.
 */
class ContainerActivity : BaseActivity(), SearchView.OnQueryTextListener {
    private lateinit var binding: ContainerBinding
    /**
     * Assigned only by showSearch; in every other mode it stays null, so searchFiles quietly does
     * nothing.
     */
    private var listFragment: MainListFragment? = null
    /**
     * The three mode flags are set by mutually exclusive branches of init, so at most one is true;
     * onCreateOptionsMenu checks search first, then PDF view, then archive.
     */
    private var isPdfView = false
    private var isSearchMode = false
    private var isArchiveMode = false
    /**
     * Tracks the current state so the fullscreen menu item can flip it with a single call to
     * setFullscreen(!isFullscreen).
     */
    private var isFullscreen = false
    /**
     * Holds the intent data string in archive mode; extractAll reads it again on each retry,
     * including the password retry.
     */
    private var archivePath: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.applyStoredThemeMode(this)
        binding = ContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setupToolbarInsets()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The back arrow is tinted with the theme's menuIconColor attribute so it matches the
        // styled menu icons.
        val baseIconColor = this.resolveThemeColor(R.attr.menuIconColor)

        val backIcon = this.resources.getDrawableWithColor(
            R.drawable.ic_arrow_left_vector,
            baseIconColor
        )
        supportActionBar?.setHomeAsUpIndicator(backIcon)
        // Runs after the support action bar is installed, because init sets titles through
        // supportActionBar.
        init()
    }

    private fun init() {
        val uri = intent.data
        // Title is derived from the data URI; launches without data, such as openSettings, get a
        // null title here and set their own later.
        val filePath = uri?.let { FileUtils(this).getFileNameFromUri(it) }
        binding.toolbar.title = filePath
        supportActionBar?.setTitle(filePath)

        // Defaults to page 0 when the extra is absent; only the PDF result branch uses this value.
        val page = intent.getIntExtra("page", 0)

        // A missing or unknown action falls through every branch, leaving the container empty and
        // the menu flags all false.
        val action = intent.getStringExtra(EXTRA_ACTION)
        if (ACTION_EXTRACT_TEXT == action) {
            openTextExtraction(uri.toString())
        } else if (ACTION_SEARCH == action) {
            isSearchMode = true
            showSearch()
        } else if (ACTION_PDF_TOOLS == action) {
            supportActionBar?.setTitle(R.string.tools)
            openPdfTools()
        } else if (ACTION_ADD_WATERMARK == action) {
            // The watermark branch needs a "path" extra; the !! throws NullPointerException when
            // it is missing. The page is read again from the same "page" key.
            val path = intent.getStringExtra("path")
            val pg = intent.getIntExtra("page", 0)
            openPdfPage(path!!, pg)
        } else if (ACTION_PDFVIEW == action) {
            isPdfView = true
            val path = intent.getStringExtra("path")
            // The title is the last component of the path, e.g. "/docs/report.pdf" shows
            // "report.pdf".
            supportActionBar?.setTitle(File(path).name)
            openPdfDocument(path!!)
        } else if (ACTION_MERGE_PDF == action) {
            supportActionBar?.setTitle(com.garnelia.pdfviewer.converter.R.string.merge_pdf)
            binding.toolbar.setTitle(com.garnelia.pdfviewer.converter.R.string.merge_pdf)
            // Documents arrive as a parcelable list under "data"; if the list is absent, no
            // fragment is added.
            val documentList = intent.extras?.getParcelableArrayList<DocumentBean>("data")
            documentList?.let {
                openMergeList(it)
            }
        } else if (ACTION_SETTINGS == action) {
            openSettings()
        } else if (ACTION_PDF_OUTLINE == action) {
            openPdfOutline(uri.toString())
        } else if (ACTION_PDF_RESULT == action) {
            openPdfViewer(uri.toString(), page)
        } else if (ACTION_MARKDOWN == action) {
            openMarkdown(uri.toString())
        } else if (ACTION_ARCHIVE == action) {
            // Archive mode stores the path for extractAll and makes the menu show the archive
            // actions, including unzip.
            isArchiveMode = true
            archivePath = uri.toString()
            openArchiveFragment(uri.toString())
        }
    }

    /**
     * Entering fullscreen hides the actionbar container, lays content out behind the hidden status
     * bar, adds FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS and, on API 28 and up, lets content
     * extend into short-edge cutouts. Leaving reverses each of these steps.
     */
    private fun setFullscreen(fullscreen: Boolean) {
        val lp = this.window.attributes
        isFullscreen = fullscreen
        if (isFullscreen) {
            binding.actionbar.visibility = View.GONE
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
            // lp is a copy of the window attributes, so the flag and cutout changes take effect
            // only when it is assigned back to window.attributes below.
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 绘制侧边区域
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            window.attributes = lp
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            binding.actionbar.visibility = View.VISIBLE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

            // ANDing with the inverted mask clears only the fullscreen bit and leaves every other
            // window flag as it was.
            lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
            this.window.attributes = lp
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * The first call uses an empty password. If the archive turns out to be encrypted, the
     * password dialog calls this method again with the entered text, reusing archivePath.
     */
    private fun extractAll(pwd: String = "") {
        val path = archivePath
        if (path != null) {
            GlobalScope.launch(Dispatchers.IO) {
                // The output goes to a sibling folder named by getBaseName of the archive file
                // name. If that folder already exists, an underscore and the current milliseconds
                // are appended, e.g. "book" becomes "book_<millis>".
                val destFolder = getBaseName(File(path).name)
                var targetDir =
                    File(File(path).parentFile, destFolder)
                if (targetDir.exists()) {
                    targetDir = File(
                        File(path).parentFile,
                        destFolder + "_" + System.currentTimeMillis()
                    )
                }
                val manager = ArchiveFileManager.instance
                // Each callback that touches the UI relaunches on Dispatchers.Main, so dialogs and
                // toasts are shown from the main thread whatever thread the manager calls back on.
                manager.extract(
                    path, targetDir.absolutePath, pwd,
                    "", object : ArchiveFileManager.ProgressListener {
                        override fun onZipProgress(percent: Int) {

                        }

                        override fun onZipSuccess(targetPath: String) {
                            GlobalScope.launch(Dispatchers.Main) {
                                DialogUtils.showViewDialog(
                                    this@ContainerActivity,
                                    R.string.unzip_success,
                                    this@ContainerActivity.getString(
                                        R.string.unzip_to_folder,
                                        targetPath
                                    )
                                ) {
                                    // The dialog reports a boolean; only true opens
                                    // FolderListActivity on the extracted folder.
                                    if (it) {
                                        openFolderList(targetPath)
                                    }
                                }.show()
                            }
                        }

                        override fun onZipFailed(msgId: Int) {
                            GlobalScope.launch(Dispatchers.Main) {
                                // Failure code 2 gets its own message; any other code shows the
                                // generic unzip failure toast.
                                if (msgId == 2) {
                                    Toast.makeText(
                                        this@ContainerActivity,
                                        R.string.not_supported_rar_v5,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        this@ContainerActivity,
                                        R.string.unzip_failed,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }

                        override fun onEncryptedZipFile() {
                            GlobalScope.launch(Dispatchers.Main) {
                                DialogUtils.showPasswordDialog(this@ContainerActivity) {
                                    extractAll(it)
                                }
                            }
                        }
                    })
            }
        }

    }

    /**
     * Delegates to whichever page the list fragment currently shows; a null fragment or page skips
     * the search.
     */
    private fun searchFiles(text: String) {
        val fragment = listFragment?.getCurrentFragment()
        fragment?.search(text)
    }

    /**
     * Every open* helper here follows one pattern: build a fragment, put its inputs in an
     * arguments Bundle, add it (not replace) to R.id.container and commit with
     * commitAllowingStateLoss, which does not throw if state was already saved.
     */
    private fun openPdfPage(path: String?, page: Int) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val mainFragment: Fragment
        mainFragment = WatermarkFragment()
        val args = Bundle()
        args.putString("path", path)
        args.putInt("page", page)
        mainFragment.setArguments(args)
        transaction.add(R.id.container, mainFragment)
            .commitAllowingStateLoss()
    }

    private fun openHomeList() {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        val mainFragment: Fragment = PdfOptionsFragment()
        val args = Bundle()
        mainFragment.setArguments(args)
        transaction.add(R.id.container, mainFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Archive mode reuses MergePDFFragment but passes the archive location under "path" rather
     * than a document list under "data".
     */
    private fun openArchiveFragment(uri: String?) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val mainFragment: Fragment = MergePDFFragment()
        val args = Bundle()
        args.putString("path", uri)
        mainFragment.setArguments(args)
        transaction.add(R.id.container, mainFragment)
            .commitAllowingStateLoss()
    }

    private fun openTextExtraction(path: String?) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        val mainFragment: Fragment = ExtractTextFragment()
        val args = Bundle()
        args.putString("path", path)
        mainFragment.setArguments(args)
        transaction.add(R.id.container, mainFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Sets the "view PDF" title on both the action bar and the toolbar, and passes the page, which
     * defaults to 0.
     */
    private fun openPdfViewer(path: String?, page: Int = 0) {
        supportActionBar?.setTitle(R.string.view_pdf)
        binding.toolbar.setTitle(R.string.view_pdf)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val mainFragment: Fragment = PDFResultFragment()
        val args = Bundle()
        args.putString("path", path)
        args.putInt("page", page)
        mainFragment.setArguments(args)
        transaction.add(R.id.container, mainFragment)
            .commitAllowingStateLoss()
    }

    private fun openMarkdown(path: String) {
        // The title is the text after the last slash, e.g. "/storage/docs/notes.md" gives
        // "notes.md"; a string without slashes is used whole.
        val nameStr = path.split("/").last()
        supportActionBar?.setTitle(nameStr)
        binding.toolbar.setTitle(nameStr)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val mainFragment: Fragment = DocumentViewerFragment()
        val args = Bundle()
        args.putString("path", path)
        mainFragment.setArguments(args)
        transaction.add(R.id.container, mainFragment)
            .commitAllowingStateLoss()
    }

    private fun openMergeList(documentList: ArrayList<DocumentBean>) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val mainFragment: Fragment = MergePDFFragment()
        val args = Bundle()
        args.putParcelableArrayList("data", documentList)
        mainFragment.setArguments(args)
        transaction.add(R.id.container, mainFragment)
            .commitAllowingStateLoss()
    }

    private fun openPdfOutline(uri: String?) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        val mainFragment: Fragment = PdfOutlineFragment()
        val args = Bundle()
        args.putString("path", uri)
        mainFragment.setArguments(args)
        transaction.add(R.id.container, mainFragment)
            .commitAllowingStateLoss()
    }

    private fun openPdfTools() {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        val mainFragment: Fragment = PdfToolsFragment()
        val args = Bundle()
        mainFragment.setArguments(args)
        transaction.add(R.id.container, mainFragment)
            .commitAllowingStateLoss()
    }

    protected fun openPdfDocument(uri: String?) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        val mainFragment: Fragment
        mainFragment = PdfFragment()
        val args = Bundle()
        args.putString("path", uri)
        mainFragment.setArguments(args)
        transaction.add(R.id.container, mainFragment)
            .commitAllowingStateLoss()
    }

    private fun showSearch() {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        // The instance is kept in listFragment before being added, so later queries from the
        // search view can reach it through searchFiles.
        listFragment = MainListFragment()
        val args = Bundle()
        listFragment!!.setArguments(args)
        transaction.add(R.id.container, listFragment!!)
            .commitAllowingStateLoss()
    }

    private fun openSettings() {
        supportActionBar?.setTitle(R.string.action_settings)
        binding.toolbar.setTitle(R.string.action_settings)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // SettingsFragment is added with no arguments; only the title is set here.
        transaction.add(R.id.container, SettingsFragment())
            .commitAllowingStateLoss()
    }

    /**
     * Opens the folder browser on the extraction result, so the user can see the unpacked files.
     */
    private fun openFolderList(path: String) {
        val intent = Intent(this, FolderListActivity::class.java)
        intent.putExtra("path", path)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Boolean `and` is a non-short-circuit infix call; both sides are evaluated, but the
        // result matches &&.
        when {
            (requestCode == 10001) and (resultCode == RESULT_OK) -> {
                // Picked paths are copied into an ArrayList for PDFImageListActivity; an empty or
                // null selection starts nothing, and any exception is printed and swallowed,
                // leaving the user on this screen.
                try {
                    if (data != null) {
                        Matisse.obtainResult(data)
                        val imagePaths = Matisse.obtainPathResult(data)
                        if (imagePaths != null) {
                            if (imagePaths.size > 0) {
                                val pathList = ArrayList<String>().apply {
                                    addAll(imagePaths)
                                }
                                PDFImageListActivity.startWithImages(this, pathList)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            (requestCode == REQUEST_PICK_IMAGE) and (resultCode == RESULT_OK) -> {
                // Only the first picked image is edited; PhotoEditActivity receives it under
                // "path" with the action "action_edit_image".
                val images = Matisse.obtainPathResult(data)
                if (images.isNotEmpty()) {
                    val imgPath = images[0]
                    val edit = Intent(this, PhotoEditActivity::class.java)
                    edit.putExtra("path", imgPath)
                    edit.action = "action_edit_image"
                    startActivity(edit)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Search mode returns early and skips styleMenu. The search view is expanded and focused at
        // once so typing can start immediately.
        if (isSearchMode) {
            menuInflater.inflate(R.menu.search_menu, menu)
            val search = menu.findItem(R.id.action_search)
            val searchView = search.actionView as SearchView
            searchView.queryHint = getString(R.string.search_hint)
            searchView.setOnQueryTextListener(this)
            search.expandActionView()
            searchView.requestFocus()
            return true
        } else if (isPdfView) {
            menuInflater.inflate(R.menu.menu_pdf, menu)
        } else if (isArchiveMode) {
            menuInflater.inflate(R.menu.menu_archive, menu)
        }
        ByteFormatter.styleMenu(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Consumed with no extra work, because the expanded search view handles its own input.
            R.id.action_search -> {
                return true
            }
            R.id.action_fullscreen -> {
                setFullscreen(!isFullscreen)
                return true
            }
            R.id.action_unzip -> {
                extractAll()
                return true
            }
            // The toolbar's up arrow finishes this activity instead of navigating to a parent.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Only a cleared field triggers a search, run with "" to reset the results; typed text
        // returns false and waits for submit.
        if (TextUtils.isEmpty(newText)) {
            searchFiles("")
            return true
        }
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null or empty query becomes "" before !! is reached. The keyboard is then hidden from
        // the toolbar's window.
        searchFiles(if (TextUtils.isEmpty(query)) "" else query!!)
        hideKeyboard(binding.toolbar)
        return true
    }

    /**
     * The companion is named LAUNCHER, so Java callers reach these helpers and constants as
     * ContainerActivity.LAUNCHER.
     */
    companion object LAUNCHER {
        const val REQUEST_PICK_IMAGE = 10002

        const val ACTION_EXTRACT_TEXT = "action_extract_text"
        const val ACTION_SEARCH = "search"
        const val ACTION_PDF_TOOLS = "pdf_tools"
        const val ACTION_ADD_WATERMARK = "add_watermark"
        const val ACTION_PDFVIEW = "action_pdfview"
        const val ACTION_MERGE_PDF = "action_merge_pdf"
        const val ACTION_SETTINGS = "action_settings"
        const val ACTION_PDF_OUTLINE = "action_pdf_outline"
        const val ACTION_PDF_RESULT = "action_pdf_result"
        const val ACTION_MARKDOWN = "action_markdown"
        const val ACTION_ARCHIVE = "action_archive"
        const val ACTION_EXTRACT_IMAGE = "action_extract_image"
        /**
         * Key of the extra that init reads to choose the screen; every launcher below sets it.
         */
        const val EXTRA_ACTION = "action"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this and the other launchers be called with a non-Activity
         * context.
         */
        fun openPdfResult(context: Context, path: String) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra(EXTRA_ACTION, ACTION_PDF_RESULT)
            intent.data = Uri.parse(path)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun openMarkdown(context: Context, path: String) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra(EXTRA_ACTION, ACTION_MARKDOWN)
            intent.data = Uri.parse(path)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun openArchive(context: Context, path: String) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra(EXTRA_ACTION, ACTION_ARCHIVE)
            intent.data = Uri.parse(path)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Takes an Activity because startActivityForResult needs one. The caller gets the result
         * back with request code REQUEST_PICK_IMAGE, and no NEW_TASK flag is added.
         */
        fun openPdfOutlineForResult(context: Activity, path: String) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra(EXTRA_ACTION, ACTION_PDF_OUTLINE)
            intent.data = Uri.parse(path)
            context.startActivityForResult(intent, REQUEST_PICK_IMAGE)
        }

        /**
         * Sets no data URI, so init's derived title is null and openSettings replaces it with the
         * settings title.
         */
        fun openSettings(context: Context) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra(EXTRA_ACTION, ACTION_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
