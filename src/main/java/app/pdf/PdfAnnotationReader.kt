package app.pdf

import android.util.Log
import app.ads4.BackgroundExecutor
import com.itextpdf.text.pdf.PdfArray
import com.itextpdf.text.pdf.PdfDictionary
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfString
import com.itextpdf.text.Rectangle as AreaRect
import com.itextpdf.text.pdf.parser.FilteredTextRenderListener as FilteredListener
import com.itextpdf.text.pdf.parser.LocationTextExtractionStrategy as ResolutionData
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.itextpdf.text.pdf.parser.RegionTextRenderFilter as Completable
import java.io.IOException
import java.util.concurrent.Callable

/**
 * The same object serves as the task and its result callback. Findings are only logged.
 */
class PdfAnnotationReader internal constructor(val path: String) : Callable<Unit>,
    BackgroundExecutor.ResultCallback<Unit> {
    @Throws(IOException::class)
    fun readPath() {
        readAnnotations(path)
    }


    @Throws(IOException::class)
    fun readAnnotations(src: String) {
        val reader: PdfReader = PdfReader(src)
        try {

        val totalPages: Int = reader.numberOfPages // Get the number of pages in the PDF

        // Loop through each page
        for (i in 1..totalPages) {
            // Page numbers are 1-based and run to numberOfPages inclusive.
            val page: PdfDictionary = reader.getPageN(i) // Get the page dictionary


            // Get the page's annotations (if any)
            val annotsArray: PdfArray? = page.getAsArray(PdfName.ANNOTS)

            // If there are annotations on this page
            if (annotsArray != null) {
                // Loop through all annotations
                Log.d("pdfreader", "annotsArray:" + annotsArray.size())
                for (n in 0..<annotsArray.size()) {
                    // Entries that are not dictionaries come back as null and are skipped in
                    // processAnnotation.
                    val curAnnot: PdfDictionary? = annotsArray.getAsDict(n)
                    Log.d("pdfreader", "curAnnot:$curAnnot")
                    processAnnotation(curAnnot, reader, i)
                }
            }
        }
        } finally {
            reader.close()
        }
    }

    @Throws(IOException::class)
    fun processAnnotation(annotation: PdfDictionary?, reader: PdfReader?, pageNumber: Int) {
        if (annotation == null) return  // Safety check, return if annotation is null

        // Print the type of the annotation (e.g., /Text, /Link, etc.)
        Log.d("pdfreader", "subType:" + annotation.get(PdfName.SUBTYPE))

        // Initialize a variable to store the extracted text (if any)
        var text: PdfString? = null
        // Only highlight and underline annotations mark a page region. Text and other subtypes
        // only log their CONTENTS.
        var locationExtractionRequired = false



        // Check if the annotation is a highlight, underline, or text-based annotation
        if (PdfName.HIGHLIGHT == annotation.get(PdfName.SUBTYPE)) {
            // If it's a highlight annotation, read its contents
            text = annotation.getAsString(PdfName.CONTENTS)
            locationExtractionRequired = true
        } else if (PdfName.UNDERLINE == annotation.get(PdfName.SUBTYPE)) {
            // If it's an underline annotation, read its contents
            text = annotation.getAsString(PdfName.CONTENTS)
            locationExtractionRequired = true
        } else if (PdfName.TEXT == annotation.get(PdfName.SUBTYPE)) {
            // If it's a text annotation, you can extract the annotation's text
            text = annotation.getAsString(PdfName.CONTENTS)
        } else {
            // Handle other types of annotations if needed
            // Default to the CONTENTS key for other annotation types
            text = annotation.getAsString(PdfName.CONTENTS)
        }
        Log.d("pdfreader", "text=$text")


        // Optionally, print the extracted text if it exists
        if (text != null) {
            Log.d("pdfreader", "text:$text")
        }

        if(locationExtractionRequired) {

            // The region comes from the annotation's own bounds, not from its CONTENTS string.
            val rect = annotation.getAsArray(PdfName.RECT)

            val content = getHighlightedText(rect, reader,pageNumber)

            if (content != null) Log.d(
                "pdfreader",
                "textHighlighted:$content"
            )
        }

    }

    @Throws(IOException::class)
    fun getHighlightedText(rectangle: PdfArray?, reader: PdfReader?, pageNumber: Int): String? {
        if(rectangle==null){
            return null
        }

        // PDF Rect order is llx, lly, urx, ury. For example, [100 700 300 720] is a box 200 wide
        // and 20 high.
        val llx: Float = rectangle.getAsNumber(0).floatValue() // Lower-left x
        val lly: Float = rectangle.getAsNumber(1).floatValue() // Lower-left y
        val urx: Float = rectangle.getAsNumber(2).floatValue() // Upper-right x
        val ury: Float = rectangle.getAsNumber(3).floatValue() // Upper-right y
        val rect1: AreaRect = AreaRect(llx, lly, urx, ury)
        // The filter keeps only text inside rect1, and the extraction reads just the given page.
        val completable = Completable(rect1)

        // Extract only the text that lies inside the annotation's rectangle
        val extractionResult: String? = PdfTextExtractor.getTextFromPage(
            reader, pageNumber,
            FilteredListener(
                ResolutionData(),
                completable
            )
        )

        // May be null. The caller logs only a non-null result.
        return extractionResult

    }

    override fun onStart() {
        Log.d("pdfreader", "onPreExecute:$path")

    }

    override fun onError(e: Exception?) {
    }

    override fun onSuccess(result: Unit) {
        Log.d("pdfreader", "onComplete:$path")
    }

    @Throws(IOException::class)
    override fun call(){
        readPath()
        return Unit
    }

    /**
     * Passes this as both the task and the callback for its start and completion events.
     */
    fun execute(){
        BackgroundExecutor.instance.executeCallable(this, this)
    }


}
