/*
 * Stamps a text watermark on each PDF page as an iText page event. setWatermark keeps the
 * watermark and builds its font and phrase once; onEndPage then draws that phrase at the page
 * centre, turned by the watermark's rotation angle.
 */
package app.pdf

import com.itextpdf.text.Font
import com.itextpdf.text.Phrase
import com.garnelia.pdfviewer.bean.Watermark
import com.itextpdf.text.Document as OutputDocument
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.PdfPageEventHelper
import com.itextpdf.text.pdf.PdfWriter

class WatermarkPageEvent : PdfPageEventHelper() {
    private var phrase: Phrase? = null
    private var _watermark: Watermark? = null
    /**
     * Throws if read before setWatermark, so setWatermark must run before the first page ends.
     */
    val watermark: Watermark
        get() = _watermark!!

    override fun onEndPage(writer: PdfWriter, document: OutputDocument) {
        val contentByte = writer.directContent

        // Center of the page
        val x = (document.pageSize.left + document.pageSize.right) / 2.0f
        val y = (document.pageSize.bottom + document.pageSize.top) / 2.0f
        // Alignment 1: centered
        ColumnText.showTextAligned(contentByte, 1, phrase, x, y, watermark.mRotationAngle)
    }

    fun setWatermark(watermark: Watermark) {
        _watermark = watermark
        phrase = Phrase(
            watermark.mWatermarkText,
            Font(
                watermark.mFontFamily, watermark.mTextSize,
                watermark.mFontStyle, watermark.mTextColor
            )
        )
    }
}
