package app.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.ads4.FileStorage
import app.docs.ext.addRecent
import app.docs.ext.addRecentFile
import app.docs.ext.openPdfViewer
import com.garnelia.pdfviewer.common.bean.DocumentBean
import io.reactivex.schedulers.Schedulers
import java.io.File

private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp")

/**
 * Opens a document in the screen for its type and records the open time, so it heads the recent
 * list: PDF in the PDF viewer, Word, Excel, PowerPoint and text in the office reader, zip and rar in
 * the archive screen, images in the image viewer, anything else in whatever app handles it.
 */
fun Context.openDocument(document: DocumentBean) {
    addRecent(document)
    startDocumentScreen(this, File(document.path))
}

/** As openDocument, for a path whose database row is looked up (or added) off the main thread. */
fun Context.openFile(path: String) {
    val file = File(path)
    Schedulers.io().scheduleDirect { addRecentFile(file) }
    startDocumentScreen(this, file)
}

fun Context.shareFile(path: String) {
    val file = File(path)
    val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
    val intent = Intent(Intent.ACTION_SEND)
        .setType(mimeTypeOf(file))
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

private fun startDocumentScreen(context: Context, file: File) {
    val extension = file.extension.lowercase()
    val intent = when (FileStorage.getFileType(extension)) {
        4 -> return openPdfViewer(context, file.absolutePath)
        1, 2, 3, 5 -> Intent().setClassName(context, "com.garnelia.pdfviewer.office.officerreader.AppActivity")
            .putExtra("filePath", file.absolutePath)
        10 -> Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
            .setClassName(context, "com.garnelia.pdfviewer.ArchivesActivity")
        else -> if (extension in IMAGE_EXTENSIONS) {
            Intent().setClassName(context, "com.garnelia.pdfviewer.activity.ImageViewActivity")
                .putExtra("path", file.absolutePath)
        } else {
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.provider", file), mimeTypeOf(file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

private fun mimeTypeOf(file: File): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
