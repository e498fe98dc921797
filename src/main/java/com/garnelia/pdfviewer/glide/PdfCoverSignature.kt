/*
 * Disk-cache key for a cover, built from the file's modification time and absolute path. The page
 * number is added only when the model carries a reader, so rewriting the file yields a new key.
 */
package com.garnelia.pdfviewer.glide

import java.io.File
import java.security.MessageDigest
import com.bumptech.glide.load.Key

class PdfCoverSignature(val pdfCover: PdfCover) : Key {

    val file = File(pdfCover.path)

    private val stringBuilder = StringBuilder()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        stringBuilder.setLength(0)
        stringBuilder.append(file.lastModified())
            .append(file.absolutePath)

        if (pdfCover.core != null) {
            stringBuilder.append(pdfCover.page)
        }

        messageDigest.update(
            stringBuilder.toString().toByteArray(
                Charsets.UTF_8
            )
        )
    }
}
