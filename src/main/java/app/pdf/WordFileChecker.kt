package app.pdf

import java.io.File
import java.io.FileInputStream
import java.io.IOException

class WordFileChecker {

    fun checkWordFile(wordFilePath: String, pdfFilePath: String) {
        // A missing or unreadable file is only logged. Nothing is returned or thrown.
        try {
            // Opens the file and closes it again right away
            FileInputStream(File(wordFilePath)).use { }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
