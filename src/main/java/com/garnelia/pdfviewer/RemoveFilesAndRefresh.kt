/*
 * Drops removed files from the activity's path stack, refreshes the path adapter, and updates the
 * count from the folder's current listing.
 */
package com.garnelia.pdfviewer

import java.io.File

internal fun removeFilesAndRefresh(
    activity: FolderListActivity,
    files: List<File>,
    folder: File
) {
    activity.pathStack.removeAll(files)
    activity.pathAdapter?.updateFiles(activity.pathStack)

    // list() returns null when the folder is not a readable directory, so the count is left
    // unchanged then.
    if (folder.list() != null) {
        activity.updateCount(
            folder.list().size
        )
    }
}
