/*
 * Lists the documents stored in the local database for one file type, and lets the user sort,
 * search, switch between grid and list layouts and, in pick mode, send a selection back to the
 * caller. onCreate applies the remembered theme, inflates the layout and registers the folder
 * picker, then runs init. init chooses an adapter from the file type and the pdfView setting and
 * starts loadDocuments. Each query runs on the IO scheduler and is kept in loadDisposable, so a
 * newer query cancels the older one; its list goes to showDocuments, which fills whichever adapter
 * is active. The add action picks files through FolderListActivity and zips them, and AdHelper
 * shows a native ad and full-screen ads.
 */
package com.garnelia.pdfviewer.ui.home

import app.filelist.DocumentListAdapter
import app.filelist.FileListAdapter
import app.ads.codes.NativeAdMapper
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garnelia.pdfviewer.FolderListActivity
import com.garnelia.pdfviewer.MainApplication
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.garnelia.pdfviewer.common.bean.DocumentBean
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.garnelia.pdfviewer.common.helpers.ArchiveFileManager
import com.garnelia.pdfviewer.common.helpers.showSmall
import app.database.DatabaseHolder
import app.ui.binding.FragmentFileListBinding
import app.pdf.DialogUtils
import app.docs.ext.ThemeManager
import app.docs.ext.getThemeColor
import app.docs.ext.getTintedDrawable
import app.docs.ext.isNightMode
import app.docs.ext.toDocumentBean2
import helper.DocumentTypes
import app.ads4.FileStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.ext.ByteFormatter
import app.prefs.AppSettings
import java.io.File

class FileListActivity : BaseActivity(), SearchView.OnQueryTextListener {
    private lateinit var binding: FragmentFileListBinding
    /**
     * Set by init, or by switchViewMode, when the linear layout is in use; it is also the first
     * adapter the pick-mode confirm button asks for a selection.
     */
    private var listAdapter: FileListAdapter? = null

    private var multiSelect: Boolean = false

    /**
     * Set instead of listAdapter when file type 4 is shown with AppSettings.pdfView equal to 0.
     */
    private var gridAdapter: DocumentListAdapter? = null
    /**
     * Comes from the "file_type" extra and defaults to 5. A value of 0 makes the queries ignore
     * the type and search every document.
     */
    private var fileType = 0
    /**
     * The database subscription that currently feeds showDocuments; it is disposed before each new
     * query and in onDestroy.
     */
    private var loadDisposable: Disposable? = null
    /**
     * The last search text; the result callbacks read it when a result is delivered, not when the
     * query is sent.
     */
    private var searchKeywords = ""
    private var pickMode: Boolean = false
    private var gridDecoration: RecyclerView.ItemDecoration? = null
    private var optionsMenu: Menu? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * A value of 0 means no theme has been chosen yet. It is saved and restored under "theme_id",
     * and a value above 0 also turns the search widgets white in onCreateOptionsMenu.
     */
    private var themeId: Int = 0

    /**
     * Holds the native ad that is on screen, so it can be destroyed when a new one replaces it or
     * when the activity ends.
     */
    private var documentLoader: NativeAdMapper? = null

    private var singleSelectMode = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set only when the system is not in dark mode, and it must be set before the
        // layout is inflated to take effect. A fresh instance starts with themeId 0, so if
        // ThemeManager reports no mode, the id saved before recreation is reused. Otherwise the
        // mode from ThemeManager becomes the theme.
        if (!ThemeManager.isSystemDarkMode(this)) {
            when {
                ThemeManager.getThemeMode() <= 0 && themeId <= 0 -> {
                    if (savedInstanceState != null) {
                        themeId = savedInstanceState.getInt("theme_id")
                        setTheme(themeId)
                    }
                }
                else -> {
                    val mode = ThemeManager.getThemeMode()
                    if (themeId <= 0) {
                        themeId = mode
                    }
                    setTheme(themeId)
                }
            }
        }
        binding = FragmentFileListBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is created here rather than when the add action is tapped.
        registerPicker()

        showLoading()

        // onCreate already runs on the main thread, and runOnUiThread runs the block at once on
        // that thread, so init and the ad request finish before onCreate returns.
        runOnUiThread {
            init()
            loadNativeAd()
        }
    }

    private fun init() {
        fileType = intent.getIntExtra("file_type", 5)
        pickMode = intent.action == Intent.ACTION_PICK
        // Each adapter allows only one selection unless the caller passes false for
        // "single_select_mode".
        singleSelectMode = intent.getBooleanExtra("single_select_mode", true)
        supportActionBar?.setTitle(DocumentTypes.getInstance().getDocumentTypeName(fileType))

        // This is the same condition showDocuments uses to pick an adapter, so the two must change
        // together.
        if (fileType == 4 && AppSettings.pdfView == 0) {
            // The span count is whatever FileStorage.isLegacyFile returns for this context.
            val manager = GridLayoutManager(this, FileStorage.isLegacyFile(this))
            binding.fileList.layoutManager = manager
            gridAdapter = DocumentListAdapter(this, manager, pickMode)
            binding.fileList.adapter = gridAdapter
            if (!singleSelectMode) {
                gridAdapter!!.enableMultiSelect()
            }

            gridDecoration?.let {
                binding.fileList.removeItemDecoration(it)
            }
        } else {
            //ads
            AdHelper.getInstance(this).loadFullAd(com.garnelia.pdfviewer.common.R.string.file_view_full_ad)

            binding.fileList.layoutManager = LinearLayoutManager(this)
            listAdapter = FileListAdapter(this, false, pickMode, false, false, 4)
            binding.fileList.adapter = listAdapter
            if (!singleSelectMode) {
                listAdapter!!.enableMultipleSelection()
            }
        }

        binding.bottomContainer.visibility = if (pickMode) View.VISIBLE else View.GONE
        if (pickMode) {
            binding.cancelButton.setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
            binding.confirmButton.setOnClickListener {
                // listAdapter is checked first. The options menu is not inflated in pick mode, so
                // the layout cannot be switched there and only one adapter is set. With the list
                // adapter, an empty selection sets RESULT_CANCELED but keeps the screen open. With
                // the grid adapter, the selection is returned and the screen closes even when
                // nothing is selected.
                when {
                    listAdapter != null -> {
                        val selected = listAdapter?.selectedItems
                        if (selected != null && selected.isNotEmpty()) {
                            val intent = Intent()
                            intent.putParcelableArrayListExtra("data", selected)
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            setResult(RESULT_CANCELED)
                        }
                    }
                    gridAdapter != null -> {
                        val selected = gridAdapter!!.selectedDocuments
                        val intent = Intent()
                        intent.putParcelableArrayListExtra("data", selected)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }

        loadDocuments()
    }

    private fun loadDocuments() {
        // Disposing the previous query keeps an older result from overwriting a newer one in
        // showDocuments.
        loadDisposable?.dispose()

        val sortType = AppSettings.sortType
        // A stored order of 0 is passed as true, which the sort popup treats as descending.
        val sortOrder = AppSettings.getSortOrder()

        if (fileType == 0) {
            // This query has no take(1), so every emission reaches onDocumentsLoaded until the
            // subscription is disposed. doOnError prints the error, and the empty error consumer
            // swallows it so RxJava does not route it to its global handler.
            loadDisposable = DatabaseHolder.instance.database.documentDao().findSortedByColumn(sortType, sortOrder == 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(::printError)
                .subscribe(::onDocumentsLoaded) { }
            return
        }

        loadDisposable = DatabaseHolder.instance.database.documentDao()
            .findByTypeSorted(sortType, fileType, sortOrder == 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(::printError2)
            .subscribe(::onDocumentsLoaded) { }
    }

    /**
     * Each change of the search text arrives here. Empty text runs a full sorted reload. Any other
     * text runs a single name search, across every type when fileType is 0 and within fileType
     * otherwise.
     */
    private fun filterByKeywords(keywords: String) {
        searchKeywords = keywords
        if (TextUtils.isEmpty(keywords)) {
            loadDocuments()
            return
        }
        loadDisposable?.dispose()

        if (fileType == 0) {
            // search from db by name
            loadDisposable = if (TextUtils.isEmpty(keywords)) {
                DatabaseHolder.instance.database.documentDao().getAll()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(1L)
                    .doOnError(::printError3)
                    .subscribe(::onDocumentsLoadedIfNoKeyword) { }
            } else {
                // Unlike the sorted load, each search result is taken once and then the stream
                // completes.
                DatabaseHolder.instance.database.documentDao().searchByName(keywords)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(1L)
                    .doOnError(::printError3)
                    .subscribe(::onDocumentsLoaded) { }
            }
        } else {
            loadDisposable = if (TextUtils.isEmpty(keywords)) {
                DatabaseHolder.instance.database.documentDao().get(fileType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(1L)
                    .doOnError(::printError4)
                    .subscribe(::onDocumentsLoadedFiltered) { }
            } else {
                DatabaseHolder.instance.database.documentDao()
                    .searchByNameAndType(keywords, fileType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(1L)
                    .doOnError(::printError4)
                    .subscribe(::onDocumentsLoaded) { }
            }
        }
    }

    /**
     * The menu is inflated only outside pick mode, so a picking caller gets no search, sort,
     * view-mode or add actions. The view-mode toggle is shown only for file type 4 and the add
     * action only for file type 10.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!pickMode) {
            menuInflater.inflate(R.menu.file_list_menu, menu)
            optionsMenu = menu
            menu.findItem(R.id.action_view_mode)?.isVisible = fileType == 4
            menu.findItem(R.id.action_add)?.isVisible = fileType == 10
            menu.findItem(R.id.action_search)?.let { searchItem ->
                val searchView = searchItem.actionView as SearchView
                searchView.queryHint = getString(R.string.search_hint)
                searchView.setOnQueryTextListener(this)

                // With a custom theme, the close, go, search and magnifier icons and the hint text
                // are tinted white. The close button is looked up inside the SearchView, and the
                // other widgets are looked up from the activity's view tree.
                if (themeId > 0) {
                    val searchIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
                    searchIcon?.setColorFilter(ContextCompat.getColor(this, R.color.white))

                    val editText = findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
                    editText?.setHintTextColor(Color.WHITE)

                    val imageView = findViewById<ImageView>(androidx.appcompat.R.id.search_button)
                    imageView?.setColorFilter(ContextCompat.getColor(this, R.color.white))
                    val imageView1 = findViewById<ImageView>(androidx.appcompat.R.id.search_go_btn)
                    imageView1?.setColorFilter(ContextCompat.getColor(this, R.color.white))
                    val imageView2 = findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
                    imageView2?.setColorFilter(ContextCompat.getColor(this, R.color.white))
                }
            }
        }

        // Tinting runs in both modes, because the toolbar title and back arrow exist even when no
        // menu is inflated.
        tintMenuIcons(menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad and the database subscription are released here so neither keeps calling back
        // into a destroyed activity.
        documentLoader?.destroy()

        val disposable = loadDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_view_mode -> {
                // show file as grid or linear
                AppSettings.pdfView = if (AppSettings.pdfView == 0) 1 else 0

                switchViewMode()
            }
            R.id.action_add -> {
                openFolderPicker()
            }
            R.id.action_name_desc -> {
                showSortPopup()
            }
            // Returning true keeps the click from going further; the SearchView expands by itself.
            R.id.action_search -> {
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showDocuments(list: List<DocumentBean>) {
        // A result delivered while the activity is finishing is ignored, and the loading view then
        // stays as it is.
        if (!isFinishing) {
            binding.emptyView.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            if (fileType == 4 && AppSettings.pdfView == 0) {
                gridAdapter?.setDocuments(list)
            } else {
                listAdapter?.setItems(list)
            }
            // This hides the loading view that onCreate shows, after the first list is delivered.
            dismissLoading()
        }
    }

    private fun showSortPopup() {
        val inflater = LayoutInflater.from(this)
        val contentView = inflater.inflate(com.garnelia.pdfviewer.common.R.layout.pop_sort, null)
        contentView.findViewById<LinearLayoutCompat>(R.id.pop_window_root)
            .setBackgroundResource(if (isNightMode(this)) R.drawable.pop_window_bg else R.drawable.pop_window_bg_light)
        val popupWindow =
            ByteFormatter.createPopupWindow(this, contentView, resources.getDimensionPixelSize(R.dimen.pop_window_width))
        val orderGroup: RadioGroup = contentView.findViewById(com.garnelia.pdfviewer.common.R.id.sort_group_order)
        val sortGroup: RadioGroup = contentView.findViewById(com.garnelia.pdfviewer.common.R.id.sort_group_type)
        // Only sort types 1, 2 and 3 are matched. Any other stored value leaves no sort button
        // checked and currentSortType at 0, so a later order change reloads with 0.
        var currentSortType = 0
        when (AppSettings.sortType) {
            1 -> {
                currentSortType = 1
                sortGroup.check(com.garnelia.pdfviewer.common.R.id.sort_name)
            }
            2 -> {
                currentSortType = 2
                sortGroup.check(com.garnelia.pdfviewer.common.R.id.sort_size)
            }
            3 -> {
                currentSortType = 3
                sortGroup.check(com.garnelia.pdfviewer.common.R.id.sort_date)
            }
        }
        // Both groups are checked before their listeners are attached, so showing the current
        // choice does not start a reload.
        orderGroup.check(
            if (AppSettings.getSortOrder() == 0) com.garnelia.pdfviewer.common.R.id.order_by_desc
            else com.garnelia.pdfviewer.common.R.id.order_by_asc
        )

        // The new sort type is written to AppSettings before the reload, because loadDocuments
        // reads the sort type and order from AppSettings. The popup closes after any change, so it
        // handles one choice per opening.
        sortGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                com.garnelia.pdfviewer.common.R.id.sort_name -> {
                    AppSettings.sortType = 1
                    reloadWithSort(
                        1,
                        orderGroup.checkedRadioButtonId == com.garnelia.pdfviewer.common.R.id.order_by_desc,
                    )
                    currentSortType = 1
                }
                com.garnelia.pdfviewer.common.R.id.sort_size -> {
                    AppSettings.sortType = 2

                    reloadWithSort(
                        2,
                        orderGroup.checkedRadioButtonId == com.garnelia.pdfviewer.common.R.id.order_by_desc
                    )
                    currentSortType = 2
                }
                com.garnelia.pdfviewer.common.R.id.sort_date -> {
                    AppSettings.sortType = 3

                    reloadWithSort(
                        3,
                        orderGroup.checkedRadioButtonId == com.garnelia.pdfviewer.common.R.id.order_by_desc
                    )
                    currentSortType = 3
                }
            }
            popupWindow.dismiss()
        }

        // Descending is stored as 0 and ascending as 1. For example, choosing ascending stores 1,
        // and loadDocuments then passes false to the query.
        orderGroup.setOnCheckedChangeListener { _, id ->
            if (id == com.garnelia.pdfviewer.common.R.id.order_by_desc) {
                AppSettings.setSortOrder(0)
                reloadWithSort(currentSortType, true)
            } else {
                AppSettings.setSortOrder(1)
                reloadWithSort(currentSortType, false)
            }
            popupWindow.dismiss()
        }

        popupWindow.showAsDropDown(binding.toolbar, 0, 0, Gravity.END)
    }

    /**
     * The subscription is disposed and a full load runs again. That load takes its sort type and
     * order from AppSettings, so the values must be stored before this is called.
     */
    private fun reloadWithSort(sort: Int, desc: Boolean) {
        val disposable: Disposable? = loadDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        loadDocuments()
    }

    /**
     * A color is read from the theme's menuIconColor attribute and applied to every menu icon, the
     * toolbar title and the back arrow. Each icon is tinted inside its own try, so one failing
     * item does not stop the rest.
     */
    private fun tintMenuIcons(menu: Menu?) {
        if (menu == null) return
        val color = getThemeColor(this, R.attr.menuIconColor)
        for (i in 0 until menu.size()) {
            try {
                menu.getItem(i)?.icon?.setTint(color)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.toolbar.setTitleTextColor(color)
        val drawable = getTintedDrawable(
            resources,
            R.drawable.ic_arrow_left_vector,
            color
        )
        supportActionBar?.setHomeAsUpIndicator(drawable)
    }

    /**
     * The list is shown only while the search text is empty, so a result that arrives after the
     * user has typed is dropped.
     */
    private fun onDocumentsLoadedIfNoKeyword(list: List<DocumentBean>) {
        if (TextUtils.isEmpty(searchKeywords)) {
            showDocuments(list)
        }
    }

    private fun onDocumentsLoaded(list: List<DocumentBean>) {
        showDocuments(list)
    }

    private fun onDocumentsLoadedFiltered(list: List<DocumentBean>) {
        if (TextUtils.isEmpty(searchKeywords)) {
            showDocuments(list)
        }
    }

    /**
     * Returning true keeps the SearchView from handling the submit itself; filtering already
     * happens on each text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        filterByKeywords(newText!!)
        return true
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * A new adapter and layout manager are built for the mode just stored, and the list is loaded
     * again to fill them. For example, pdfView 1 builds a LinearLayoutManager with a
     * FileListAdapter; any other value builds the grid.
     */
    private fun switchViewMode() {
        when (AppSettings.pdfView) {
            1 -> {
                binding.fileList.layoutManager = LinearLayoutManager(this)
                // This uses the one-argument constructor, while init also passes pick mode and
                // other flags.
                listAdapter = FileListAdapter(this)
                binding.fileList.adapter = listAdapter
            }
            else -> {
                val manager = GridLayoutManager(this, FileStorage.isLegacyFile(this))
                binding.fileList.layoutManager = manager
                gridAdapter = DocumentListAdapter(this, manager, pickMode)
                gridDecoration?.let { binding.fileList.removeItemDecoration(it) }
                binding.fileList.adapter = gridAdapter
            }
        }
        loadDocuments()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // This runs after onCreate, so the restored id is used for menu tinting and saved again,
        // but the theme itself was already set in onCreate.
        themeId = savedInstanceState.getInt("theme_id")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("theme_id", themeId)
    }

    /**
     * 启动目录选择器
     */
    private fun openFolderPicker() {
        // The folder picker opens at the root of external storage. It is started with ACTION_PICK
        // so that it returns its selection, which arrives at the launcher built in registerPicker.
        val intent = Intent(this@FileListActivity, FolderListActivity::class.java)
        intent.putExtra("path", Environment.getExternalStorageDirectory().absolutePath)
        intent.action = Intent.ACTION_PICK
        activityResultLauncher.launch(intent)
    }

    private fun registerPicker() {
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val returnedIntent = result.data
                if (returnedIntent != null) {
                    // The picker returns file paths under "data"; if none are returned, nothing
                    // happens.
                    val list = returnedIntent.getStringArrayListExtra("data") ?: return@registerForActivityResult
                    makeZip(list)
                }
            }
        }
    }

    /**
     * Asks for an archive name, then zips the selected files on the IO dispatcher.
     */
    private fun makeZip(list: ArrayList<String>) {
        // The suggested archive name is the current time in milliseconds. The chosen name becomes
        // "<name>.zip" at the root of external storage, so "report" gives report.zip there.
        DialogUtils.showRenameDialog(
            this,
            R.string.create_archive,
            System.currentTimeMillis().toString()
        ) { name ->
            GlobalScope.launch(Dispatchers.IO) {
                // 压缩文件夹
                val newZipName = File(Environment.getExternalStorageDirectory(), "$name.zip")
                val fileList = list.map { File(it) }
                // makeArchive runs on the IO dispatcher in GlobalScope, which is not tied to this
                // activity, so the archive is still written if the screen closes. The isFinishing
                // check only decides whether the ad is shown.
                val success = ArchiveFileManager.instance.makeArchive(newZipName.absolutePath, fileList)
                // Toasts and the ad need the main thread, so the result is handled after switching
                // back to it.
                withContext(Dispatchers.Main) {
                    if (success) {
                        Toast.makeText(this@FileListActivity, R.string.make_zip_success, Toast.LENGTH_SHORT).show()
                        // The archive enters the document index only when it is really on disk.
                        if (newZipName.exists()) {
                            toDocumentBean2(newZipName).subscribe({}, { it.printStackTrace() })
                        }

                        // ads
                        if (!isFinishing) {
                            AdHelper.getInstance(this@FileListActivity)
                                .showFullAd(this@FileListActivity, com.garnelia.pdfviewer.common.R.string.make_zip_full_ad)
                        }
                    } else {
                        Toast.makeText(this@FileListActivity, R.string.make_zip_failed, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun loadNativeAd() {
        // VIP users see no native ad, and the ad container stays in its layout state.
        if (MainApplication.getInstance().isVip()) {
            return
        }
        binding.adContainer.visibility = View.VISIBLE
        binding.adContainer.startShimmer()

        // The previous ad is destroyed before the new one is stored, so at most one native ad is
        // held. Rendering runs inside try so that a failure only prints a stack trace.
        AdHelper.getInstance(this)
            .getNativeAdIgnoreStatus(com.garnelia.pdfviewer.common.R.string.file_list_native_ad) { adMapper ->
                try {
                    // destroy the old one.
                    documentLoader?.destroy()
                    // set new one.
                    documentLoader = adMapper
                    binding.adContainer.visibility = View.VISIBLE
                    binding.adContainer.stopShimmer()
                    adMapper.showSmall(binding.adContainer.findViewById<View>(R.id.ad_include))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }


    /**
     * These error hooks for the database queries each print the stack trace; the empty error
     * consumers after them then stop the error.
     */
    private fun printError(it: Throwable) {
        it.printStackTrace()
    }

    private fun printError2(it: Throwable) {
        it.printStackTrace()
    }

    private fun printError3(it: Throwable) {
        it.printStackTrace()
    }

    private fun printError4(it: Throwable) {
        it.printStackTrace()
    }
}
