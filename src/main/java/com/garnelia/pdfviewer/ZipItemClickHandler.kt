/*
 * Routes a tapped archive either to a password prompt if it is encrypted or straight to extraction
 * if not. The encryption check runs in the caller's coroutine context, which may be a background
 * thread. Only the follow-up UI work is switched to the main dispatcher.
 */
package com.garnelia.pdfviewer

import com.garnelia.pdfviewer.common.helpers.ArchiveFileManager
import com.garnelia.pdfviewer.common.helpers.ZipContent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun zipItemClickHandler(
    file: File,
    activity: FolderListActivity,
    content: ZipContent
) {
    if (ArchiveFileManager.instance.isEncrypted(file.absolutePath)) {
        // Both branches show dialogs or touch views, so they must run on the main thread.
        withContext(Dispatchers.Main) {
            openEncryptedZip(activity, file, content)
        }
    } else {
        withContext(Dispatchers.Main) {
            openZipWithoutPassword(activity, file, content)
        }
    }
}
