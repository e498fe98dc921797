/*
 * Opens a password-protected archive by showing a password dialog whose callback extracts the
 * archive with the entered password.
 */
package com.garnelia.pdfviewer

import app.pdf.DialogUtils
import com.garnelia.pdfviewer.common.helpers.ZipContent
import java.io.File

internal fun openEncryptedZip(
    activity: FolderListActivity,
    file: File, content: ZipContent
) {
    val callback = PasswordEntryCallback(activity, file, content)
    DialogUtils.showPasswordDialog(activity, callback)
}
