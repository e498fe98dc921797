/*
 * Serves as the password dialog's callback: when invoked with the entered password, it runs the
 * activity's extraction routine on the archive file and content captured at construction.
 */
package com.garnelia.pdfviewer

import com.garnelia.pdfviewer.common.helpers.ZipContent
import java.io.File

class PasswordEntryCallback(
    private val activity: FolderListActivity,
    private val file: File,
    private val content: ZipContent
) : (String) -> Unit {
    override fun invoke(password: String) {
        FolderListActivity.extractArchiveStatic(
            activity,
            file,
            content,
            password
        )
    }
}
