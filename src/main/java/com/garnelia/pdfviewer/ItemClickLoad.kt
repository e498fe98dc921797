/*
 * Opens an archive as a browsable folder level. Its entry list is read in the caller's coroutine
 * context, then on the main thread the list adapter is replaced and the archive is pushed onto the
 * activity's path stack.
 */
package com.garnelia.pdfviewer

import android.view.View
import android.widget.Toast
import app.filelist.ZipContentListAdapter
import com.garnelia.pdfviewer.common.helpers.ArchiveFileManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ItemClickLoad(
    private val file: File,
    private val activity: FolderListActivity,
) {
    suspend fun execute() {
        val items = ArchiveFileManager.instance.listContent(file.path)
        withContext(Dispatchers.Main) {
            if (items.isNullOrEmpty()) {
                activity.binding.emptyView.root.visibility = View.VISIBLE
                Toast.makeText(activity, com.garnelia.pdfviewer.common.R.string.file_open_failed, Toast.LENGTH_SHORT).show()
            }
            // Runs even when the listing is null or empty, so the archive still becomes the
            // current path level, shown alongside the empty view.
            activity.folderHelper = ZipContentListAdapter(activity, file, activity)
            activity.folderHelper!!.replaceItems(items)
            activity.binding.dataList.adapter = activity.folderHelper
            activity.binding.dataList.scrollToPosition(0)
            activity.pathStack.add(file)
            activity.pathAdapter?.updateFiles(activity.pathStack)
        }
    }
}
