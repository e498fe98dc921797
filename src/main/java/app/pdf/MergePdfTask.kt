/*
 * Merges several PDF files into one new file in the background and can encrypt the result. merge
 * stores the list of paths and submits this object to the shared executor as both the work and its
 * callback. call then copies every page of each input, in list order, into homePath/fileName.pdf
 * and returns that path. The start, success and error callbacks forward to the listener, and a
 * failure is reported as false with an empty path.
 */
package app.pdf

import app.ads4.BackgroundExecutor
import app.callback2.ResultCallback as MergeFilesListener
import com.itextpdf.text.DocumentException
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.Document as OutputDocument
import com.itextpdf.text.pdf.PdfCopy
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.Callable

class MergePdfTask(
    val fileName: String,
    val homePath: String,
    val isPasswordProtected: Boolean,
    val password: String?,
    val mergeFilesListener: MergeFilesListener,
    val masterPwd: String
) : Callable<String>, BackgroundExecutor.ResultCallback<String> {

    private var pdfPaths: List<String>? = null

    fun merge(pdfPaths: List<String>) {
        this.pdfPaths = pdfPaths
        BackgroundExecutor.instance.executeCallable(this, this)
    }

    @Throws(DocumentException::class, IOException::class)
    override fun call(): String {
        val document = OutputDocument()
        val newFilePath = File(homePath, "$fileName.pdf").absolutePath
        val outputStream = FileOutputStream(newFilePath)
        try {
            val stamper = PdfCopy(document, outputStream)
            // Encryption is set before document.open so that it covers the whole output. The user
            // password may be null, while the owner password always comes from masterPwd. Readers
            // get only printing and copying rights, with AES-128.
            if (isPasswordProtected) {
                val userPwd = password?.toByteArray(Charset.defaultCharset())
                val ownerPwd = masterPwd.toByteArray(Charset.defaultCharset())
                val permission =
                    com.itextpdf.text.pdf.PdfWriter.ALLOW_PRINTING or com.itextpdf.text.pdf.PdfWriter.ALLOW_COPY
                stamper.setEncryption(
                    userPwd, ownerPwd,
                    permission, com.itextpdf.text.pdf.PdfWriter.ENCRYPTION_AES_128
                )
            }
            document.open()
            pdfPaths?.let {
                for (path in it) {
                    val reader = PdfReader(path)
                    try {
                        val n = reader.numberOfPages
                        // PdfReader numbers pages from 1, so a 3-page file imports pages 1, 2 and
                        // 3.
                        for (i in 1 until n + 1) {
                            stamper.addPage(stamper.getImportedPage(reader, i))
                        }
                        stamper.freeReader(reader)
                    } finally {
                        reader.close()
                    }
                }
            }
        } finally {
            // The nested finally closes the output stream even if closing the document throws.
            try {
                if (document.isOpen) document.close()
            } finally {
                outputStream.close()
            }
        }
        return newFilePath
    }

    override fun onStart() {
        mergeFilesListener.onStarted()
    }

    override fun onSuccess(result: String) {
        mergeFilesListener.onFinished(true, result)
    }

    override fun onError(e: Exception?) {
        mergeFilesListener.onFinished(false, "")
    }

}
