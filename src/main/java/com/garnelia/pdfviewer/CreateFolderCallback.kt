/*
 * Handles a folder name entered by the user by creating that subfolder inside the given folder. It
 * shows a toast if the name already exists or creation fails. On success it inserts the folder
 * into the activity's list and swaps the empty view for the list.
 */
package com.garnelia.pdfviewer

import android.view.View
import android.widget.Toast
import java.io.File

class CreateFolderCallback(
    private val folder: File,
    private val activity: FolderListActivity
) : (String) -> Unit {
    override fun invoke(folderName: String) {
        createFolder(folderName)
    }

    private fun createFolder(folderName: String) {
        val newFolder = File(folder, folderName)
        if (newFolder.exists()) {
            Toast.makeText(
                activity,
                R.string.folder_already_exists,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // mkdir creates only this one level and returns false instead of throwing, for example
            // when the parent is missing or not writable.
            val isCreated = newFolder.mkdir()
            if (isCreated) {
                val adapter = activity.listAdapter
                adapter?.let {
                    // The !! requires the layout manager to be set whenever the adapter is, or
                    // this line throws.
                    val layoutManager = activity.listLayoutManager!!
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    val visibleItemsCount = lastPosition - firstPosition + 1

                    // 列表较长时插入到可见区域中间，否则传 -1
                    val position = if (adapter.getFilesList().size > 8)
                        // Example: first visible 10 and last visible 19 give a count of 10 and an
                        // insert position of 15.
                        firstPosition + visibleItemsCount / 2
                    else
                        -1

                    activity.listAdapter?.addItem(newFolder, position)

                    // The folder now holds at least the new entry, so the empty state no longer
                    // applies.
                    activity.binding.dataList.visibility = View.VISIBLE
                    activity.binding.emptyView.root.visibility = View.GONE
                }
            } else {
                Toast.makeText(
                    activity,
                    R.string.create_folder_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
