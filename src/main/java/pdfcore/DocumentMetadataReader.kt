package pdfcore

import android.graphics.Bitmap
import android.util.SizeF
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.Matrix
import com.artifex.mupdf.fitz.Outline
import com.artifex.mupdf.fitz.Page
import com.artifex.mupdf.fitz.android.AndroidDrawDevice
import com.garnelia.pdfviewer.common.bean.OutlineItem

/**
 * Reads one PDF file for lists and dialogs: page count, page sizes, page and cover bitmaps,
 * outline and document information. The file is opened when the reader is made; a document
 * that needs a password gives no pages until it is opened elsewhere.
 */
class DocumentMetadataReader(val path: String) {

    private var document: Document? = Document.openDocument(path)

    /** The page last rendered; pageHeight reads its size. */
    private var currentPage = 0

    private val pages = HashMap<Int, Page>()

    /** The outline flattened in reading order, filled by open. */
    var outlineItemList = ArrayList<OutlineItem>()

    /**
     * Reads the outline into outlineItemList; each nesting level indents the title by four spaces.
     */
    fun open() {
        outlineItemList = ArrayList()
        val doc = document ?: return
        if (doc.needsPassword()) {
            return
        }
        addOutline(doc.loadOutline(), "")
    }

    private fun addOutline(outlines: Array<Outline>?, indent: String) {
        outlines?.forEach {
            if (it.title != null) {
                outlineItemList.add(OutlineItem(indent + it.title, it.page))
            }
            addOutline(it.down, "$indent    ")
        }
    }

    fun needsPassword(): Boolean = document?.needsPassword() ?: false

    fun pageCount(): Int {
        val doc = document ?: return 0
        return if (doc.needsPassword()) 0 else doc.countPages()
    }

    fun getPageCount(): Int = pageCount()

    fun title(): String? = document?.getMetaData(Document.META_INFO_TITLE)

    fun author(): String? = document?.getMetaData(Document.META_INFO_AUTHOR)

    fun format(): String? = document?.getMetaData(Document.META_FORMAT)

    fun encryption(): String? = document?.getMetaData(Document.META_ENCRYPTION)

    @Synchronized
    private fun page(index: Int): Page? {
        if (index < 0 || index >= pageCount()) {
            return null
        }
        return pages.getOrPut(index) { document!!.loadPage(index) }
    }

    /** The page size in points. */
    fun getPageSize(index: Int): SizeF {
        val bounds = page(index)?.bounds ?: return SizeF(0f, 0f)
        return SizeF(bounds.x1 - bounds.x0, bounds.y1 - bounds.y0)
    }

    /** The page drawn width pixels wide, keeping its shape. */
    fun renderPage(index: Int, width: Int): Bitmap? {
        val page = page(index) ?: return null
        currentPage = index
        return AndroidDrawDevice.drawPage(page, AndroidDrawDevice.fitPageWidth(page, width))
    }

    fun renderPageByWidth(index: Int, width: Int): Bitmap? = renderPage(index, width)

    /** The page drawn height pixels high, keeping its shape. */
    fun renderPageByHeight(index: Int, height: Int): Bitmap? {
        val size = getPageSize(index)
        if (size.height <= 0f) {
            return null
        }
        currentPage = index
        val scale = height / size.height
        return AndroidDrawDevice.drawPage(page(index)!!, Matrix(scale, scale))
    }

    /** The height in pixels of the page last rendered, drawn width pixels wide. */
    fun pageHeight(width: Int): Int {
        val size = getPageSize(currentPage)
        if (size.width <= 0f) {
            return 0
        }
        return (width * size.height / size.width).toInt()
    }

    /** The first page fitted inside width x height, for covers. */
    fun renderFirstPage(width: Int, height: Int): Bitmap? {
        val size = getPageSize(0)
        if (size.width <= 0f || size.height <= 0f) {
            return null
        }
        val scale = minOf(width / size.width, height / size.height)
        return AndroidDrawDevice.drawPage(page(0)!!, Matrix(scale, scale))
    }

    /** Drops the loaded pages; the document stays open. */
    @Synchronized
    fun recycleBuffers() {
        pages.values.forEach { it.destroy() }
        pages.clear()
    }

    fun clear() {
        close()
    }

    @Synchronized
    fun close() {
        recycleBuffers()
        document?.destroy()
        document = null
    }
}
