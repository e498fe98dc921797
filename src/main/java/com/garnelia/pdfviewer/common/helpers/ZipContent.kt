package com.garnelia.pdfviewer.common.helpers

/**
 * One entry of a zip or rar archive as listed by ZipArchive/RarArchive. lastModifedTime is the
 * entry's modification time in epoch milliseconds (0 when the archive does not record one).
 */
class ZipContent(
    fileName: String,
    val size: Long,
    isDirectory: Boolean,
    lastModified: Long,
    isPasswordProtected: Boolean,
) {
    var name: String = fileName

    val lastModifedTime: Long = lastModified

    private val directory: Boolean = isDirectory

    private val encrypted: Boolean = isPasswordProtected

    fun isDirectory(): Boolean = directory

    fun isEncrypted(): Boolean = encrypted
}
