/*
 * Declares what an archive handler provides: extracting all of an archive or one entry, listing
 * its contents, checking for encryption and support, building archives, and deleting or renaming
 * entries inside them.
 */
package com.garnelia.pdfviewer.common.helpers

import java.io.File

interface BaseArchive {
    /**
     * ArchiveFileManager's override takes on these defaults, so callers may leave out the
     * password, the new name and the listener.
     */
    fun extract(
        filePath: String,
        targetFolder: String,
        password: String? = "",
        newFileName: String = "",
        listener: ArchiveFileManager.ProgressListener? = null,
    )

    fun extractSingleFile(
        file: File,
        name: String,
        targetFolder: String,
        password: String? = "",
        newFileName: String = "",
    ): String

    fun isSupportedCompressed(path: String): Boolean

    fun isSupportedDelete(path: String): Boolean

    fun isSupportedRename(path: String): Boolean

    fun listContent(path: String): MutableList<ZipContent>

    fun isEncrypted(path: String): Boolean

    fun makeArchive(fileName: String, fileList: List<File>): Boolean

    fun removeFile(zipFile: File, name: String): Boolean

    fun renameFile(zipFile: File, name: String, newName: String): Boolean
}
