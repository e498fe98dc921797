/*
 * Returns a PDF's outline as the nested maps that SimpleBookmark produces, through one shared
 * instance. The result is null when the file has no bookmarks.
 */
package app.pdf

import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.SimpleBookmark
import java.io.IOException

class PdfBookmarkReader {


    @Throws(IOException::class)
    fun readBookmarks(src: String): MutableList<HashMap<String, Any>>? {
        val reader: PdfReader = PdfReader(src)
        val bookmarks: MutableList<HashMap<String, Any>>? = SimpleBookmark.getBookmark(reader)
        reader.close() // to release resources
        return bookmarks
    }

    companion object {
        val instance: PdfBookmarkReader = PdfBookmarkReader()
    }
}
