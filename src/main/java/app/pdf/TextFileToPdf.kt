/*
 * Converts a plain-text stream into PDF content by reading it line by line and adding one
 * justified paragraph per line, empty lines included, in the given font.
 */
package app.pdf

import android.content.Context
import android.net.Uri
import app.text2.TextUtils2
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Font
import com.itextpdf.text.Paragraph
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import com.itextpdf.text.Document as OutputDocument

class TextFileToPdf(context: Context) : BaseDocConverter(context) {
    @Throws(DocumentException::class, IOException::class)
    override fun writeContent(uri: Uri, document: OutputDocument, myfont: Font, inputStream: InputStream) {
        val reader = BufferedReader(InputStreamReader(inputStream))

        while (true) {
            // readLine strips the line terminator and returns null at the end of the stream, which
            // ends the loop; the line then goes through TextUtils2.appendChar with '\n'.
            val str = reader.readLine() ?: break

            val p = Paragraph(TextUtils2.appendChar(str, '\n'), myfont).apply {
                // Alignment 3: justified
                alignment = 3
            }
            document.add(p)
        }

        reader.close()
    }

}
