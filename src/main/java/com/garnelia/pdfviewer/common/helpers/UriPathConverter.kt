package com.garnelia.pdfviewer.common.helpers

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.pdf.FilePathResolver
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a Uri handed to the app into a file path: the file's own path when it can be read
 * directly, or else a copy of the Uri's content in the app cache.
 */
object UriPathConverter {
    private const val CACHE_FOLDER = "uri_cache"

    /**
     * Returns null when the Uri has no file path or the file behind it cannot be read.
     */
    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        val path = try {
            FilePathResolver.getSharedInstance().getFilePath(context, uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (path.isNullOrEmpty()) {
            return null
        }
        val file = File(path)
        return if (file.isFile && file.canRead()) file.absolutePath else null
    }

    /**
     * Copies the content into cacheDir/uri_cache under the Uri's display name, so the extension
     * (which decides how the file is opened) is kept. Returns null when the content cannot be read.
     */
    fun createTempFileToCache(context: Context, uri: Uri): String? {
        val folder = File(context.cacheDir, CACHE_FOLDER)
        if (!folder.exists() && !folder.mkdirs()) {
            return null
        }
        val outFile = File(folder, getDisplayName(context, uri))
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { stream ->
                FileOutputStream(outFile).use { stream.copyTo(it) }
            }
            outFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            outFile.delete()
            null
        }
    }

    private fun getDisplayName(context: Context, uri: Uri): String {
        var name: String? = null
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0) {
                            name = cursor.getString(index)
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (name.isNullOrEmpty()) {
            name = uri.lastPathSegment
        }
        // Only the last segment is kept, so a name can never point outside the cache folder.
        val safeName = name?.substringAfterLast('/')?.substringAfterLast('\\')
        return if (safeName.isNullOrEmpty() || safeName == "." || safeName == "..") {
            "file_" + System.currentTimeMillis()
        } else {
            safeName
        }
    }
}
