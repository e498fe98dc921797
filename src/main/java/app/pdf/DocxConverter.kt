/*
 * Extracts the plain text of a .docx stream and writes it into the open PDF as one justified
 * paragraph. The font comes from createFont, not from the supplied one.
 */
package app.pdf

import android.content.Context
import android.net.Uri
import app.text2.TextUtils2
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.BaseFont
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import com.itextpdf.text.Document as OutputDocument
import java.io.IOException
import java.io.InputStream

class DocxConverter(context: Context) : BaseDocConverter(context) {
    @Throws(DocumentException::class, IOException::class)
    override fun writeContent(
        uri: Uri,
        document: OutputDocument,
        myfont: Font,
        inputStream: InputStream
    ) {
        val doc = XWPFDocument(inputStream)
        val paragraphs = (XWPFWordExtractor(doc)).text
        val paragraph = Paragraph(TextUtils2.appendChar(paragraphs, '\n'), createFont())
        paragraph.setAlignment(Element.ALIGN_JUSTIFIED)
        document.add(paragraph)
    }


    /**
     * Builds a 12-point normal font from the STSong-Light face with UniGB-UCS2-H encoding, without
     * embedding it. On a font error it prints the stack trace and returns null.
     */
    fun createFont(): Font? {
        try {
            val unicode: BaseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false)
            return Font(unicode, 12.0f, com.itextpdf.text.Font.NORMAL)
        } catch (e: com.itextpdf.text.DocumentException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
