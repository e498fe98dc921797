/*
 * Stamps a PNG image or a text phrase onto one page or all pages of a PDF with iText, and renders
 * watermark text into an Android bitmap that can then be stamped as an image. Every stamping
 * method follows the same sequence: open a PdfReader on the source, attach a PdfStamper writing to
 * a new file, draw on each page's over-content canvas, then close the stamper before closing the
 * stream and reader. Positions and sizes come in as fractions that are multiplied by each page's
 * measured box. The remaining helpers convert between iText Font style flags, style names and
 * Android Typeface styles.
 */
package app.prefs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Environment
import android.util.Log

import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Image as StampImage
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.garnelia.pdfviewer.bean.Watermark as TextWatermarkData
import com.garnelia.pdfviewer.common.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import androidx.core.content.res.ResourcesCompat

import app.ads4.BackgroundExecutor

import app.ext.ByteFormatter

import editor.util.dpToPx

/**
 * A single shared instance comes from getInstance(), so the signature set through it is seen by
 * every caller.
 */
class PdfWatermarker {

    /**
     * Null until it has been set on this instance.
     */
    var signature: Bitmap? = null

    /**
     * Writes to a sibling file with a "_signature" suffix, so "/docs/a.pdf" becomes
     * "/docs/a_signature.pdf" and the source is left untouched. pageIndex is 1-based, as iText
     * pages are. Returns the absolute path of the new file.
     */
    @Throws(DocumentException::class, IOException::class)
    fun signPdf(bitmap: Bitmap, path: String, pageIndex: Int, width: Double, height: Double, scaleX: Double, scaleY:Double, rotationAngle:Float): String {
        // If the path has no parent, File(null, name) resolves the name against the working
        // directory.
        val fold = File(path).parent
        // Every occurrence of ".pdf" is removed, and the match is case-sensitive, so "a.PDF"
        // yields "a.PDF_signature.pdf".
        val name = File(path).name.replace(".pdf","")
        val fileName = name+"_signature.pdf"
        val outputPdfFile = File(fold,fileName)
        val byteArray = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect; the bytes feed
        // StampImage.getInstance below.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArray)

        val reader = PdfReader(path)
        var fos: FileOutputStream? = null
        try {
        val pageSize = reader.getPageSize(pageIndex)

        // Fractions become PDF points: on a 595x842 page, scaleX 0.5 and scaleY 0.1 put the
        // image's lower-left corner at (297.5, 84.2).
        val positionX = pageSize.width * scaleX
        val positionY = pageSize.height * scaleY

        // width and height are fractions of the page, so 0.25 on a 595-point-wide page gives a
        // stamp 148.75 points wide.
        val signatureWidth = pageSize.width * width
        val signatureHeight = pageSize.height * height

        fos = FileOutputStream(outputPdfFile)
        val stamper = PdfStamper(reader, fos)
        val canvas = stamper.getOverContent(pageIndex)

        val image = StampImage.getInstance(byteArray.toByteArray())
        image.setAbsolutePosition(positionX.toFloat(), positionY.toFloat())
        image.scaleAbsolute(signatureWidth.toFloat(), signatureHeight.toFloat())
        image.setRotationDegrees(rotationAngle)

        canvas.addImage(image)
        // Closing the stamper is what writes the finished PDF into fos, so it must run before the
        // finally block closes the stream.
        stamper.close()
        } finally {
            fos?.close()
            reader.close()
        }
        return outputPdfFile.absolutePath
    }

    /**
     * Works like signPdf but uses a "_watermark" suffix. When the watermark repeats, pageIndex is
     * ignored and every page from 1 to numberOfPages is stamped.
     */
    @Throws(DocumentException::class, IOException::class)
    fun addWatermarkToPdf(bitmap: Bitmap, path: String, pageIndex: Int, width: Double, height: Double, scaleX: Double, scaleY:Double, rotationAngle: Float,watermark: TextWatermarkData): String {
        val fold = File(path).parent
        val name = File(path).name.replace(".pdf","")
        val fileName = name+"_watermark.pdf"
        val outputPdfFile = File(fold,fileName)
        val byteArray = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArray)

        val reader = PdfReader(path)

      if (watermark.isRepeatAllPages){
          val numberOfPages = reader.numberOfPages
          val fos = FileOutputStream(outputPdfFile)
          try {
          val stamper = PdfStamper(reader, fos)
          // Each page is measured separately, so pages of different sizes get the same relative
          // placement.
          for (page in 1..numberOfPages) {
              val canvas = stamper.getOverContent(page)
              // A fresh image object is built from the same PNG bytes for each page, so setting
              // position and scale on one page does not affect another.
              val image = StampImage.getInstance(byteArray.toByteArray())
              val pageSizePage = reader.getPageSize(page)
              val positionXPage = pageSizePage.width * scaleX
              val positionYPage = pageSizePage.height * scaleY
              val signatureWidthPage = pageSizePage.width * width
              val signatureHeightPage = pageSizePage.height * height
              image.setAbsolutePosition(positionXPage.toFloat(), positionYPage.toFloat())
                  image.scaleAbsolute(
                      signatureWidthPage.toFloat(),
                      signatureHeightPage.toFloat()
                  )

              image.setRotationDegrees(rotationAngle)
              canvas.addImage(image)
          }

          stamper.close()
          } finally {
              fos.close()
              reader.close()
          }

      }else{
          // In this branch, only the page named by pageIndex receives the image.
          val pageSize = reader.getPageSize(pageIndex)
          val positionX = pageSize.width * scaleX
          val positionY = pageSize.height * scaleY
          val signatureWidth = pageSize.width * width
          val signatureHeight = pageSize.height * height
          val fos = FileOutputStream(outputPdfFile)
          try {
          val stamper = PdfStamper(reader, fos)
          val canvas = stamper.getOverContent(pageIndex)
          val image = StampImage.getInstance(byteArray.toByteArray())
          image.setAbsolutePosition(positionX.toFloat(), positionY.toFloat())

          image.scaleAbsolute(
              signatureWidth.toFloat(),
              signatureHeight.toFloat()
          )

          image.setRotationDegrees(rotationAngle)
          canvas.addImage(image)

          stamper.close()
          } finally {
              fos.close()
              reader.close()
          }

      }

        return outputPdfFile.absolutePath
    }

    /**
     * Returns at once and scans the source on BackgroundExecutor, visiting each page's annotation
     * array and logging the ones whose subtype is Watermark. Nothing is written to any file.
     */
    fun processInBackground(source:String,dest:String) {
        BackgroundExecutor.instance.execute {
            val reader= PdfReader(source)
            val numberOfPages = reader.numberOfPages
            Log.d("water","numberOfPages.siz="+numberOfPages)
            for (page in 1..numberOfPages) {
                try {
                    Log.d("water","page="+page)
                    val annotations= reader.getPageN(page).getAsArray(PdfName.ANNOTS)
                    Log.d("water","annotes:"+annotations)
                    // getAsArray returns null when a page has no annotation array, and that page
                    // is skipped.
                    if (annotations != null && annotations.size() > 0){
                        for (index in 0 until annotations.size()) {
                            val annotation = annotations.getAsDict(index)
                            Log.d("water", "annotation="+annotation)
                            if (annotation != null) {
                                val subType = annotation.getAsName(PdfName.SUBTYPE)
                                if (subType == PdfName.WATERMARK){
                                    Log.d("water", "subType="+subType)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Stop scanning at the first page that fails
                    Log.d("water", "exception="+e.localizedMessage)
                    break
                }
            }
            reader.close()
        }
    }

    /**
     * Matches exact upper-case names only, so "bold" or an empty string falls back to Font.NORMAL.
     * getStyleName maps the same flags back to these names.
     */
    fun getFontStyle(name: String):Int{
        return when(name){
            "ITALIC" ->Font.ITALIC
            "BOLD" ->Font.BOLD
            "STRIKETHRU" ->Font.STRIKETHRU
            "BOLDITALIC" ->Font.BOLDITALIC
            "UNDERLINE" ->Font.UNDERLINE
            else->Font.NORMAL
        }
    }

    /**
     * Draws the watermark's text phrase rather than an image, and writes to the root of external
     * storage under a timestamp-based name instead of next to the source.
     */
    @Throws(DocumentException::class, IOException::class)
    fun createWatermarkedPdf(path:String,pageIndex:Int,watermark:TextWatermarkData,scaleX:Float, scaleY:Float):File{
        val outputPdfFile = File(Environment.getExternalStorageDirectory(), ByteFormatter.formatTimestamp(System.currentTimeMillis())+"_watermark.pdf")

        val reader=PdfReader(path)
        var outputStream: FileOutputStream? = null
        try {
        outputStream= FileOutputStream(outputPdfFile)
        val document=PdfStamper(reader,outputStream)


        // The family, size, style and colour all come from the watermark, so the text drawn in the
        // PDF matches the text rendered by createWatermarkBitmap.
        val font=
            Font(watermark.mFontFamily,watermark.mTextSize,watermark.mFontStyle,watermark.mTextColor)

    val phrase=Phrase(watermark.mWatermarkText,font)

        // The single-page branch uses this page's box; in repeat mode each page is measured on
        // its own.
        val pageSize = reader.getPageSize(pageIndex)

        if(watermark.isRepeatAllPages){
            val pageCount=reader.numberOfPages

            for (index in 1..pageCount){
                val canvas=document.getOverContent(index)
                // A page is skipped if no over-content canvas is returned for it.
                if (canvas != null) {
                    val pageSizePage = reader.getPageSize(index)
                    // Multiplying the sum of the edges means 0.5 always gives the box centre: with
                    // left 10 and right 605, x is (10+605)*0.5 = 307.5. Other fractions are taken
                    // of left+right, not of the width alone.
                    val x=(pageSizePage.left+pageSizePage.right)*scaleX
                    val y=(pageSizePage.bottom+pageSizePage.top)*scaleY
                    // With ALIGN_CENTER, x is the horizontal centre of the phrase and y is its
                    // baseline; the phrase is rotated by mRotationAngle degrees around that point.
                    ColumnText.showTextAligned(
                        canvas,
                        Element.ALIGN_CENTER,
                        phrase,
                        x,
                        y,
                        watermark.mRotationAngle
                    )
                }
            }
        }else {
            val canvas=document.getOverContent(pageIndex)
            if (canvas != null) {
                val x=(pageSize.left+pageSize.right)*scaleX
                val y=(pageSize.bottom+pageSize.top)*scaleY
                ColumnText.showTextAligned(
                    canvas,
                    Element.ALIGN_CENTER,
                    phrase,
                    x,
                    y,
                    watermark.mRotationAngle
                )
            }
        }

        // Closing the stamper flushes the stamped pages to outputStream, so this must happen
        // before the finally block runs.
        document.close()
        } finally {
            outputStream?.close()
            reader.close()
        }

        return outputPdfFile
    }

    /**
     * Sizes the bitmap to the measured text plus padding. For text bounds of 200x40, the bitmap is
     * 220x60, drawn at x 10 with its baseline at y 50.
     */
    fun createWatermarkBitmap(context: Context, watermark: TextWatermarkData): Bitmap {
        val density = context.resources.displayMetrics.density

        // Prepare paint for watermark text
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = watermark.mTextColor.rgb // Use the text color from input
            alpha = watermark.mTextColor.alpha // Use the alpha from input
            textSize = watermark.mTextSize.dpToPx()  // Convert font size to pixels
            val customFont = ResourcesCompat.getFont(context, R.font.lato_bold)
            // The iText style flag stored on the watermark is converted to a Typeface style
            // through mapFontFlag and applied to the bundled Lato Bold font.
            typeface = Typeface.create(customFont, mapFontFlag(watermark.mFontStyle))
        }
        val bounds = Rect() // Define bounds for text dimensions
         val watermarkText =    watermark.mWatermarkText
        paint.getTextBounds(watermarkText, 0, watermarkText.length, bounds)

        // Create a bitmap with sufficient width and height to fit the watermark
        val bitmapWidth = bounds.width() + 20  // Adding padding around text
        // The 20-pixel allowance leaves 10 pixels on each side once the text is centred below.
        val bitmapHeight = bounds.height() + 20
        val watermarkBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

        // Create a canvas for the watermark bitmap
        val canvas = Canvas(watermarkBitmap)

        // Calculate text position - it centers the text
        val xPos = (watermarkBitmap.width - bounds.width()) / 2f
        // Adding the bounds height to the bitmap height before halving puts the baseline below the
        // vertical midpoint, so that the glyphs above it end up centred.
        val yPos = (watermarkBitmap.height + bounds.height()) / 2f

        // Draw the watermark text onto the bitmap

        canvas.drawText(watermarkText, xPos, yPos, paint)

        return watermarkBitmap
    }

    /**
     * Function to get the style index, mapping a style name to a Typeface style.
     *
     * @param font The name of the font style (normal, bold, italic, bolditalic, etc.)
     * @return The corresponding integer value for Typeface style.
     */
    fun getStyleIndex(font: String): Int {
        // Matches exact upper-case names; any name not listed, including "NORMAL", returns
        // Typeface.BOLD_ITALIC.
        return when (font) {
            "ITALIC" -> Typeface.ITALIC
            "UNDERLINE" -> Typeface.BOLD_ITALIC // Android does not have a native underline Typeface style
            "STRIKETHRU" -> Typeface.NORMAL // Android does not natively support strikethrough via Typeface either
            "BOLD" -> Typeface.BOLD
            "BOLDITALIC" -> Typeface.BOLD_ITALIC
            else -> Typeface.BOLD_ITALIC
    }
}

    /**
     * Values are compared to single iText flags exactly, so Font.NORMAL gives Typeface.NORMAL and
     * Font.BOLD gives Typeface.BOLD.
     */
    fun mapFontFlag(font: Int):Int{
        // Combined flags not listed here fall to BOLD_ITALIC.
        return when(font){
            Font.BOLD-> Typeface.BOLD
            Font.ITALIC-> Typeface.ITALIC
            Font.BOLDITALIC-> Typeface.BOLD_ITALIC
            Font.STRIKETHRU-> Typeface.NORMAL //not supported
            Font.UNDERLINE-> Typeface.BOLD_ITALIC
            Font.NORMAL-> Typeface.NORMAL
            else-> Typeface.BOLD_ITALIC
        }
    }


    /**
     * For each listed flag, getFontStyle(getStyleName(flag)) returns the same flag; any other
     * value, combinations included, becomes "NORMAL".
     */
    fun getStyleName(font:Int):String{
        return when(font){
            Font.BOLD-> "BOLD"
            Font.ITALIC-> "ITALIC"
            Font.BOLDITALIC-> "BOLDITALIC"
            Font.UNDERLINE-> "UNDERLINE"
            Font.STRIKETHRU-> "STRIKETHRU"
            else-> "NORMAL"
        }
    }

    /**
     * The limits differ between the two arguments: a 20-character name and a 19-character last
     * name give 125, while a 21-character name or a 20-character last name gives 90.
     */
    fun chooseFontSize(name: String, lastNAme: String): Int {
        val nameLength = name.length < 21
        val lastNameLength = lastNAme.length < 20
        val size = if (nameLength && lastNameLength) 125 else 90
        return size
    }


    companion object{

        /**
         * Created when the companion object is first initialised and never reassigned here, so
         * every caller of getInstance receives this object.
         */
        private  var instance: PdfWatermarker = PdfWatermarker()

        fun getInstance(): PdfWatermarker {
            return instance
        }

    }
}
