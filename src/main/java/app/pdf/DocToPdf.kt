/*
 * Converts a text or Word file at a local path into a PDF through one shared instance. Each
 * convertFile call reuses the A4 builder set up at construction, points it at the file and names
 * the output after the current millisecond time. It then starts a background task that reports
 * back to this object.
 */
package app.pdf

import android.content.Context
import android.net.Uri
import android.util.Log
import app.callback2.FileCallback
import app.pdfconverter.PdfConverter
import java.io.File

class DocToPdf private constructor(val context: Context) : FileCallback
{
    private val converter: PdfConverter.Builder
    init {
        converter = PdfConverter.Builder(context)
        converter.setPageSize("A4")
    }


    companion object{
        private var instance:DocToPdf?=null
        fun getInstance(context: Context):DocToPdf{
            // Only the first caller's context is kept; the context given on later calls is
            // ignored.
            if(instance==null){
                instance=DocToPdf(context)
            }
            return instance!!
        }
    }

    fun convertFile(filePath: String) {
        converter.setSourceUri(Uri.parse("file://$filePath"))
        converter.setFileName(System.currentTimeMillis().toString())

        val progressDialog = ProgressDialog(context)
        val fileName = File(filePath).name
        val fileType = getExtension(fileName)

        val pdfTask = TextToPdfTask(progressDialog, converter.build(), fileType, this)

        pdfTask.submitTask()
    }


    // Matching ignores case, so Report.DOCX gives .docx; any other name gives an empty string.
    fun getExtension(fileName: String): String {
        if (fileName.lowercase().endsWith(".txt"))
            return ".txt"
        else if (fileName.lowercase().endsWith(".docx"))
            return ".docx"
        else if (fileName.lowercase().endsWith(".doc"))
            return ".doc"
        else
            return ""
    }

    override fun onStarted() {

    }

    override fun onFinished(success: Boolean, path: String) {
        Log.d("doc", "DocToPdf.OnPDF:$path")
    }
}
