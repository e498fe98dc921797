/*
 * Holds one conversion's settings, made only through Builder, whose setters return the builder so
 * calls chain.
 */
package app.pdfconverter

import android.content.Context
import android.net.Uri

/** What one document-to-PDF conversion takes: the source, the output name and the page size. */
class PdfConverter private constructor(
    val context: Context,
    val fileName: String,
    val pageSize: String,
    val sourceUri: Uri?
) {
    class Builder(private val context: Context) {
        /**
         * Unset, the name is the clock in milliseconds when the builder was made and the page size
         * is "A4". The source stays null, which makes ProgressDialog.convert throw.
         */
        private var fileName: String = System.currentTimeMillis().toString()
        private var pageSize: String = "A4"
        private var sourceUri: Uri? = null

        fun setFileName(fileName: String) = apply { this.fileName = fileName }

        fun setPageSize(pageSize: String) = apply { this.pageSize = pageSize }

        fun setSourceUri(sourceUri: Uri?) = apply { this.sourceUri = sourceUri }

        fun build() = PdfConverter(context, fileName, pageSize, sourceUri)
    }
}
