package app.pdf

import com.itextpdf.text.Font
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.o0O000Oo_2
import com.itextpdf.text.pdf.oo0o0Oo_2
import pdfdocument.OutputDocument
import pdfsettings.Watermark

class WatermarkPageEvent : o0O000Oo_2() {
    private var phrase: Phrase? = null
    private var _watermark: Watermark? = null
    /**
     * Throws if read before setWatermark has been called.
     */
    val watermark: Watermark
        get() = _watermark!!

    override fun OooOO0O(writer: PdfWriter, document: OutputDocument) {
        val contentByte = writer.o0000o0O()

        // Center of the page
        val x = (document.pageSize.left + document.pageSize.right) / 2.0f
        val y = (document.pageSize.bottom + document.pageSize.top) / 2.0f
        // Alignment 1: centered
        oo0o0Oo_2.o0ooOO0(contentByte, 1, phrase, x, y, watermark.rotation)
    }

    fun setWatermark(watermark: Watermark) {
        // Text and font are captured into the Phrase here, and each page reuses that Phrase.
        _watermark = watermark
        phrase = Phrase(
            watermark.text,
            Font(
                watermark.fontFamily, watermark.fontSize,
                watermark.fontStyle, watermark.fontColor
            )
        )
    }
}
