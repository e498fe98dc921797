/*
 * Lists the entries of one archive file in a RecyclerView and lets the user open, rename, delete
 * or extract single entries. Rows are drawn from the items list, which addItem, replaceItems and
 * clear change while sending the matching adapter notifications. Tapping a file row passes the
 * archive and the entry to the ItemActionListener; the more-options icon opens a popup whose
 * PopupActions callbacks run the archive operations. Each archive operation calls
 * ArchiveFileManager on Dispatchers.IO, then switches to Main to change items, refresh rows or
 * show toasts and dialogs. Extraction writes next to the archive, after rejecting entry names that
 * resolve outside that folder.
 */
package app.filelist

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads4.DocumentTypeRegistry
import app.ext.ByteFormatter
import app.pdf.DialogUtils
import com.lxj.xpopup.XPopup as PopupBuilder
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.helpers.ArchiveFileManager
import com.garnelia.pdfviewer.common.helpers.ZipContent
import com.garnelia.pdfviewer.widget.ZipAttachPopup
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZipContentListAdapter(
    val activity: FragmentActivity,
    val zipFile: File,
    val listener: ItemActionListener,
    val isRar: Boolean = false
) : RecyclerView.Adapter<ZipContentListAdapter.ViewHolder>() {

    /**
     * Callback for a tap on a file row; directory rows show a toast instead and never reach it.
     */
    interface ItemActionListener {
        fun openFile(archiveFile: File, content: ZipContent)
    }

    /**
     * Rows are read from this list by position, so change it through the adapter's methods, which
     * send the matching notify call.
     */
    val items: MutableList<ZipContent> = ArrayList()
    var currentContent: ZipContent? = null
        private set
    /**
     * Resolves name against folder with canonical paths and accepts it only if the result lies
     * strictly below folder. With folder /sdcard/Docs, "a.pdf" passes, but "../a.pdf" becomes
     * /sdcard/a.pdf and fails. A name that resolves to the folder itself fails, because
     * "/sdcard/Docs" does not start with "/sdcard/Docs/". The separator appended after trimEnd
     * also keeps /sdcard/Docs2/a.pdf from passing. A null folder falls back to File(""), and an
     * IOException counts as outside.
     */
    private fun isInsideFolder(folder: File?, name: String): Boolean {
        return try {
            val base = (folder ?: File("")).canonicalFile
            val target = File(base, name).canonicalFile
            target.path.startsWith(base.path.trimEnd(File.separatorChar) + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Extracts one entry into the archive's own folder on an IO coroutine; every outcome ends in
     * showExtractResult on the main thread.
     */
    private fun extractSingleFile(zipContent: ZipContent, password: String) {
        GlobalScope.launch (Dispatchers.IO) {
            // An unsafe name goes to showExtractResult as "", which shows the failure toast and
            // nothing is written.
            if (!isInsideFolder(zipFile.parentFile, zipContent.name)) {
                withContext(Dispatchers.Main) {
                    showExtractResult("")
                }
                return@launch
            }
            var outputFile = File(zipFile.parentFile, zipContent.name)
            // When the target already exists, the dialog is shown on Main and this coroutine
            // returns at once, so the dialog's choices start their own IO coroutines below.
            if (outputFile.exists()) {
                // Target already exists: ask whether to overwrite or extract under a new name
                withContext(Dispatchers.Main) {
                    DialogUtils.showOverwriteDialog(activity) { isOverwrite ->
                        if (isOverwrite) {
                            GlobalScope.launch (Dispatchers.IO) {
                                val outZipFile = ArchiveFileManager.instance.extractSingleFile(
                                    zipFile,
                                    zipContent.name,
                                    zipFile.parentFile.absolutePath,
                                    password
                                )
                                withContext(Dispatchers.Main) {
                                    showExtractResult(outZipFile)
                                }
                            }
                        } else {
                            // Declining overwrite asks for a new name and passes it to
                            // ArchiveFileManager as an extra argument. The new name is checked
                            // again with isInsideFolder, because the user can type anything.
                            DialogUtils.showRenameDialog(activity, 0, zipContent.name) { newName ->
                                GlobalScope.launch (Dispatchers.IO) {
                                    if (!isInsideFolder(zipFile.parentFile, newName)) {
                                        withContext(Dispatchers.Main) {
                                            showExtractResult("")
                                        }
                                        return@launch
                                    }
                                    outputFile = File(zipFile.parentFile, newName)
                                    val outZipFile = ArchiveFileManager.instance.extractSingleFile(
                                        zipFile,
                                        zipContent.name,
                                        zipFile.parentFile.absolutePath,
                                        password,
                                        newName
                                    )
                                    withContext(Dispatchers.Main) {
                                        showExtractResult(outZipFile)
                                    }
                                }
                            }
                        }
                    }.show()
                }
                return@launch
            }
            // No file with this name exists yet, so the entry is extracted directly under its own
            // name.
            val outZipFile = ArchiveFileManager.instance.extractSingleFile(
                zipFile,
                zipContent.name,
                zipFile.parentFile.absolutePath,
                password
            )
            withContext(Dispatchers.Main) {
                showExtractResult(outZipFile)
            }
        }
    }


    /**
     * An empty path or a path that does not exist on disk counts as failure. On success the result
     * dialog is shown before the success toast.
     */
    private fun showExtractResult(outputFile: String) {
        if (TextUtils.isEmpty(outputFile) || !File(outputFile).exists()) {
            Toast.makeText(
                activity,
                activity.getString(R.string.unzip_failed),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        showUnzipSuccess(outputFile)
        Toast.makeText(activity, activity.getString(R.string.unzip_success), Toast.LENGTH_SHORT)
            .show()
    }
    private fun showUnzipSuccess(outputFile: String) {
        // No dialog is built for an activity that is already finishing.
        if (activity.isFinishing) {
            return
        }
        val msg = activity.getString(R.string.unzip_to_folder, outputFile)
        // The dialog's callback opens the folder that contains the extracted file only when the
        // user chooses to view it.
        DialogUtils.showViewDialog(activity, R.string.unzip_success, msg) { isViewFile ->
            if (isViewFile) {
                app.ext.ByteFormatter.openFolder(
                    this@ZipContentListAdapter.activity,
                    outputFile
                )
            }
        }.show()
    }

    fun clear() {
        this.items.clear()
        notifyDataSetChanged()
    }

    fun addItem(zipContent: ZipContent) {
        items.add(zipContent)
        // The new item is always last, so its position is size - 1; for example, a fourth item is
        // inserted at position 3.
        notifyItemInserted(items.size - 1)
    }

    /**
     * Holders are recycled, so each branch sets every visibility it depends on. Directory rows
     * hide size, menu and favorite, and file rows show size and menu again.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val zipContent: ZipContent = items[position]
        val isDir = zipContent.isDirectory()
        if (isDir) {
            holder.icon.setImageResource(R.drawable.ic_folder)
            holder.fileSize.visibility = View.GONE
            holder.moreOptions.visibility = View.GONE
            holder.btnFavorite.visibility = View.GONE
        } else {
            holder.icon.setImageResource(DocumentTypeRegistry.getInstance().getIconRes(zipContent.name))
            holder.fileSize.visibility = View.VISIBLE
            holder.moreOptions.visibility = View.VISIBLE
        }

        holder.fileName.isSelected = true
        holder.fileName.text = zipContent.name
        holder.fileSize.text = ByteFormatter.formatSize(zipContent.size)
        holder.fileDate.text = ByteFormatter.formatDate(zipContent.lastModifedTime)
        // The lock icon appears only for encrypted entries, which also decide whether onUnzip asks
        // for a password.
        holder.fileLock.visibility =if(!zipContent.isEncrypted()) View.GONE else View.VISIBLE
        // Both listeners capture this bind's zipContent and are replaced each time the holder is
        // bound again.
        holder.moreOptions.setOnClickListener {
            showPopupMenu(zipContent, holder.moreOptions)
        }
        holder.itemView.setOnClickListener {
            if (zipContent.isDirectory()) {
                Toast.makeText(activity, R.string.not_supported_open_folder, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            listener.openFile(zipFile, zipContent)
        }
    }

    /**
     * Each popup gets its own PopupActions bound to the entry that was tapped.
     */
    private fun showPopupMenu(zipContent: ZipContent, view: View) {
        PopupBuilder.Builder(activity)
            .setShadow(true)
            .atView(view)
            .asCustom(ZipAttachPopup(activity, PopupActions(zipContent)))
            .show()
    }

    /**
     * Settings that bind never changes are applied once here: favorite and root-folder views are
     * hidden, and RAR archives show every name at half alpha.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.item_file, parent, false)
        val holder = ViewHolder(view)
        holder.btnFavorite.visibility = View.GONE
        if (isRar) {
            holder.fileName.alpha = 0.5f
        }
        holder.rootFolderContainer.visibility = View.GONE
        return holder
    }

    /**
     * Replaces the whole list and refreshes every row; clear does the same with an empty list.
     */
    fun replaceItems(files: List<ZipContent>) {
        this.items.clear()
        this.items.addAll(files)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Runs the popup's actions for one entry; results come back on Main before items or rows
     * change.
     */
    private inner class PopupActions(private val zipContent: ZipContent) : ZipAttachPopup.Callback {

        override fun onRename() {
            DialogUtils.showRenameDialog(
                activity,
                0,
                zipContent.name
            ) { newName ->
                GlobalScope.launch (Dispatchers.IO) {
                    // The rename is done inside the archive file; only when it succeeds is the
                    // shared ZipContent given the new name and its row redrawn.
                    val isSuccess: Boolean = ArchiveFileManager.instance.renameFile(zipFile, zipContent.name, newName)
                    withContext(Dispatchers.Main) {
                        if (isSuccess) {
                            zipContent.name = newName
                            notifyItemChanged(items.indexOf(zipContent))
                        } else {
                            Toast.makeText(
                                activity,
                                R.string.rename_file_failed,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                }
            }
        }

        override fun onUnzip() {
            // Encrypted entries ask for a password first; plain entries extract with an empty
            // password.
            if (zipContent.isEncrypted()) {
                DialogUtils.showPasswordDialog(activity) { password ->
                    extractSingleFile(zipContent, password)
                }
            } else {
                extractSingleFile(zipContent, "")
            }
        }


        /**
         * Deletes after confirmation; the entry is removed from the archive on IO and then from
         * items.
         */
        override fun delete() {
            DialogUtils.showDeleteFileDialog(activity) {
                GlobalScope.launch (Dispatchers.IO) {
                    val isSuccess: Boolean = ArchiveFileManager.instance.removeFile(zipFile, zipContent.name)
                    withContext(Dispatchers.Main) {
                        if (isSuccess) {
                            val index = items.indexOf(zipContent)
                            // The list may have been cleared or replaced while the IO work ran, so
                            // the row is removed only if the entry is still present.
                            if (index >= 0) {
                                items.remove(zipContent)
                                notifyItemRemoved(index)
                            }
                        } else {
                            Toast.makeText(activity, R.string.delete_file_failed, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up each row view once when the holder is created, so binding does no view searches.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: AppCompatImageView = itemView.findViewById(R.id.icon)
        var fileName: AppCompatTextView = itemView.findViewById(R.id.file_name)
        val fileDate: AppCompatTextView = itemView.findViewById(R.id.file_date)
        val fileSize: AppCompatTextView = itemView.findViewById(R.id.file_size)
        val fileLock: AppCompatImageView = itemView.findViewById(R.id.file_lock)
        val btnFavorite: AppCompatImageView = itemView.findViewById(R.id.btn_favorite)
        val moreOptions: AppCompatImageView = itemView.findViewById(R.id.more_options)
        val rootFolderContainer: View = itemView.findViewById(R.id.root_folder_container)
    }

    companion object {
        const val ITEM_NONE: Int = 0
        const val ITEM_FILE: Int = 1
        const val ITEM_FOLDER: Int = 2
    }
}
