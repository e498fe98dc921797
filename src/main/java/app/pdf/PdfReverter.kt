package app.pdf

import app.ads4.BackgroundExecutor
import app.callback2.FileCallback
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import java.io.FileOutputStream
import java.util.concurrent.Callable

/**
 * Writes a copy of a PDF with its pages in reverse order, on BackgroundExecutor. The callback gets
 * onStarted, then onFinished with the output path (success false if the copy failed).
 */
class PdfReverter {

    fun revert(inputPath: String, outputPath: String, callback: FileCallback) {
        BackgroundExecutor.instance.executeCallable(
            Callable { reversePages(inputPath, outputPath) },
            object : BackgroundExecutor.ResultCallback<String> {
                override fun onStart() {
                    callback.onStarted()
                }

                override fun onSuccess(result: String) {
                    callback.onFinished(true, result)
                }

                override fun onError(e: Exception?) {
                    callback.onFinished(false, outputPath)
                }
            })
    }

    fun reversePages(inputPath: String, outputPath: String): String {
        val reader = PdfReader(inputPath)
        try {
            // selectPages keeps the listed pages in the listed order, so n..1 reverses them.
            val pages = (reader.numberOfPages downTo 1).toList()
            reader.selectPages(pages)
            FileOutputStream(outputPath).use { out ->
                val stamper = PdfStamper(reader, out)
                stamper.close()
            }
        } finally {
            reader.close()
        }
        return outputPath
    }

    companion object {
        private val instance = PdfReverter()

        fun getInstance(): PdfReverter {
            return instance
        }
    }
}
