/*
 * Lists the documents stored in the app database for one file type passed in through the fragment
 * arguments. setupList reads that type, installs the adapter and starts a query: types 7 and 8
 * subscribe to the recently opened and favorites streams, and every other type goes through
 * search, which picks one of four single-shot queries by type and keyword. Queries run on the io
 * scheduler and deliver on the main thread to small show and report handlers that all end in
 * showDocuments or in an error log. showDocuments toggles the empty view and hands the non-null
 * rows to the adapter. loadDisposable holds the current subscription and keywords holds the last
 * search text, both shared by search and the result handlers.
 */
package com.garnelia.pdfviewer.ui.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnelia.pdfviewer.common.bean.DocumentBean
import app.filelist.FileListAdapter
import app.database.DatabaseHolder
import app.ui.binding.FileListBinding
import app.ext.ThemeHelper
import app.ads4.AnalyticsTracker as ErrorReporter
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.disposables.Disposable as DisposableSubscription
import io.reactivex.schedulers.Schedulers as BackgroundScheduler

/**
 * 文件列表Fragment
 */
class FileListFragment : Fragment() {

    companion object {
        /**
         * Calls applyThemeStyle with the type as the fragment is built, then stores the type under
         * "file_type", the key setupList reads back.
         */
        fun newInstance(fileType: Int): FileListFragment {
            val fragment = FileListFragment()
            val bundle = Bundle()
            ThemeHelper.getInstance.applyThemeStyle(fileType)
            bundle.putInt("file_type", fileType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FileListBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView has inflated the layout.
     */
    val binding: FileListBinding
        get() = _binding!!
    private var adapter: FileListAdapter? = null
    private var fileType = 0
    private var loaded = false


    private var keywords = ""
    /**
     * Only the latest query's subscription is kept; search disposes it before replacing it, and
     * onDestroyView disposes it with the view.
     */
    private var loadDisposable: DisposableSubscription? = null
    private var lastRefreshTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FileListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadDisposable?.apply {
            if (!isDisposed) dispose()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    fun search(keywords: String) {
        this.keywords = keywords
        // Disposing first means a slower earlier query can no longer deliver after a newer search
        // has started.
        loadDisposable?.dispose()
        // Type 0 searches every document; every other type searches its own type.
        if (fileType == 0) {
            if (TextUtils.isEmpty(keywords)) {
                // take(1) turns the query into a single result; the empty error consumer keeps
                // RxJava from passing the failure to its global error handler, since doOnError has
                // already logged it.
                loadDisposable = DatabaseHolder.instance.database.documentDao().getAll()
                    .subscribeOn(BackgroundScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .take(1L)
                    .doOnError { e -> reportAllFilesError(e) }
                    .subscribe({ list -> showAllFilesIfEmpty(list) }, { })
            } else {
                loadDisposable = DatabaseHolder.instance.database.documentDao().searchByName(keywords)
                    .subscribeOn(BackgroundScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .take(1L)
                    .doOnError { e -> reportKeywordSearchError(e) }
                    .subscribe({ list -> showKeywordResults(list) }, { })
            }
        } else {
            if (TextUtils.isEmpty(keywords)) {
                loadDisposable = DatabaseHolder.instance.database.documentDao().get(fileType)
                    .subscribeOn(BackgroundScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .take(1L)
                    .doOnError { e -> reportTypeError(e) }
                    .subscribe({ list -> showTypeIfEmpty(list) }, { })
            } else {
                loadDisposable =
                    DatabaseHolder.instance.database.documentDao().searchByNameAndType(keywords, fileType)
                        .subscribeOn(BackgroundScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .take(1L)
                        .doOnError { e -> reportKeywordAllError(e) }
                        .subscribe({ list -> showKeywordTypeResults(list) }, { })
            }
        }
    }

    fun setupList() {

        // Falls back to 5 when the bundle has no "file_type"; requireArguments throws if there are
        // no arguments at all.
        fileType = requireArguments().getInt("file_type", 5)
        binding.fileList.layoutManager = LinearLayoutManager(requireContext())
        // The second flag is true only for type 7.
        adapter = FileListAdapter(requireActivity(), fileType == 7, false, false, false)
        binding.fileList.adapter = adapter
        if (fileType == 7) {
            // Unlike the search queries, these streams have no take(1), so each emission reaches
            // showDocuments until the subscription is disposed.
            loadDisposable = DatabaseHolder.instance.database.documentDao().findRecentlyOpened()
                .subscribeOn(BackgroundScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .doOnError { e -> reportSpecialTypeError(e) }
                .subscribe({ list -> showSpecialTypeResults(list) }, { })
        } else if (fileType == 8) {
            loadDisposable = DatabaseHolder.instance.database.documentDao().findFavorites()
                .subscribeOn(BackgroundScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .doOnError { e -> reportRecentError(e) }
                .subscribe({ list -> showRecentResults(list) }, { })
        } else {
            // Every other type, including 0, loads through search with the current keywords; on
            // first setup they are empty, so the unfiltered query runs.
            when (fileType) {
                0 -> {
                    search(keywords)
                }
                else -> {
                    search(keywords)
                }
            }
        }
    }

    private fun reportAllFilesError(throwable: Throwable) {
        throwable.apply {
            this.printStackTrace()
            // The event name embeds the throwable's message, so a failure without a message is
            // logged as "file_list_fragment_null".
            ErrorReporter.getInstance(requireContext()).logEvent("file_list_fragment_${this.message}", "")
        }
    }

    private fun showAllFilesIfEmpty(list: List<DocumentBean?>) {
        // Drops a full list that arrives after keywords has been set to non-empty text, so
        // unfiltered rows don't overwrite a search.
        if (!TextUtils.isEmpty(keywords)) return
        showDocuments(list)
    }

    private fun reportKeywordSearchError(throwable: Throwable) {
        throwable.apply {
            this.printStackTrace()
            ErrorReporter.getInstance(requireContext()).logEvent("file_list_fragment_${this.message}", "")
        }
    }

    private fun showKeywordResults(list: List<DocumentBean?>) {
        showDocuments(list)
    }

    private fun reportTypeError(throwable: Throwable) {
        throwable.apply {
            this.printStackTrace()
            ErrorReporter.getInstance(requireContext()).logEvent("file_list_fragment_${this.message}", "")
        }
    }

    private fun showTypeIfEmpty(list: List<DocumentBean?>) {
        // Same guard as showAllFilesIfEmpty, applied to the per-type list.
        if (!TextUtils.isEmpty(keywords)) return
        showDocuments(list)
    }

    private fun reportKeywordAllError(throwable: Throwable) {
        throwable.apply {
            this.printStackTrace()
            ErrorReporter.getInstance(requireContext()).logEvent("file_list_fragment_${this.message}", "")
        }
    }

    private fun showKeywordTypeResults(list: List<DocumentBean?>) {
        showDocuments(list)
    }

    private fun reportSpecialTypeError(throwable: Throwable) {
        throwable.apply {
            this.printStackTrace()
            ErrorReporter.getInstance(requireContext()).logEvent("file_list_fragment_${this.message}", "")
        }
    }

    private fun showSpecialTypeResults(list: List<DocumentBean?>) {
        showDocuments(list)
    }

    private fun reportRecentError(throwable: Throwable) {
        throwable.apply {
            this.printStackTrace()
            ErrorReporter.getInstance(requireContext()).logEvent("file_list_fragment_${this.message}", "")
        }
    }

    private fun showRecentResults(list: List<DocumentBean?>) {
        showDocuments(list)
    }

    fun showDocuments(list: List<DocumentBean?>?) {
        // Nothing is drawn when there is no activity, the activity is finishing or the fragment is
        // hidden; return@apply leaves only the apply block.
        activity?.takeIf { !it.isFinishing }?.apply {
            if (isHidden) return@apply
            // A null list counts as empty, so both null and zero rows show the empty view.
            if (list.isNullOrEmpty()) {
                // 无数据：显示空视图
                binding.emptyView.root.visibility = View.VISIBLE
            } else {
                // 有数据：隐藏空视图
                binding.emptyView.root.visibility = View.GONE
            }
            // For the recently opened and favorites lists, the empty view is moved toward the top
            // with a vertical bias of 0.2, and their subscription stays open for later emissions;
            // for other types the completed single-shot query is disposed.
            if (fileType == 7 || fileType == 8) {
                binding.emptyView.root.apply {
                    val lp = this.layoutParams as ConstraintLayout.LayoutParams
                    lp.verticalBias = 0.2f
                    this.layoutParams = lp
                }
            } else {
                loadDisposable?.dispose()
            }
            // Null entries are dropped before the adapter sees them, and a null list becomes an
            // empty one; for example, [a, null, b] is shown as two rows.
            adapter?.setItems(list?.filterNotNull() ?: emptyList())
        }
    }
}
