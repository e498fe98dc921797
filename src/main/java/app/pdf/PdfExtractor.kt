/*
 * Holds one shared instance whose extractPages takes a context and a ConversionJob and returns a
 * newly created ArrayList of PdfPage values on each call.
 */
package app.pdf

import android.content.Context

import conversion.ConversionJob
import model.PdfPage

 class PdfExtractor {

    public fun extractPages(context: Context, pdfOptions : ConversionJob ) :
            List<PdfPage> {
        var pdfPages = ArrayList<PdfPage>()

        return pdfPages

    }

    companion object {
        private val instance = PdfExtractor()

        fun getSharedInstance(): PdfExtractor {
            return instance
        }
    }
}
