/*
 * Stamps one PDF into a new file on BackgroundExecutor, passing the rotation value to
 * setViewerPreferences as viewer-preference flags. start first stores its arguments on the
 * receiving object, usually the shared instance. It then copies them into a fresh object that acts
 * as both the callable and its result callback. All three callbacks are empty, and call returns an
 * empty string.
 */
package app.pdf

import app.ads4.BackgroundExecutor
import com.itextpdf.text.DocumentException
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable

/**
 * A single shared instance. Each start runs its own task with the paths and rotation it was given.
 */
class PdfRotateTask : Callable<String>, BackgroundExecutor.ResultCallback<String> {

    private var inputPath: String? = null

    var outputPath: String? = null

    /**
     * The default of 1 only matters if start is never called, since start overwrites it on both
     * objects.
     */
    var rotation = 1

    fun start(inputPath: String, outputPath: String, rotation: Int) {
        this.inputPath = inputPath
        this.outputPath = outputPath
        this.rotation = rotation
        val task = PdfRotateTask()
        task.inputPath = inputPath
        task.outputPath = outputPath
        task.rotation = rotation
        BackgroundExecutor.instance.executeCallable(task, task)
    }

    @Throws(DocumentException::class, IOException::class)
    override fun call(): String {
        val pdfRead = PdfReader(inputPath)
        val out = FileOutputStream(outputPath!!)
        try {
            val stamper = PdfStamper(pdfRead, out)
            stamper.setViewerPreferences(rotation)
            stamper.close()
        } finally {
            // The stream is closed after the stamper, which has already written its output when
            // stamper.close() returns.
            out.close()
            pdfRead.close()
        }
        return ""
    }

    override fun onStart() {

    }

    override fun onSuccess(result: String) {

    }

    override fun onError(e: Exception?) {

    }

    companion object {
        val instance = PdfRotateTask()
    }

}
