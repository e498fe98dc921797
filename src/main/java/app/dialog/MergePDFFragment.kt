/*
 * A screen with two modes, chosen by its arguments: a "data" list of documents shown in a
 * reorderable list that merges into one PDF, or a "path" to an archive whose entries are listed
 * and opened on tap. To merge, onClick calls mergePdf, which asks for a name, collects the paths
 * on an IO coroutine, starts MergePdfTask on the main thread, and gets the result in onFinished.
 * To browse an archive, showZipContent lists its entries and the adapter calls openFile, which may
 * ask for a password before showArchiveFile extracts and opens a single entry. The binding is set
 * in onCreateView, so getBinding must only run after that.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ResultCallback
import app.docs.ext.addRecentFile
import app.filelist.FileListAdapter
import app.filelist.ZipContentListAdapter
import app.pdf.DialogUtils
import app.pdf.MergePdfTask
import app.pdf.PdfPreferences
import app.ui.binding.FileListBinding
import app.ui.fragment.BaseFragment
import app.ext.openFile
import com.garnelia.pdfviewer.ContainerActivity
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.DocumentBean
import com.garnelia.pdfviewer.common.helpers.ArchiveFileManager
import com.garnelia.pdfviewer.common.helpers.ZipContent
import com.garnelia.pdfviewer.converter.util.FileUtils
import conversion.ConversionJob
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MergePDFFragment :
    BaseFragment(), View.OnClickListener, ResultCallback,ZipContentListAdapter.ItemActionListener {

    /**
     * Null until onCreateView runs; getBinding throws on null, so callers rely on the view
     * existing.
     */
    private var binding: FileListBinding? = null
    private var zipAdapter: ZipContentListAdapter? = null
    private var mergeAdapter: FileListAdapter? = null
    /**
     * Ensures only one ItemTouchHelper is attached even if setupDragAndDrop runs again.
     */
    private var itemTouchAttached = false
    /**
     * Filled in by the create dialog and read later inside its callback for the password settings.
     */
    private var mergeOptions: ConversionJob? = null

    // Lets the user reorder the files to merge by dragging them up or down
    private fun setupDragAndDrop() {
        if (itemTouchAttached) return
        itemTouchAttached = true

        // Drag flags allow up and down moves; swipe flags of 0 disable swiping.
        val callback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0 ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // The adapter reorders displayFiles, so the merge follows the order shown on
                // screen.
                mergeAdapter?.onItemMove(
                    viewHolder.absoluteAdapterPosition,
                    target.absoluteAdapterPosition
                )
                // Returning true tells ItemTouchHelper the move was accepted, so the row keeps
                // animating to the target.
                return true
            }

            override fun isLongPressDragEnabled(): Boolean = true

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // no swipe
            }
        }
        ItemTouchHelper(callback)
            .attachToRecyclerView(getBinding().fileList)
    }

    private fun getBinding(): FileListBinding {
        return binding!!
    }


    private fun mergePdf() {

        // With no merge adapter, which is the archive mode, confirm does nothing.
        val files = mergeAdapter?.displayFiles ?: return



        // A new job each time keeps password choices from an earlier dialog from carrying over.
        mergeOptions = ConversionJob()

        // The suggested name is "Merged_" followed by the current epoch milliseconds.
        FileUtils(requireActivity()).showCreatePdfDialog(
            "Merged_" + System.currentTimeMillis(),
            "pdf",
            mergeOptions,
            false
        ) { fileName ->
            showProgress()

            // Paths and preferences are read on IO, but the task is created back on the main
            // thread.
            GlobalScope.launch(Dispatchers.IO) {

                val paths = mutableListOf<String>()
                for (document in files) {
                    paths.add(document.path)
                }
                val storageLocation = PdfPreferences.getInstance(requireContext()).storageLocation

                withContext(Dispatchers.Main) {
                    // Passing this fragment as the callback routes the outcome to onFinished.
                    MergePdfTask(fileName,
                        storageLocation,
                        mergeOptions!!.isPasswordProtected(),
                        mergeOptions?.getPassword(),
                        this@MergePDFFragment,
                        PdfPreferences.getInstance(requireContext()).masterPassword)
                        .merge(paths)
                }
            }
        }
    }

    private fun showZipContent(path: String) {
        GlobalScope.launch(Dispatchers.IO) {

            // A path that is not an archive leaves the list as it is, with no message.
            if (ArchiveFileManager.instance.isArchiveFile(path)) {

                val entries = ArchiveFileManager.instance.listContent(path)

                withContext(Dispatchers.Main) {

                    // A null or empty listing is shown as a failure: the list is hidden and the
                    // empty view is shown.
                    if (entries.isNullOrEmpty()) {
                        getBinding().emptyView.root.visibility = View.VISIBLE
                        getBinding().fileList.visibility = View.GONE
                        Toast.makeText(requireContext(), com.garnelia.pdfviewer.common.R.string.file_open_failed, Toast.LENGTH_SHORT).show()
                        return@withContext
                    }

                    // The fragment is the item listener, so tapping an entry reaches openFile.
                    val adapter = ZipContentListAdapter(requireActivity(), File(path), this@MergePDFFragment)

                    zipAdapter = adapter

                    adapter.replaceItems(entries.toMutableList())

                    getBinding().fileList.adapter = adapter
                }
            }
        }
    }


    /**
     * Called from an IO coroutine; the extraction runs on the caller's thread and every UI step
     * switches to Main.
     */
    suspend fun showArchiveFile(
        zipFile: File,
        zipContent: ZipContent,
        password: String = ""
    ) {

        withContext(Dispatchers.Main) {
            showLoading()
        }
        val archivePath = ArchiveFileManager.instance.getViewArchivePath()

        // Rejects entry names that resolve outside the view directory; with base /v, the name
        // "../a.pdf" resolves to /a.pdf, which is not under /v/, so nothing is extracted.
        if (!isInsideFolder(File(archivePath.toString()), File(archivePath, zipContent.name))) {
            withContext(Dispatchers.Main) {

                dismissLoading()
                Toast.makeText(requireContext(), com.garnelia.pdfviewer.common.R.string.file_open_failed, Toast.LENGTH_SHORT).show()
            }
            return
        }

        // Only the tapped entry is extracted; the empty default password is used for archives that
        // are not encrypted.
        ArchiveFileManager.instance.extractSingleFile(
            zipFile,
            zipContent.name,
            archivePath,
            password
        )
        val imgFile = File(archivePath, zipContent.name)

        // A missing file after extraction counts as failure, since extractSingleFile reports
        // nothing here.
        if (imgFile.exists()) {

            withContext(Dispatchers.Main) {

                dismissLoading()
                requireContext().openFile(imgFile.absolutePath)
            }

        } else {
            withContext(Dispatchers.Main) {

                dismissLoading()
                Toast.makeText(requireContext(), com.garnelia.pdfviewer.common.R.string.file_open_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun isInsideFolder(base: File, file: File): Boolean {
        // Canonical paths resolve ".." and links; removing a trailing separator makes "/v/" and
        // "/v" compare the same.
        val basePath = base.canonicalFile.path.removeSuffix(File.separator)
        val filePath = file.canonicalFile.path
        // Appending the separator keeps a sibling such as "/vx/file" from matching the base "/v".
        return filePath == basePath || filePath.startsWith(basePath + File.separator)
    }

    override fun openFile(zipFile: File, zipContent: ZipContent) {
        GlobalScope.launch(Dispatchers.IO) {

            val isEncrypted = ArchiveFileManager.instance
                .isEncrypted(zipFile.absolutePath)

            if(isEncrypted){

                withContext(Dispatchers.Main) {
                    // The password callback runs on the main thread, so extraction is moved back
                    // to IO.
                    DialogUtils.showPasswordDialog(requireActivity()) { password ->
                        GlobalScope.launch(Dispatchers.IO) {
                            showArchiveFile(zipFile, zipContent, password)
                        }

                    }
                }

            }else {

                showArchiveFile(zipFile, zipContent)
            }

        }

    }

    /**
     * Any clicked view other than cancel, in practice confirm, starts the merge.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.cancel) {
            requireActivity().finish()
        } else {
            mergePdf()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FileListBinding.inflate(inflater, container, false)
        return getBinding().getRoot()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including the return from a file opened in showArchiveFile.
        ArchiveFileManager.instance.clearCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data =
            arguments?.getParcelableArrayList<DocumentBean>("data")

        getBinding().fileList.layoutManager = LinearLayoutManager(requireContext())

        // The "data" and "path" arguments are checked separately, so if both are present, the
        // archive listing replaces the merge adapter.
        if (data != null) {

            mergeAdapter =
                FileListAdapter(requireActivity(), false, false, true)

            getBinding().fileList.adapter = mergeAdapter
            // Items are set after the adapter is attached, and the list is copied into a mutable
            // list that drag moves can reorder.
            mergeAdapter!!.setItems(data.toMutableList())

            setupDragAndDrop()

            getBinding().bottomContainer.visibility = View.VISIBLE

            getBinding().cancel.setOnClickListener(this)
            getBinding().confirm.setOnClickListener(this)
        }
        val path = arguments?.getString("path")
        if (path != null) {
            showZipContent(path)
            // Records the archive in the recent files as soon as it is shown.
            addRecentFile(File(path))
        }
    }

    override fun onStarted() {

    }

    /**
     * On failure the progress is dismissed and a toast is shown; on success the merged PDF is
     * opened and the host activity is closed.
     */
    override fun onFinished(isSuccess: Boolean, path: String) {
        dismissProgress()
        if (!isSuccess) {
            Toast.makeText(requireContext(), com.garnelia.pdfviewer.common.R.string.file_open_failed, Toast.LENGTH_SHORT).show()
            return
        }
        ContainerActivity.openPdfResult(requireActivity(), path)
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
