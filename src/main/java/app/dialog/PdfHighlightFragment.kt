/*
 * Shows one list for a PDF file: either its saved highlights or its outline entries, chosen by the
 * int type argument that newInstance stores. Highlights come from a database query that runs on
 * the IO scheduler and reaches showHighlights on the main thread. Outline entries are read on a
 * background coroutine and bound on Main. Picking an outline entry hands its page back to the host
 * activity and finishes it, while highlight rows can be copied or deleted through the adapter
 * callbacks. The subscription and the job are kept so onDestroyView can stop them before the
 * binding is cleared.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.DatabaseHolder
import app.docs.ext.copyToClipboard
import app.filelist.HighlightListAdapter
import app.filelist.OutlineAdapter
import app.pdf.DialogUtils
import app.ui.binding.FileListBinding
import app.ui.fragment.BaseFragment
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.HighlightBean
import com.garnelia.pdfviewer.common.bean.OutlineItem
import io.reactivex.disposables.Disposable as DisposableSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import pdfcore.DocumentMetadataReader
import io.reactivex.Completable as CompletableTask
import androidx.core.content.ContextCompat as ColorResolver
import io.reactivex.schedulers.Schedulers as IoScheduler

class PdfHighlightFragment : BaseFragment(), HighlightListAdapter.HighlightActionCallback {

    /**
     * Set only between onCreateView and onDestroyView and null outside that window.
     */
    private var _binding: FileListBinding? = null

    /**
     * Throws when _binding is null, so any asynchronous result that reaches this after
     * onDestroyView would crash.
     */
    private val binding get() = _binding!!

    /**
     * Handle to the highlight query, disposed in onDestroyView so its results stop reaching the
     * view.
     */
    private var disposable: DisposableSubscription? = null

    /**
     * Outline-loading coroutine, cancelled in onDestroyView.
     */
    private var job: Job? = null

    companion object {

        /**
         * Values of the "file_type" argument; any other value leaves the list untouched.
         */
        const val TYPE_BOOKMARK = 0
        const val TYPE_HIGHLIGHT = 1

        /**
         * Both values go under the keys that onViewCreated reads back, and path must be non-null
         * for either type because it is dereferenced with !! there.
         */
        fun newInstance(type: Int, path: String): PdfHighlightFragment {
            val fragment = PdfHighlightFragment()
            val bundle = Bundle()
            bundle.putInt("file_type", type)
            bundle.putString("path", path)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FileListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 for a missing key, which selects TYPE_BOOKMARK; type is null only when
        // arguments itself is null.
        val type = arguments?.getInt("file_type")
        val path = arguments?.getString("path")
        if (type == null) return
        when (type) {
            TYPE_HIGHLIGHT -> {
                // doOnError hands failures to onLoadError, and the empty error consumer in
                // subscribe keeps RxJava from treating the error as unhandled.
                disposable = DatabaseHolder.instance.database.highlightDao().findAllByPath(path!!)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .doOnError { throwable ->
                        onLoadError(throwable)
                    }
                    .subscribe({ result ->
                        showHighlights(result)
                    }, { })
            }

            TYPE_BOOKMARK -> {
                // GlobalScope is not tied to the fragment, so the only thing that stops this
                // coroutine is the cancel in onDestroyView; withContext checks cancellation on
                // entry, so a cancelled job skips the UI block.
                job = GlobalScope.launch(Dispatchers.IO) {
                    // Starts empty, so a failure to open or read the document falls through to the
                    // empty view.
                    var result = ArrayList<OutlineItem>()
                    try {
                        val muCore = DocumentMetadataReader(path!!)
                        muCore.open()
                        result = muCore.outlineItemList
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    withContext(Dispatchers.Main) {
                        // An empty result covers both a document with no outline and a read
                        // failure.
                        if (result.isNotEmpty()) {
                            val adapter =
                                OutlineAdapter(requireContext(), result, object : OutlineAdapter.OnOutlineClickListener {
                                    override fun onOutlineClick(outline: OutlineItem) {
                                        // The result intent carries the entry's page under "page",
                                        // and finish delivers it to whichever activity started
                                        // this one for a result.
                                        val intent = Intent()
                                        intent.putExtra("page", outline.page)
                                        requireActivity().setResult(Activity.RESULT_OK, intent)
                                        requireActivity().finish()
                                    }
                                })
                            binding.fileList.layoutManager =
                                LinearLayoutManager(requireContext())
                            binding.fileList.adapter = adapter
                        } else {
                            binding.emptyView.root.visibility = View.VISIBLE
                            binding.emptyView.emptyContent.setText(R.string.no_bookmarks)
                            binding.fileList.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun showHighlights(highlightBeans: List<HighlightBean>) {
        // Skips binding once the host activity is finishing.
        if (requireActivity().isFinishing) {
            return
        }
        if (highlightBeans.isEmpty()) {
            binding.emptyView.root.visibility = View.VISIBLE
            binding.emptyView.emptyContent.setText(R.string.no_highlight_content)
            binding.fileList.visibility = View.GONE
        } else {
            val adapter = HighlightListAdapter(requireContext(), highlightBeans, this)
            // Zero insets on every side, so the divider spans the full row width.
            val dividerLine = ColorResolver.getDrawable(requireContext(), R.drawable.divider_line)!!
            val drawable = InsetDrawable(dividerLine, 0, 0, 0, 0)
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            divider.setDrawable(drawable)
            // Keeps dividers from stacking if results are delivered more than once to the same
            // list.
            if (binding.fileList.itemDecorationCount == 0) {
                binding.fileList.addItemDecoration(divider)
            }
            binding.fileList.layoutManager = LinearLayoutManager(requireContext())
            binding.fileList.adapter = adapter
        }
    }

    // Load errors are ignored.
    private fun onLoadError(throwable: Throwable) {
    }

    override fun onItemClick(bean: HighlightBean) {
    }

    override fun onCopyClick(bean: HighlightBean) {
        // Copies only the highlight's content text.
        copyToClipboard(requireContext(), bean.content)
        Toast.makeText(requireContext(), R.string.copy_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    override fun onDeleteClick(bean: HighlightBean) {
        val activity = requireActivity()
        DialogUtils.showDeleteDialog(activity, R.string.delete_highlight_confirm) {
            // The delete runs on the IO scheduler, and nothing in this method updates the adapter
            // after it completes.
            CompletableTask.fromCallable {
                DatabaseHolder.instance.database.highlightDao().delete(bean)
            }
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe()
        }
    }

    override fun onDestroyView() {
        // Dispose and cancel run before super and before the binding is cleared, so late results
        // cannot touch a destroyed view.
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
        job?.cancel()
        job = null
        super.onDestroyView()
        // Cleared last, which makes any later use of binding throw.
        _binding = null
    }
}
