/*
 * Lists stored documents of one type in a RecyclerView. newInstance saves the type in the
 * arguments, and onViewCreated calls setupList. setupList reads the type back, sets up the
 * toolbar, adapter and divider, then starts a database query on the io scheduler. The query's
 * result arrives on the main thread and goes to showFiles. The hasLoaded flag and the disposable
 * are shared state, and onDestroyView resets both so that a recreated view loads again.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import helper.DocumentTypes
import app.database.DatabaseHolder
import app.filelist.FileListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import androidx.core.content.ContextCompat
import io.reactivex.schedulers.Schedulers
import app.ui.binding.FragmentFileListBinding
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.DocumentBean

class DocumentListFragment : Fragment() {
    companion object {
        /**
         * The type is stored under the "file_type" key that setupList reads back.
         */
        fun newInstance(fileType: Int): DocumentListFragment {
            val fragment: DocumentListFragment = DocumentListFragment()
            val args: Bundle = Bundle()
            args.putInt("file_type", fileType)
            fragment.setArguments(args)
            return fragment
        }
    }

    private var _binding: FragmentFileListBinding? = null
    private var adapter: FileListAdapter?
    private var fileType: Int = 0
    /**
     * Set by the first showFiles call and cleared in onDestroyView.
     */
    private var hasLoaded: Boolean = false
    /**
     * Holds the current query subscription so it can be disposed with the view.
     */
    private var disposable: Disposable? = null

    private val binding: FragmentFileListBinding
        get() {
            return _binding!!
        }

    init {
        this.adapter = null
        this.fileType = 0
        this.hasLoaded = false
    }

    fun onAllFilesLoaded(fileList: List<DocumentBean>) {
        showFiles(fileList)
    }

    private fun onTypedFilesLoaded(fileList: List<DocumentBean>) {
        showFiles(fileList)
    }

    fun setupList() {
        // If the argument is missing, the default 5 is not 0, so the typed query branch runs with
        // type 5.
        this.fileType = requireArguments().getInt("file_type", 5)
        this.binding.fileList.setLayoutManager(LinearLayoutManager(requireContext()))
        this.binding.toolbar.setTitle(
            DocumentTypes.getInstance()
                .getDocumentTypeName(this.fileType)
        )
        // The cast throws if the host is not an AppCompatActivity. A null action bar simply skips
        // enabling the up button.
        val supportActionBar: ActionBar? =
            (requireActivity() as AppCompatActivity).getSupportActionBar()
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        this.adapter = FileListAdapter(requireActivity())
        this.binding.fileList.setAdapter(this.adapter)
        // The 1 matches the vertical orientation constant, so the divider goes between rows of the
        // vertical list.
        val itemDecoration: DividerItemDecoration = DividerItemDecoration(requireContext(), 1)
        // The !! throws if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider_line
            )!!
        )
        this.binding.fileList.addItemDecoration(itemDecoration)
        // Type 0 lists every stored document; any other type is queried by that type.
        this.disposable = when (this.fileType) {
            // Both branches query on Schedulers.io() and observe on the main thread, so the
            // adapter is only updated from the UI thread.
            0 -> DatabaseHolder.instance.database.documentDao().getAll().subscribeOn(
                Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onAllFilesLoaded(it) }

            else -> DatabaseHolder.instance.database.documentDao().get(
                fileType
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onTypedFilesLoaded(it) }
        }
    }

    // Only the first delivered list is handed to the adapter.
    fun showFiles(fileList: List<DocumentBean>) {
        // Later emissions are ignored until onDestroyView resets the flag.
        if (this.hasLoaded) {
            return
        }
        this.hasLoaded = true
        // The adapter is null until setupList creates it, and in that case the list is dropped but
        // still counts as loaded.
        adapter?.setItems(fileList)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Clearing the menu removes any items added before this fragment's callback, so the
        // options menu is left empty.
        menu.clear()
        val supportActionBar: ActionBar? =
            (requireActivity() as AppCompatActivity).getSupportActionBar()
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left_vector)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this._binding = FragmentFileListBinding.inflate(inflater, container, false)
        val onCreateView = this.binding.root
        return onCreateView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the up button enabled in setupList, and it is handled as a back press.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run after onCreateView, because setupList reads the binding.
        setupList()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // The subscription is disposed before the binding is cleared, so no late result reaches a
        // view that is gone.
        this.disposable?.dispose()
        this.disposable = null
        this.hasLoaded = false
        this._binding = null
    }
}
