package app.pdf

import android.content.Context
import android.net.Uri
import com.itextpdf.text.Document
import com.itextpdf.text.Font
import java.io.InputStream

/** One source format written into an open PDF document (TextFileToPdf, DocxConverter, DocConverter). */
abstract class BaseDocConverter(val context: Context) {
    abstract fun writeContent(uri: Uri, document: Document, myfont: Font, inputStream: InputStream)
}
