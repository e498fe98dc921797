/*
 * Runs a text-to-PDF conversion on BackgroundExecutor and passes start and completion on to a
 * FileCallback; submitTask hands this object over as both the work and its result callback.
 */
package app.pdf

import app.ads4.BackgroundExecutor
import app.callback2.FileCallback
import app.pdfconverter.PdfConverter
import java.util.concurrent.Callable

class TextToPdfTask(
    val textToPDFUtils: ProgressDialog,
    val textToPDFOptions: PdfConverter,
    val fileExtension: String,
    val onPDFCreatedInterface: FileCallback
) : BackgroundExecutor.ResultCallback<String>, Callable<String> {

    var resultReceived = false

    /**
     * A failure becomes an empty string, which onSuccess reports as unsuccessful because
     * isNotEmpty is false.
     */
    override fun call(): String = try {
        textToPDFUtils.convert(textToPDFOptions, fileExtension)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    override fun onStart() = onPDFCreatedInterface.onStarted()

    override fun onSuccess(result: String) {
        resultReceived = true
        onPDFCreatedInterface.onFinished(result.isNotEmpty(), result)
    }

    override fun onError(exception: Exception?) = Unit

    fun submitTask() {
        BackgroundExecutor.instance.executeCallable(this, this)
    }
}
