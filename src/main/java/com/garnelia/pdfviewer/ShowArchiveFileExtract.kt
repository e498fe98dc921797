/*
 * Opens one archive entry by extracting it with the given password into the view-archive
 * directory, then opening it on the main thread. The entry's target path is checked before
 * extraction so its name cannot resolve outside that directory. A failed check, or no file after
 * extraction, shows a failure toast instead.
 */
package com.garnelia.pdfviewer

import android.widget.Toast
import app.ext.openFile
import com.garnelia.pdfviewer.common.helpers.ArchiveFileManager
import com.garnelia.pdfviewer.common.helpers.ZipContent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowArchiveFileExtract(
    private val file: File,
    private val content: ZipContent,
    private val password: String,
    private val activity: FolderListActivity,
) {
    suspend fun execute() {
        val viewArchivePath = ArchiveFileManager.instance.getViewArchivePath()
        val readFile = File(viewArchivePath, content.name)
        if (!isInside(File(viewArchivePath.toString()), readFile)) {
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, com.garnelia.pdfviewer.common.R.string.file_open_failed, Toast.LENGTH_SHORT).show()
            }
            return
        }
        ArchiveFileManager.instance.extractSingleFile(file, content.name, viewArchivePath, password)
        if (readFile.exists()) {
            withContext(Dispatchers.Main) {
                activity.openFile(readFile.absolutePath)
            }
        } else {
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, com.garnelia.pdfviewer.common.R.string.file_open_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments are resolved first. The added separator stops a
     * sibling such as /x/view2/a from matching the base /x/view, and the base itself never counts
     * as inside.
     */
    private fun isInside(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath.startsWith(prefix)
    }
}
