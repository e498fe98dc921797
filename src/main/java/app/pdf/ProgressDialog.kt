/*
 * Picks a writer by the source's extension and opens an iText document of the chosen page size
 * over a new file in the stored storage folder. The writer fills it from the source stream, and
 * the file's absolute path is returned.
 */
package app.pdf

import android.content.Context
import app.naming.FileNameHelper
import app.pdfconverter.PdfConverter
import com.itextpdf.text.Document
import com.itextpdf.text.Font
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Converts a .txt, .docx or .doc document to a PDF in the storage folder; returns the PDF's path. */
class ProgressDialog(val context: Context) {

    fun convert(options: PdfConverter, fileExtension: String): String {
        val uri = options.sourceUri ?: throw IOException("No document to convert")
        // The extension is matched exactly, dot included, so ".TXT" or "txt" throws before any
        // folder or file is made.
        val writer = when (fileExtension) {
            ".txt" -> TextFileToPdf(context)
            ".docx" -> DocxConverter(context)
            ".doc" -> DocConverter(context)
            else -> throw IOException("Can't convert $fileExtension to PDF")
        }
        val folder = File(PdfPreferences.getInstance(context).storageLocation)
        folder.mkdirs()
        val output = File(folder, FileNameHelper.withExtension(options.fileName, ".pdf"))
        val document = Document(PageSize.getRectangle(options.pageSize))
        try {
            // A null stream from the resolver fails at the !!. Like any failure it lands in the
            // catch, which deletes the partly written file and rethrows.
            context.contentResolver.openInputStream(uri)!!.use { input ->
                FileOutputStream(output).use { out ->
                    PdfWriter.getInstance(document, out)
                    // The PdfWriter is attached before open so the document's content reaches the
                    // output stream, and close at 244 finishes the PDF before the stream is
                    // closed.
                    document.open()
                    writer.writeContent(uri, document, Font(Font.FontFamily.HELVETICA, 12f), input)
                    document.close()
                }
            }
        } catch (e: Exception) {
            output.delete()
            throw e
        }
        return output.absolutePath
    }
}
