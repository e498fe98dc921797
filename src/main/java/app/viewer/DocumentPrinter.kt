package app.viewer

import android.content.Context
import android.print.PrintManager
import printing.PrintAdapter
import java.io.File

/**
 * Process-wide singleton; printFile does nothing until attachContext has stored a context.
 */
class DocumentPrinter private constructor() {
    // Static property for singleton instance
    companion object {
        @Volatile
        private var INSTANCE: DocumentPrinter? = null

        fun getInstanceOrNull(): DocumentPrinter? = INSTANCE

        /**
         * Creates the instance on first use and returns whatever INSTANCE holds afterwards.
         */
        fun getInstance(): DocumentPrinter {
            if (getInstanceOrNull() == null) {
                setInstance(DocumentPrinter())
            }
            return getInstanceOrNull()!!
        }

        fun setInstance(instance: DocumentPrinter?) {
            INSTANCE = instance
        }
    }

    // Instance property to store the context
    private var appContext: Context? = null

    // Function to set context after instantiation
    fun attachContext(context: Context) {
        // Store the application context
        appContext = context!!.getApplicationContext()
    }

    /**
     * Prints through the given activity's PrintManager (Android prints only from an activity) and
     * returns silently when no context is attached. The adapter gets the file name, e.g.
     * report.pdf for /x/report.pdf, while the print job is named DocumentsReader.
     */
    fun printFile(context: Context, filePath: String) {
        val printContext = appContext
        if (printContext != null) {
            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            // Create a print adapter
            val file = File(filePath)
            val jobName = file.getName()
            val printAdapter = PrintAdapter(printContext, jobName, file.getAbsolutePath())
            // Start print job
            printManager.print("DocumentsReader", printAdapter, null)
        }
    }
}
