/*
 * Shows the entries of an archive opened through the intent's URI and lets the user extract one
 * entry or the whole archive. onCreate resolves the URI to a file path and lists its entries on an
 * RxJava IO thread, then fills the list on the main thread. loadArchive also records archivePath,
 * which extractAll and the recent-files entry later read, so nothing can be extracted until
 * loading has run. Extraction runs in coroutines and reports back through ArchiveFileManager
 * callbacks. Those callbacks can ask for a password and re-enter the same extract method with it.
 */
package com.garnelia.pdfviewer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.codes.NativeAdMapper
import app.docs.ext.ThemeManager
import app.docs.ext.addRecentFile
import app.ext.ByteFormatter
import app.ext.openFile
import app.filelist.ZipContentListAdapter
import app.pdf.DialogUtils
import app.ui.binding.ArchivesBinding
import imageutils.getBaseName
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.garnelia.pdfviewer.common.helpers.ArchiveFileManager
import com.garnelia.pdfviewer.common.helpers.UriPathConverter
import com.garnelia.pdfviewer.common.helpers.ZipContent
import com.garnelia.pdfviewer.common.helpers.showSmall
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ArchivesActivity : BaseActivity(), ZipContentListAdapter.ItemActionListener {

    private lateinit var binding: ArchivesBinding
    private var adapter: ZipContentListAdapter? = null
    private var isLoading = false

    /**
     * Resolved file path of the archive, written by loadArchive on the IO thread; stays null if
     * the URI could not be resolved, which makes extractAll do nothing.
     */
    private var archivePath: String? = null

    /**
     * Holds the native ad shown in the ad container; the previous value has handleClick called on
     * it before it is replaced, and the current value again in onDestroy.
     */
    private var loadingDisposable: NativeAdMapper? = null

    /**
     * Subscription for the background archive load, kept so onDestroy can dispose it and stop
     * onArchiveLoaded from running after the screen is gone.
     */
    private var archiveDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.applyStoredThemeMode(this)
        if (!ThemeManager.isSystemDarkMode(this)) {
            setTheme(R.style.AppTheme_ArchiveTheme)
        }
        binding = ArchivesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        ByteFormatter.styleToolbar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.fileList.layoutManager = LinearLayoutManager(this)

        setupAds()

        val data = intent.data
        if (data != null) {
            showLoading()

            // Read the archive in the background, then show its entries on the main thread
            archiveDisposable = Observable.fromCallable {
                loadArchive(data)
            }.share().retry(1L).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    onArchiveLoaded(it)
                }, { error ->
                    error.printStackTrace()
                    dismissLoading()
                })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_archive, menu)
        ByteFormatter.styleMenu(this, menu)
        return true
    }

    /**
     * A result with an empty list shows the empty view instead of the list. The list is filled
     * only inside loadArchive's realPath block, so a non-empty result means archivePath was set
     * and the !! below holds.
     */
    private fun onArchiveLoaded(result: LoadResult?) {
        if (result != null) {
            dismissLoading()
            if (result.zipContentList.isEmpty()) {
                binding.emptyView.emptyContent.visibility = View.VISIBLE
                binding.fileList.visibility = View.GONE
            } else {
                this.adapter = ZipContentListAdapter(this, File(result.path), this)
                this.adapter!!.replaceItems(result.zipContentList)
                binding.fileList.adapter = adapter
                addRecentFile(File(archivePath!!))
            }
        }
    }

    /**
     * Runs on the IO thread. It tries the URI's real path first and falls back to a copy in the
     * cache, so URIs without a file path can still be listed. If neither gives a path, it returns
     * an empty path and an empty list. A null list from ArchiveFileManager also leaves the list
     * empty.
     */
    private fun loadArchive(uri: Uri): LoadResult {
        var path: String? = null
        var path2: String = ""
        val contents = ArrayList<ZipContent>()

        var realPath = UriPathConverter.getRealPathFromUri(this, uri)
        if (TextUtils.isEmpty(realPath)) {
            UriPathConverter.createTempFileToCache(this, uri)?.let {
                realPath = it
            }
        }

        this.archivePath = realPath

        realPath?.let {
            // Toolbar and title changes must happen on the main thread, while this method is still
            // on the IO thread.
            GlobalScope.launch(Dispatchers.Main) {
                val fileName = File(it).name
                supportActionBar?.setTitle(fileName)
                setTitle(fileName)
            }

            val list = ArchiveFileManager.instance.listContent(it)
            if (list != null) {
                contents.addAll(list)
            }
        }
        if (!realPath.isNullOrEmpty()) {
            path = realPath
        }
        return LoadResult(path ?: path2, contents)
    }

    /**
     * The default empty password is used for the first attempt; if the archive is encrypted,
     * onEncryptedZipFile asks for a password and calls this method again with it.
     */
    private fun extractAll(password: String = "") {
        val path = this.archivePath

        if (path != null) {
            GlobalScope.launch(Dispatchers.IO) {
                val name2 = File(path).name

                val baseName = getBaseName(
                    name2
                )

                // The output folder sits beside the archive and is named after it without its
                // extension, e.g. /sdcard/docs/a.zip extracts into /sdcard/docs/a.
                var file = File(
                    File(
                        path
                    ).parentFile, baseName
                )

                // Folder name already taken: append a timestamp
                if (file.exists()) {
                    file = File(
                        File(path).parentFile,
                        baseName + "_" + System.currentTimeMillis(),
                    )
                    file.mkdir()
                } else {
                    file.mkdir()
                }

                val archiveFileManager = ArchiveFileManager.instance
                archiveFileManager.extract(
                    path, file.absolutePath, password, "",
                    object : ArchiveFileManager.ProgressListener {
                        override fun onEncryptedZipFile() {
                            GlobalScope.launch(Dispatchers.Main) {
                                // A dialog cannot be shown on a finishing activity, so the
                                // password prompt is skipped in that case.
                                if (!this@ArchivesActivity.isFinishing) {
                                    DialogUtils.showPasswordDialog(
                                        this@ArchivesActivity
                                    ) { password2 ->
                                        extractAll(password2)
                                    }
                                }
                            }
                        }

                        override fun onZipProgress(zipProgress: Int) {
                        }

                        override fun onZipFailed(failedCode: Int) {
                            GlobalScope.launch(Dispatchers.Main) {
                                val zip_failed = R.string.unzip_failed
                                // Code 2 gets the RAR-specific dialog and message; every other
                                // failure code gets the generic unzip-failed toast.
                                if (failedCode == 2) {
                                    showRarNotSupported()
                                    Toast.makeText(this@ArchivesActivity, R.string.not_supported_rar_v5, Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(
                                        this@ArchivesActivity,
                                        zip_failed,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }

                        override fun onZipSuccess(targetPath: String) {
                            GlobalScope.launch(Dispatchers.Main) {
                                // Once the activity is finishing, only a toast is shown, through
                                // the application context. Otherwise a dialog offers to open the
                                // target folder in FolderListActivity.
                                if (this@ArchivesActivity.isFinishing) {
                                    Toast.makeText(
                                        MainApplication.getInstance(),
                                        R.string.unzip_success,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    val string3 =
                                        getString(R.string.unzip_to_folder, targetPath)
                                    DialogUtils.showViewDialog(this@ArchivesActivity,
                                        R.string.unzip_success,
                                        string3
                                    ) { setPositive ->
                                        if (setPositive) {
                                            openFolderList(targetPath)
                                        }
                                    }.show()
                                    AdHelper.getInstance(this@ArchivesActivity).showFullAd(this@ArchivesActivity, 2132018086)
                                }
                            }
                        }

                    })
            }
        }
    }

    private fun showRarNotSupported() {
        DialogUtils.showRemindDialog(this, 2132018071, R.string.not_supported_rar_v5) {
        }
    }

    private fun openFolderList(targetPath: String) {
        val intent = Intent(this, FolderListActivity::class.java)
        intent.putExtra("path", targetPath)
        intent.putExtra("show_native_ad", true)
        startActivity(intent)
    }

    /**
     * First checks that the entry name cannot leave the view directory, then extracts just that
     * entry and opens the extracted file on the main thread. If no file appears at the expected
     * place, for example after a wrong password, it shows a toast instead.
     */
    private fun extractEntry(file: File, content: ZipContent, password: String = "") {
        GlobalScope.launch(Dispatchers.IO) {

            val outputDir = ArchiveFileManager.instance.getViewArchivePath()
            // Resolving File(outputDir, ".") gives outputDir itself. With outputDir /cache/view,
            // an entry named ../x resolves to /cache/x, which is not under /cache/view, so the
            // entry is rejected.
            if (!isInsideDirectory(File(outputDir, "."), File(outputDir, content.name))) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@ArchivesActivity,
                        2132017543,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return@launch
            }
            ArchiveFileManager.instance.extractSingleFile(
                file,
                content.name,
                outputDir,
                password
            )

            // Existence of the file after extraction is the only success check here, because the
            // result of extractSingleFile is not used.
            val to = File(outputDir, content.name)
            if (to.exists()) {
                withContext(Dispatchers.Main) {
                    openFile(to.absolutePath)
                }
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@ArchivesActivity,
                        2132017543,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Both paths are made canonical, so ".." segments and symlinks are resolved before comparing.
     * Path.startsWith compares whole name components, so /a/bc does not count as inside /a/b. Any
     * exception while resolving counts as outside.
     */
    private fun isInsideDirectory(base: File, target: File): Boolean {
        return try {
            target.canonicalFile.toPath().startsWith(base.canonicalFile.toPath())
        } catch (e: Exception) {
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_unzip -> {
                extractAll()
                true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * VIP users get no ads and a hidden container. Everyone else gets a full-screen ad at once and
     * a native ad placed into ad_include when it arrives.
     */
    private fun setupAds() {
        val vip = MainApplication.getInstance().isVip()
        if (!vip) {
            AdHelper.getInstance(this).showFullAd(this, 2132018086)
            binding.adContainer.visibility = View.VISIBLE

            val adHelper = AdHelper.getInstance(this)
            adHelper.getNativeAd(com.garnelia.pdfviewer.common.R.string.ppt_list_native_ad) { nativeAd ->
                try {
                    loadingDisposable?.handleClick()
                    this.loadingDisposable = nativeAd

                    val adContainer = binding.adContainer
                    adContainer.visibility = View.VISIBLE
                    adContainer.hideShimmer()

                    val adInclude = adContainer.findViewById<View>(R.id.ad_include)
                    showSmall(nativeAd, adInclude)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            binding.adContainer.visibility = View.GONE
        }
    }

    /**
     * The encryption check touches the file, so it runs on IO. The dialog and the call to
     * extractEntry then happen on the main thread, and extractEntry starts its own IO coroutine.
     */
    override fun openFile(zipFile: File, zipContent: ZipContent) {
        GlobalScope.launch(Dispatchers.IO) {
            if (ArchiveFileManager.instance.isEncrypted(zipFile.absolutePath)) {
                withContext(Dispatchers.Main) {
                    DialogUtils.showPasswordDialog(this@ArchivesActivity) { password ->
                        extractEntry(zipFile, zipContent, password)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    extractEntry(zipFile, zipContent, "")
                }
            }
        }
    }

    /**
     * Disposing the load prevents its callbacks from touching the binding after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        archiveDisposable?.dispose()
        loadingDisposable?.handleClick()
    }

    /**
     * path is empty when the URI could not be turned into a file path.
     */
    class LoadResult(val path: String, val zipContentList: List<ZipContent>)
}
