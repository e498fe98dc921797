/*
 * Drives the home screen: a grid of document-type tiles with counts, a tabbed pager of file lists,
 * pull-to-refresh, a native ad and a rating prompt. onViewCreated builds the views and then asks
 * for storage access. Once access exists, loadFiles reads one snapshot of the document table and
 * either scans the storage root (empty table) or refreshes it. Separately, observeFileData keeps
 * live subscriptions to per-type and total counts that rewrite tile counts on the main thread. On
 * API 30+ the all-files grant comes back through onStart via permissionPending, and onDestroyView
 * drops the subscriptions and nulls the binding.
 */
package com.garnelia.pdfviewer.ui.home

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.garnelia.pdfviewer.ContainerActivity
import com.garnelia.pdfviewer.FolderListActivity
import com.garnelia.pdfviewer.MainApplication
import com.garnelia.pdfviewer.R
import app.ads.codes.NativeAdMapper
import app.ads4.AnalyticsTracker
import app.ads4.DocumentTypeRegistry
import app.ads4.RatingDialog
import tools.ThemeUtils
import app.database.DatabaseHolder
import app.dialog2.GrantDialog
import app.docs.ext.isLandscape
import app.docs.ext.isTablet
import app.ext.ThemeHelper
import utils.getDefaultDocumentList
import editor.util.mainHandler
import utils.requestAllFilesAccess
import app.filelist.DocumentTypeAdapter
import app.filelist.FileListPagerAdapter
import app.prefs.AppSettings
import app.prefs.StorageInfo
import app.ui.binding.FragmentMainBinding
import app.ui.fragment.BaseFragment
import androidx.core.app.ActivityCompat as PermissionRequester
import com.garnelia.pdfviewer.common.bean.DocumentBean
import com.garnelia.pdfviewer.common.bean.DocumentData
import com.garnelia.pdfviewer.common.bean.FileTypeCountSum
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.garnelia.pdfviewer.common.helpers.ArchiveFileManager
import com.garnelia.pdfviewer.common.helpers.showSmall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.disposables.Disposable as DisposableSubscription
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import io.reactivex.schedulers.Schedulers as IoSchedulers

class MainFragment : BaseFragment(), DocumentTypeAdapter.OnDocumentClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentMainBinding? = null

    /**
     * Throws NullPointerException when read outside the view lifetime, for example from a callback
     * that arrives after onDestroyView.
     */
    private val getBinding get() = binding!!

    /**
     * Holds the two live count subscriptions from observeFileData.
     */
    val disposableDeleteAll = DisposableGroup()


    /**
     * Runs on an IO thread because loadFiles observes on the io scheduler. The flag z is true for
     * normal loads and false after the all-files grant. An empty or null table triggers a full
     * scan of the storage root. It still falls through to the final backToMain, so backToMain runs
     * once right away and again from the scan callback.
     */
    private fun handleFileList(z: Boolean, list: List<DocumentBean>?) {
        if (list.isNullOrEmpty()) {
            refreshMain()
            DocumentTypeRegistry.getInstance().scanDirectory(
                Environment.getExternalStorageDirectory(),
                AppSettings.isScanHiddenFolder
            ) {
                backToMain()
            }
        } else if (z && AppSettings.syncStorage) {
            backToMain()
            DocumentTypeRegistry.getInstance().refreshDirectory(
                Environment.getExternalStorageDirectory()
            ) {
                backToMain()
            }
            return
        }
        backToMain()
    }

    override fun onDocumentClick(documentData: DocumentData) {
        // A tile of type 9 opens the folder browser at the storage root. Any other type opens the
        // file list filtered by that type, and its number is appended to the logged event name.
        if (documentData.fileType == 9) {
            MainApplication.getInstance().logEvent("main_click_item_folder", "")
            openFolderList(Environment.getExternalStorageDirectory().absolutePath)
            return
        }
        MainApplication.getInstance().logEvent("main_click_item_" + documentData.fileType, "")
        openFileList(documentData.fileType)
    }

    private fun requestStoragePermission() {
        // On API 30+ broad file access needs the all-files manager grant, which the user gives in
        // system settings, not through a runtime dialog.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                GrantDialog(
                    requireActivity()
                ).apply {
                    setListener(object : GrantDialog.GrantListener {
                        override fun onGrant() {
                            // The grant happens outside the app, so onStart checks this flag when
                            // the user returns and loads files only if access was really granted.
                            permissionPending = true
                            requestAllFilesAccess(requireActivity())
                        }
                    })
                    // The dialog cannot be dismissed without choosing grant.
                    setCancelable(false)
                    show()
                }
            } else {
                // Access already exists, so the table can be read at once.
                loadFiles()
            }
        } else {
            // Below API 30 the runtime storage permissions are requested with request code 10000,
            // and no load is started here.
            PermissionRequester.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                10000
            )
        }
    }

    private fun openPdfTools() {
        startActivity(
            Intent(requireContext(), ContainerActivity::class.java).apply {
                putExtra("action", "pdf_tools")
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        documentDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        permissionDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Disposes both the type-count and file-count subscriptions added in observeFileData. The
        // group stays usable for the next view, since the fragment is kept on the back stack.
        disposableDeleteAll.clear()
        nativeAd?.handleClick()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    private var adapter: DocumentTypeAdapter? = null
    private var pagerAdapter: FileListPagerAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }


    private fun initViews() {
        // Example: a phone in portrait gets 4 columns, and a tablet or any device in landscape
        // gets 8.
        val spanCount = if (isTablet(requireContext()) || isLandscape(requireContext())) {
            8
        } else {
            4
        }
        getBinding.mainGridList.layoutManager = GridLayoutManager(requireContext(), spanCount)
        adapter = DocumentTypeAdapter(requireContext(), this)
        getBinding.mainGridList.adapter = adapter
        adapter?.updateDocuments(getDocumentList())
        observeFileData()
        // Does not wait for the rescan: the spinner is closed after 300 ms while refreshDirectory
        // runs in an IO coroutine. Its callback switches back to Main before calling backToMain.
        getBinding.mainRefresh.setOnRefreshListener({ reHit ->
            refreshMain()
            MainApplication.getInstance().logEvent("main_fragment_pull_refresh", "")
            GlobalScope.launch(Dispatchers.IO) {
                DocumentTypeRegistry.getInstance()
                    .refreshDirectory(Environment.getExternalStorageDirectory()) {
                        GlobalScope.launch(Dispatchers.Main) {
                            backToMain()
                        }
                    }
            }
            getBinding.mainRefresh.finishRefresh(300)
        })
        // Keeps two pages on each side of the current one alive, so switching tabs does not
        // rebuild their lists.
        getBinding.viewPager.offscreenPageLimit = 2
        pagerAdapter = FileListPagerAdapter(requireActivity())
        getBinding.viewPager.adapter = pagerAdapter
        // Tab titles come from the pager adapter by position. The mediator keeps tabs and pages in
        // sync once attached.
        tabLayoutMediator = TabLayoutMediator(getBinding.tabLayout, (getBinding.viewPager)) { tab, position ->
            tab.text = pagerAdapter!!.getPageTitle(position)
        }
        tabLayoutMediator!!.attach()
        // Called last so the grid adapter already exists when loadFiles results arrive.
        requestStoragePermission()
    }

    /**
     * Below API 30 this returns true without checking the runtime permissions.
     */
    private fun hasAllFilesAccess(): Boolean {
        return if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            true
        }
    }

    private fun loadFiles(z: Boolean = true) {
        // take(1) reads a single snapshot and completes, so later table changes do not re-trigger
        // scans. Those changes reach the grid through observeFileData instead.
        countDisposable = DatabaseHolder.instance.database.documentDao().getAll()
            .subscribeOn(IoSchedulers.io())
            .observeOn(IoSchedulers.io())
            .take(1)
            .doOnError {
                // Logs the error, and the empty error consumer below keeps RxJava from treating it
                // as unhandled.
                onFileLoadError(it)
            }
            .subscribe({
                handleFileList(z, it)
            }, {})
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the list activity as a new task.
     */
    private fun openFileList(i: Int) {
        // Sets the theme of the type, which FileListActivity reads back from ThemeManager.
        ThemeHelper.getInstance.applyThemeStyle(i)
        val intent = Intent(requireContext(), FileListActivity::class.java).apply {
            putExtra("file_type", i)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    private fun openFolderList(str: String) {
        val intent = Intent(requireContext(), FolderListActivity::class.java).apply {
            putExtra("path", str)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    private var nativeAd: NativeAdMapper? = null

    private var paused = false

    private fun loadNativeAd() {
        // Also guards the asynchronous ad callback path, since onStart may run while the activity
        // is finishing.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        if (MainApplication.getInstance().isVip()) {
            getBinding.adContainer.setVisibility(View.GONE)
        } else {
            getBinding.adContainer.setVisibility(View.VISIBLE)
            // The request repeats on every onStart, and each delivered ad replaces the previous
            // one held in nativeAd.
            AdHelper.getInstance(requireContext()).getNativeAd(2132017662) {
                // The callback can arrive after onDestroyView, when getBinding throws. The catch
                // absorbs that case.
                try {
                    nativeAd?.handleClick()
                    nativeAd = it
                    getBinding.adContainer.setVisibility(View.VISIBLE)
                    getBinding.adContainer.hideShimmer()
                    val adView = getBinding.adContainer.findViewById<View>(R.id.ad_include)
                    it.showSmall(adView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    private var countDisposable: DisposableSubscription? = null

    private var documentDisposable: DisposableSubscription? = null

    private var permissionDisposable: DisposableSubscription? = null

    /**
     * Public entry for a normal load with z true, so a populated table may trigger a storage
     * refresh.
     */
    fun reloadFiles() {
        loadFiles()
    }

    override fun onStart() {
        super.onStart()
        loadNativeAd()
        // Clears messages with code 0 from the shared main handler before this start may post the
        // rating dialog again.
        mainHandler.removeMessages(0)
        // A pending grant takes priority, and no rating prompt is shown in the same start. If
        // access is still missing the flag stays set and is checked again next start.
        if (permissionPending) {
            if (hasAllFilesAccess()) {
                permissionPending = false
                loadFiles(z = false)
            }
        } else if (AppSettings.ratedDialogStatus == 1) {
            val shownTime = AppSettings.rateDialogShownTime
            // ten hours since the rating dialog was last shown
            if (System.currentTimeMillis() - shownTime > 10 * 60 * 60 * 1000L) {
                mainHandler.postDelayed({
                    showRatingDialog()
                }, 300)
            }
        }
        // Runs on every start, whatever branch above was taken.
        ArchiveFileManager.instance.clearCache()
    }

    override fun onStop() {
        super.onStop()
    }


    private fun showRatingDialog() {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // Recorded before showing, so dismissing without rating still restarts the ten-hour wait.
        AppSettings.recordRateDialogShown()
        RatingDialog(requireContext()).apply {
            setRatingCallback(object : RatingDialog.RatingCallback {
                override fun onRatingSelected(rating: Int) {
                    // Any rating ends the prompt cycle, and only 4 or 5 stars lead to the store.
                    // Example: a rating of 3 is marked done and nothing opens.
                    AppSettings.markRatedDialogDone()
                    if (rating >= 4) {
                        ThemeUtils.openAppStore(requireContext())
                    }
                }
            })
            show()
        }
    }

    private var permissionPending = false

    /**
     * Unlike loadFiles there is no take(1). Both streams keep emitting, and each emission updates
     * the grid on the main thread until onDestroyView clears the group.
     */
    private fun observeFileData() {
        val typeDisposable = DatabaseHolder.instance.database.documentDao().countByFileType()
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe({ list ->
                updateFileTypes(list)
            }, { it.printStackTrace() })
        val countDisposable = DatabaseHolder.instance.database.documentDao().countAll()
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe({ count ->
                updateFileCount(count)
            }, { it.printStackTrace() })
        disposableDeleteAll.add(typeDisposable)
        disposableDeleteAll.add(countDisposable)
    }

    /**
     * Entries are matched by fileType. Types missing from the result have no documents left; the
     * total (type 0) is set by updateFileCount. Reassigning the adapter forces the grid to rebind.
     */
    private fun updateFileTypes(resultFileList: List<FileTypeCountSum>) {
        adapter?.documents?.forEach {
            if (it.fileType != 0) {
                // Example: with a result of only type 2 with totalCount 5, the type-2 tile shows 5
                // and every other non-zero tile shows 0.
                it.count = resultFileList.firstOrNull { result -> result.fileType == it.fileType }?.totalCount ?: 0
            }
        }
        getBinding.mainGridList.adapter = adapter
    }


    private fun updateFileCount(fileCount: Int) {
        // The total is written to the entry at list index 1. get throws if the adapter list has
        // fewer than two entries.
        adapter?.documents?.get(1)?.count = fileCount
        getBinding.mainGridList.adapter = adapter
        // Refreshing storage stats does disk work, so it runs on IO. The adapter is redrawn on
        // Main only when the cached storage total differs from the value the adapter shows.
        GlobalScope.launch(Dispatchers.IO) {
            adapter?.let {
                // Read before refreshStats, so the comparison is between the displayed value and
                // the freshly stored AppSettings total.
                val adapterTotal = it.info
                StorageInfo.getInstance().refreshStats()
                val lastTotal = AppSettings.storageTotal
                if (adapterTotal != lastTotal) {
                    withContext(Dispatchers.Main) {
                        it.info = lastTotal
                        it.notifyDataSetChanged()
                    }
                }
            }

        }

    }


    /**
     * Called from the io-scheduled chain, so it runs off the main thread. A throwable without a
     * message produces the event name main_fragment_error_null.
     */
    private fun onFileLoadError(throwable: Throwable) {
        throwable.printStackTrace()
        AnalyticsTracker.getInstance(requireContext())
            .logEvent("main_fragment_error_${throwable.message}", "")
    }

    /**
     * Fills the grid before any counts arrive, and the count observers later change entries in
     * this list in place.
     */
    private fun getDocumentList(): ArrayList<DocumentData> = getDefaultDocumentList()

}
