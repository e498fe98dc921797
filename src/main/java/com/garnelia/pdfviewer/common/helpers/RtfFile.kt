/*
 * Reads RTF files in two ways. parseContent streams a parse and forwards document start, each text
 * run and document end to the caller's IRTFContentParseListener. It drops binary data, control
 * commands and group boundaries. parseRTF converts a whole file into one plain-text string.
 */
package com.garnelia.pdfviewer.common.helpers

import android.util.Log
import com.rtfparserkit.rtf.Command
import java.io.FileInputStream
import com.rtfparserkit.converter.text.StringTextConverter as RtfTextConverter
import com.rtfparserkit.parser.IRtfListener as RtfListener
import com.rtfparserkit.parser.RtfStreamSource as RtfSource
import com.rtfparserkit.parser.standard.StandardRtfParser as RtfParser

object RtfFile {
    fun parseContent(filePath: String, callback: IRTFContentParseListener) {
        FileInputStream(filePath).use { fis ->
        val source = RtfSource(fis)
        val parser = RtfParser()
        // The parse runs on the calling thread, so every callback arrives before parseContent
        // returns and while the stream is still open.
        parser.parse(source, object : RtfListener {
            override fun processBinaryBytes(bytes: ByteArray?) {
            }

            override fun processCharacterBytes(bytes: ByteArray?) {
            }

            override fun processDocumentEnd() {
                callback.processDocumentEnd()
            }

            override fun processDocumentStart() {
                callback.processDocumentStart()
            }

            override fun processGroupEnd() {
                Log.d("rtffile", "processGroupEnd")
            }

            override fun processGroupStart() {
            }

            override fun processString(text: String?) {
                Log.d("rtffile", "processString=${text}")
                // Text runs are passed through unchanged, including null, so listeners must accept
                // null.
                callback.processString(text)
            }

            override fun processCommand(
                command: Command?,
                parameter: Int,
                hasParameter: Boolean,
                optional: Boolean
            ) {

            }

        })
        }
    }

    /**
     * Calls arrive in order: start, any number of strings, then end.
     */
    interface IRTFContentParseListener {
        fun processDocumentStart()
        fun processString(text: String?)
        fun processDocumentEnd()
    }
    fun parseRTF(filePath: String): String {
        // use closes the stream even when conversion throws, and the exception still reaches the
        // caller.
        return FileInputStream(filePath).use { fis ->
            val source = RtfSource(fis)

            val parser = RtfTextConverter()
            parser.convert(source)

            parser.text
        }
    }
}
