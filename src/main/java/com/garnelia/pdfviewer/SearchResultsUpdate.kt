/*
 * Ends a search by hiding the loading indicator, showing the found files and scrolling back to the
 * top.
 */
package com.garnelia.pdfviewer

import java.io.File

internal class SearchResultsUpdate(
    private val activity: FolderListActivity,
    private val files: List<File>?,
) {
    fun execute() {
        activity.dismissLoading()
        activity.listAdapter?.replaceFiles(files!!)
        activity.binding.folderList.scrollToPosition(0)
    }
}
