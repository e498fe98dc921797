/*
 * Extracts an archive that needs no password by passing an empty password to the shared extraction
 * routine.
 */
package com.garnelia.pdfviewer

import com.garnelia.pdfviewer.common.helpers.ZipContent
import java.io.File

internal fun openZipWithoutPassword(
    activity: FolderListActivity,
    file: File,
    content: ZipContent
) {
    FolderListActivity.extractArchiveStatic(activity, file, content, "")
}
