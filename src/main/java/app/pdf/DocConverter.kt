/*
 * Reads a binary Word document from the stream, pulls out its plain text and writes it into the
 * open PDF as one paragraph in the given font.
 */
package app.pdf

import android.content.Context
import app.text2.TextUtils2
import com.itextpdf.text.DocumentException
import org.apache.poi.hwpf.HWPFDocument
import org.apache.poi.hwpf.extractor.WordExtractor
import com.itextpdf.text.Document as OutputDocument
import java.io.IOException

class DocConverter(context: Context) : BaseDocConverter(context)
{

    @Throws(DocumentException::class, IOException::class)
    override fun writeContent(uri: android.net.Uri, document: OutputDocument, myfont: com.itextpdf.text.Font, inputStream: java.io.InputStream)
    {
        val doc = HWPFDocument(inputStream)
        // Only the extracted text is kept, so styles, images and tables do not reach the PDF.
        val paragraphs = WordExtractor(doc).text
        val paragraph = com.itextpdf.text.Paragraph(TextUtils2.appendChar(paragraphs, '\n'), myfont)
        paragraph.setAlignment(3)
        document.add(paragraph)
    }
}
