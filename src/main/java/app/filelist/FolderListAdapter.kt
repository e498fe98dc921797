package app.filelist

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ads4.DocumentTypeRegistry
import app.docs.ext.getTintedDrawableByColorId
import app.docs.ext.isNightMode
import app.ext.ByteFormatter
import app.ext.shareFile
import app.ext.showInfoSheet
import app.pdf.DialogUtils
import com.lxj.xpopup.XPopup.Builder as PopupBuilder
import app.prefs.AppSettings
import com.bumptech.glide.Glide
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.widget.FolderAttachPopup
import imageutils.getBaseName
import imageutils.getExtensionWithDot
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.format.DateTimeFormat

/**
 * Lists one folder's visible subfolders and files in a RecyclerView and tracks a path-based
 * multi-selection. Loading runs on an IO coroutine and results are published on the main thread.
 * The popup menu's rename, share, info and delete actions edit rows in place, and
 * FolderActionListener hears about progress, count changes and opens.
 */
class FolderListAdapter (
    val activity: androidx.fragment.app.FragmentActivity,
    private val listener: FolderActionListener
) : RecyclerView.Adapter<FolderListAdapter.FileViewHolder>() {
    
    /**
     * Backing list for every position-based call. The loader replaces its contents only inside
     * main-thread blocks, and the adapter hands this same list object to callers.
     */
    private val files = mutableListOf<File>() // files for current screen
    private var selectMode = false
    /**
     * Holds absolute paths, not positions, so a mark follows a file across reloads and re-sorts.
     * Neither exitSelectMode nor setSelectMode empties it, so marks are still there when select
     * mode is turned on again.
     */
    private val selectedPaths = ArrayList<String>()
    /**
     * Set at once by loadFolder, before its background work starts. Each main-thread publish
     * compares it with the folder that was listed and drops the result if another folder was
     * requested meanwhile.
     */
    private var currentFolder: File? = null
    /**
     * Joda medium date style, fixed to the default locale when the adapter is built.
     */
    private val dateFormatter = DateTimeFormat.mediumDate().withLocale(Locale.getDefault())
    private val sizeFormat = DecimalFormat("0.0")
    
    /**
     * Tinted white in night mode and red otherwise. Both icons are built once per adapter, so a
     * theme change only shows after a new adapter is made.
     */
    private val uncheckedIcon: Drawable = getTintedDrawableByColorId(
        activity.resources,
        R.drawable.ic_checkbox_default,
        if (isNightMode(activity)) R.color.white else R.color.red
    )
    
    private val checkedIcon: Drawable = getTintedDrawableByColorId(
        activity.resources,
        R.drawable.ic_checkbox_checked,
        if (isNightMode(activity)) R.color.white else R.color.red
    )
    
    /**
     * loadFolder calls dismiss and updateCount after each publish. The sort setters call show
     * before a reload.
     */
    interface FolderActionListener {
        fun show()
        fun dismiss()
        fun updateCount(count: Int)
        fun onFileClick(file: File)
    }
    
    /**
     * The new order is read inside loadFolder from AppSettings.folderSortType and
     * getFolderSortOrder, so those settings must already hold the choice before this runs.
     */
    fun setSortType(type: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                listener.show()
            }
            // loadFolder starts its own coroutine and returns at once, so this coroutine ends
            // right after the call.
            currentFolder?.let {
                loadFolder(it)
            }
        }
    }
    
    /**
     * Takes the same path as setSortType: it shows progress, then loadFolder reads the order flag
     * again from AppSettings.
     */
    fun setSortDescType(type: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                listener.show()
            }
            currentFolder?.let {
                loadFolder(it)
            }
        }
    }
    
    /**
     * The folder loader still uses currentFolder, which this does not change, so a later reload
     * replaces whatever was placed here.
     */
    fun replaceFiles(newFiles: List<File>) {
        files.clear()
        files.addAll(newFiles)
        notifyDataSetChanged()
    }
    
    fun getFilesList(): List<File> = files
    
    fun getListener(): FolderActionListener {
        return listener
    }
    
    
    /**
     * A value of -1, or any index past the end, appends. With 3 rows, increase 5 appends at 3 and
     * increase 1 inserts at 1. Any other negative value makes the list's add throw.
     */
    fun addItem(file: File, increase: Int = -1) {
        if (increase == -1) {
            files.add(file)
            notifyItemInserted(files.size - 1)
        } else {
            if (increase > files.size) {
                files.add(file)
                notifyItemInserted(files.size - 1)
            } else {
                files.add(increase, file)
                notifyItemInserted(increase)
            }
        }
    }
    
    fun clearFiles() {
        files.clear()
        notifyDataSetChanged()
    }
    
    fun loadFolder(documentFile: File) {
        currentFolder = documentFile
        GlobalScope.launch(Dispatchers.IO) {
            // File.listFiles returns null when the path is not a readable directory. In that case
            // the list is emptied and the count reported as 0.
            val files = documentFile.listFiles()
            if (files == null) {
                withContext(Dispatchers.Main) {
                    if (currentFolder != documentFile) return@withContext
                    this@FolderListAdapter.files.clear()
                    listener.updateCount(this@FolderListAdapter.files.size)
                    listener.dismiss()
                    notifyDataSetChanged()
                }
                
                return@launch
            }
            // Hidden entries are dropped, and folders and plain files are split so each group can
            // be sorted on its own before the groups are joined.
            val fileList = documentFile.listFiles()
                .filter { file -> !file.isHidden && file.isDirectory }
                .toMutableList()
            val normalFiles = documentFile.listFiles()
                .filter { file -> !file.isHidden && file.isFile }
                .toMutableList()
            
            // Mode 1 sorts by name, 2 by size and 3 by modified date. No other value publishes
            // anything, so the shown rows stay as they were.
            var thumbFlag = AppSettings.folderSortType
            val desc = AppSettings.getFolderSortOrder()
            
            when (thumbFlag) {
                1 -> {
                    // String ordering is case-sensitive, so "Zeta" sorts before "alpha". In this
                    // mode folders come before files.
                    fileList.sortBy { it.name }
                    normalFiles.sortBy { it.name }
                    withContext(Dispatchers.Main) {
                        if (currentFolder != documentFile) return@withContext
                        this@FolderListAdapter.files.clear()
                        this@FolderListAdapter.files.addAll(fileList)
                        this@FolderListAdapter.files.addAll(normalFiles)
                        listener.updateCount(this@FolderListAdapter.files.size)
                        listener.dismiss()
                        notifyDataSetChanged()
                    }
                    
                }
                2 -> {
                    // sort files by size, largest first when desc is 0
                    normalFiles.sortBy {
                        // With desc 0, lengths 10, 300 and 50 become keys -10, -300 and -50,
                        // giving the order 300, 50, 10. Any other value sorts ascending.
                        if (desc == 0) {
                            -it.length()
                        } else {
                            it.length()
                        }
                    }
                    fileList.sortBy { it.name }
                    withContext(Dispatchers.Main) {
                        if (currentFolder != documentFile) return@withContext
                        this@FolderListAdapter.files.clear()
                        // In size and date modes the files come first and the name-sorted folders
                        // follow, the reverse of mode 1.
                        this@FolderListAdapter.files.addAll(normalFiles)
                        this@FolderListAdapter.files.addAll(fileList)
                        listener.updateCount(this@FolderListAdapter.files.size)
                        listener.dismiss()
                        notifyDataSetChanged()
                    }
                }
                3 -> {
                    // sort files by modification date, newest first when desc is 0
                    normalFiles.sortWith { file1, file2 ->
                        try {
                            // Swapping the arguments puts newer times first. An exception from
                            // lastModified counts the pair as equal rather than stopping the sort.
                            if (desc == 0) {
                                file2.lastModified().compareTo(file1.lastModified())
                            } else {
                                file1.lastModified().compareTo(file2.lastModified())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0
                        }
                    }
                    fileList.sortBy { it.name }
                    
                    
                    withContext(Dispatchers.Main) {
                        if (currentFolder != documentFile) return@withContext
                        this@FolderListAdapter.files.clear()
                        this@FolderListAdapter.files.addAll(normalFiles)
                        this@FolderListAdapter.files.addAll(fileList)
                        listener.updateCount(this@FolderListAdapter.files.size)
                        listener.dismiss()
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
    
    /**
     * The popup is anchored to the tapped view. Its callback is bound to this row's file and to
     * this adapter.
     */
    fun showFolderPopup(file: File, view: View) {
        PopupBuilder(activity)
            .enableDarkTheme(true)
            .atView(view)
            .asCustom(FolderAttachPopup(activity, file, FolderPopupListener(file, this)))
            .show()
    }
    
    /**
     * Rebinds every row so checkboxes and action buttons swap. The selection is kept.
     */
    fun exitSelectMode() {
        selectMode = false
        notifyDataSetChanged()
    }
    
    fun setSelectMode(b: Boolean) {
        selectMode = b
        notifyDataSetChanged()
    }
    
    fun getSelectedPaths(): ArrayList<String> {
        return selectedPaths
    }
    fun getCurrentFolderPath(): File? {
        return currentFolder
    }
    
    /**
     * rootContainer is hidden once in onCreateViewHolder and is not touched again on bind.
     */
    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: AppCompatImageView = view.findViewById(R.id.icon)
        var fileName: AppCompatTextView = view.findViewById(R.id.file_name)
        val dateText: AppCompatTextView = view.findViewById(R.id.file_date)
        val sizeText: AppCompatTextView = view.findViewById(R.id.file_size)
        val checkStatus: AppCompatImageView = view.findViewById(R.id.check_status)
        val favoriteButton: AppCompatImageView = view.findViewById(R.id.btn_favorite)
        val moreButton: AppCompatImageView = view.findViewById(R.id.more_options)
        val rootContainer: View = view.findViewById(R.id.root_folder_container)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_file, parent, false)
        val viewHolder = FileViewHolder(view)
        
        // Set here instead of on bind, since nothing else changes this view's visibility.
        viewHolder.rootContainer.visibility = View.GONE
        return viewHolder
    }
    
    /**
     * Holders are recycled, so every visibility is set in both branches. Glide is cleared before a
     * plain resource is set so that a pending thumbnail load from an earlier row cannot replace
     * the icon.
     */
    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = files[position]
        
        if (file.isDirectory) {
            Glide.with(activity).clear(holder.icon)
            holder.icon.setImageResource(R.drawable.ic_folder)
            holder.sizeText.visibility = View.GONE
            holder.favoriteButton.visibility = View.GONE
            holder.checkStatus.visibility = View.GONE
            holder.moreButton.visibility = if (selectMode)  View.GONE else View.VISIBLE
        } else {
            val extension = getExtensionWithDot(file.name)
            // The lookup uses the extension with its dot, for example ".jpg". Image files get a
            // center-cropped thumbnail and other files get the registry's type icon.
            if (DocumentTypeRegistry.imageTypes.contains(extension)) {
                Glide.with(activity)
                    .load(file.path)
                    .placeholder(2131231172)
                    .centerCrop()
                    .into(holder.icon)
            } else {
                Glide.with(activity).clear(holder.icon)
                holder.icon.setImageResource(DocumentTypeRegistry.getInstance().getIconRes(file.name))
            }
            
            holder.sizeText.visibility = View.VISIBLE
            holder.moreButton.visibility = View.VISIBLE
            holder.checkStatus.visibility = if (selectMode)  View.VISIBLE else View.GONE
            holder.moreButton.visibility = if (selectMode)  View.GONE else View.VISIBLE
            holder.favoriteButton.visibility = if (selectMode)  View.INVISIBLE else View.VISIBLE
        }
        
        // A TextView marquee scrolls only while the view is selected, so long names can scroll if
        // the layout asks for marquee ellipsizing.
        holder.fileName.isSelected = true
        holder.fileName.text = file.name
        // Size is formatted for folders too, but their size view is hidden above.
        holder.sizeText.text = ByteFormatter.format(file.length(), sizeFormat)
        holder.dateText.text = dateFormatter.print(file.lastModified())
        
        // The mark is found by absolute path, so a renamed file shows unchecked unless its new
        // path was added.
        holder.checkStatus.setImageDrawable(if (selectedPaths.contains(file.absolutePath)) checkedIcon else uncheckedIcon)
        
        holder.moreButton.setOnClickListener { showFolderPopup(file, holder.moreButton) }
        // The bound position is what onItemClick passes to notifyItemChanged when a checkbox
        // toggles.
        holder.itemView.setOnClickListener { onItemClick(file, position) }
    }
    
    /**
     * In select mode, folders still open. Only files toggle their selection.
     */
    // After a rename over an existing name, the renamed row takes the new file and the row that
    // showed the overwritten file is dropped.
    private fun showOverwritten(index: Int, newFile: File) {
        // File equality compares paths, so this finds the row that already showed the target name.
        // For example, renaming row 2 onto the name at row 5 updates row 2, removes row 5 and
        // reports one fewer item.
        val existing = files.indexOf(newFile)
        files[index] = newFile
        notifyItemChanged(index)
        if (existing >= 0 && existing != index) {
            files.removeAt(existing)
            notifyItemRemoved(existing)
            listener.updateCount(files.size)
        }
    }

    /**
     * A toggle only rebinds the tapped row and does not call updateCount.
     */
    private fun onItemClick(file: File, position: Int) {
        if (selectMode) {
            if (file.isDirectory) {
                listener.onFileClick(file)
            } else {
                if (selectedPaths.contains(file.absolutePath)) {
                    selectedPaths.remove(file.absolutePath)
                } else {
                    selectedPaths.add(file.absolutePath)
                }
                notifyItemChanged(position)
            }
        } else {
            listener.onFileClick(file)
        }
    }
    
    override fun getItemCount(): Int = files.size
    /**
     * Reads and edits the outer adapter's files directly. liveAdapter is the adapter that created
     * it, since showFolderPopup passes this.
     */
    inner class FolderPopupListener(private val file: File, private val liveAdapter: FolderListAdapter) : FolderAttachPopup.Callback {
        
        override fun onRename() {
            if (file.isDirectory) {
                // The row index is taken when the menu action fires and is used only after the
                // dialog returns.
                val index = files.indexOf(file)
                DialogUtils.showRenameDialog(
                    activity, 0, file.name
                    ) {
                    // A folder keeps the typed name whole, in the same parent directory.
                    val newFile = File(File(file.path).parentFile, it)
                    val newFilePath = newFile.absolutePath
                    // An existing target needs a second confirmation. Rows change only if the user
                    // accepts and the rename succeeds.
                    if (newFile.exists()) {
                        DialogUtils.showOverwriteDialog(activity) { isAccept ->
                            if (isAccept) {
                                if (DocumentTypeRegistry.getInstance().renameFolder(file, newFilePath)) {
                                    showOverwritten(index, newFile)
                                }
                            }
                        }.show()
                    } else {
                        val result = DocumentTypeRegistry.getInstance().renameFolder(file, newFilePath)
                        if (result) {
                            files[index] = newFile
                        }
                        // Runs even when the rename fails, which simply rebinds the old file.
                        notifyItemChanged(index)
                    }
                }
            } else {
                val fileMainName = getBaseName(file.name)
                val fileExtension = getExtensionWithDot(file.name)
                val index = files.indexOf(file)
                
                DialogUtils.showRenameDialog(activity, 0, fileMainName!!) {
                    // The extension is put back after the typed base name: "report.pdf" renamed to
                    // "final" becomes "final.pdf".
                    val btn2Text = "$it$fileExtension"
                    val newFile = File(File(file.path).parentFile, btn2Text)
                    val newFileName = newFile.absolutePath
                    if (newFile.exists()) {
                        DialogUtils.showOverwriteDialog(activity) { isAccept ->
                            if (isAccept) {
                                // Unlike renameFolder, which takes the full new path, renameFile
                                // takes only the new name.
                                val result = DocumentTypeRegistry.getInstance().renameFile(file, btn2Text)
                                
                                if (result) {
                                    showOverwritten(index, newFile)
                                }
                            }
                        }.show()
                    } else {
                        
                        val result = DocumentTypeRegistry.getInstance().renameFile(file, btn2Text)
                        if (result) {
                            files[index] = newFile
                        }
                        notifyItemChanged(index)
                    }
                
                }
            }
        }
        
        override fun showFileInfo() {
            activity.showInfoSheet(file.absolutePath)
        }
        
        override fun onShare() {
            activity.shareFile(file.absolutePath)
        }
        
        /**
         * The list changes only inside the registry's callback and only when it reports success.
         * The row index is looked up again at that point.
         */
        override fun delete() {
            DialogUtils.showDeleteFileDialog(activity) {
                DocumentTypeRegistry.getInstance().deleteFile(file) { isDeleted ->
                    if (isDeleted) {
                        val index = files.indexOf(file)
                        files.remove(file)
                        liveAdapter.notifyItemRemoved(index)
                        Toast.makeText(activity, R.string.delete_file_success, Toast.LENGTH_SHORT).show()
                        // liveAdapter.files is this same list, so the count reflects the removal
                        // just made.
                        listener.updateCount(liveAdapter.files.size)
                    } else {
                        Toast.makeText(activity, R.string.delete_file_failed, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
