/*
 * Prepares bitmaps for the PDF converter: it decodes image files at a reduced sample size, masks
 * them to a circle, makes grayscale copies, detects all-white images and saves PNGs under the
 * external storage root. loadScaledBitmap first reads only the image bounds, passes them to
 * calculateInSampleSize, decodes again at that size and hands the result to cropToCircle. The
 * scale-type dialog stores the user's choice in scaleType and, when asked, in PdfPreferences.
 * Callers can share that one scaleType value through the companion's instance.
 */
package app.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import com.afollestad.materialdialogs.WhichButton
import com.garnelia.pdfviewer.converter.R
import java.io.File
import java.io.FileOutputStream
import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

class ImageScaleHelper {

    /**
     * Null until the dialog's OK button has been handled; after that it holds STRETCH_IMAGE or
     * MAINTAIN_ASPECT_RATIO.
     */
    var scaleType: String? = null

    /**
     * Keeps doubling while both half-dimensions divided by the sample size stay at or above 500,
     * so each decoded side stays at least about 500 pixels. Example: 3000x2000 gives halves
     * 1500x1000; sizes 1 and 2 pass, but at 4 the width gives 375, so it returns 4 and the decode
     * is about 750x500.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > 500 || width > 500) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= 500 &&
                halfWidth / inSampleSize >= 500
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }


    /**
     * Compares pixel by pixel with a white bitmap of the same size and config, so only a fully
     * opaque white image counts as blank; a null bitmap also counts as blank.
     */
    fun isBlank(bitmap: Bitmap?): Boolean {
        if(bitmap == null) return true
        val blankBitmap =
            Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)

        val canvas = Canvas(blankBitmap)
        canvas.drawColor(Color.WHITE)

        return bitmap.sameAs(blankBitmap)
    }


    /**
     * The output side is the shorter edge. A circle is painted first as a mask, and SRC_IN then
     * keeps bitmap pixels only inside it, leaving the rest transparent. Example: a 400x300 input
     * gives a 300x300 output taken from its top-left region.
     */
    fun cropToCircle(bmp: Bitmap): Bitmap {
        val square = Math.min(bmp.width, bmp.height)

        val inBitmap = if (bmp.width != square || bmp.height != square)
            Bitmap.createScaledBitmap(
                bmp,
                (bmp.width / 1.0F).toInt(),
                (bmp.height / 1.0F).toInt(),
                false
            )
        else
            bmp

        val output = Bitmap.createBitmap(square, square, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)

        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }
        val rect = Rect(0, 0, square, square)
        canvas.drawARGB(0x00, 0x00, 0x00, 0x00)
        paint.color = Color.parseColor("#BAB399")
        val centerElev = square / 2.0f + 0.7f
        val centerElem = square / 2.0f + 0.1f
        canvas.drawCircle(centerElev, centerElev, centerElem, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(inBitmap, rect, rect, paint)
        return output
    }

    /**
     * Returns null when the file cannot be decoded, and otherwise the circle-cropped bitmap.
     */
    fun loadScaledBitmap(path: String): Bitmap? {
        var finalBitmap: Bitmap?

        val imgFile = File(path)
        val options = BitmapFactory.Options()
        // This first pass only fills outWidth and outHeight; no pixels are decoded.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imgFile.absolutePath, options)
        options.inSampleSize = calculateInSampleSize(options)
        options.inJustDecodeBounds = false

        val bm2 = BitmapFactory
            .decodeFile(imgFile.absolutePath, options)
        if (bm2 == null) return null
        finalBitmap = cropToCircle(bm2)

        return finalBitmap
    }

    /**
     * Writes nothing and returns null for a null or all-white bitmap, or when writing fails. A
     * file of the same name is deleted first; on success it returns the path of <filename>.png in
     * OnePDFReader.
     */
    fun saveBitmapAsPng(filename: String, finalBitmap: Bitmap?): String? {
        if (finalBitmap == null || isBlank(finalBitmap)) return null

        val root = Environment.getExternalStorageDirectory().toString()
        val myDir = File("$root/OnePDFReader")
        myDir.mkdirs()
        val fname = filename + ".png"
        val file = File(myDir, fname)
        if (file.exists()) {
            file.delete()
        }
        try {
            FileOutputStream(file).use { out ->
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return File(myDir, fname).absolutePath
    }

    /**
     * When b is true, the choice is saved as the default even if the checkbox is unchecked.
     */
    fun showScaleTypeDialog(context: Context, b: Boolean) {

        val dialogBuilder = DialogBuilder(context).title(R.string.image_scale_type).
            positiveButton(android.R.string.ok).negativeButton(android.R.string.cancel)

        val dialog = dialogBuilder.customView(R.layout.image_scale_type_dialog)

        dialog.getActionButton(WhichButton.POSITIVE).setOnClickListener { view ->
            onPositiveClick(dialog, b, context, view)
        }
        dialog.show()

    }

    private fun onPositiveClick(
        materialDialog: DialogBuilder, b: Boolean,
        context: Context, view: View?
    ) {
        val v = materialDialog.getCustomView()

        val type: RadioGroup = v.findViewById(R.id.scale_type)!!
        val selectedId = type.checkedRadioButtonId
        // Any other selection, including none, falls back to STRETCH_IMAGE.
        if (selectedId == R.id.aspect_ratio) {
            scaleType = MAINTAIN_ASPECT_RATIO
        } else {
            scaleType = STRETCH_IMAGE
        }

        val checkbox: CheckBox = v.findViewById(R.id.cbSetDefault)!!
        if (b || checkbox.isChecked) {
            PdfPreferences.getInstance(context).setScaleType(scaleType!!)
        }

        materialDialog.dismiss()

    }

    /**
     * Zero saturation turns each pixel gray and keeps its alpha; the source bitmap is left
     * unchanged.
     */
    fun toGrayscale(bmpOriginal: Bitmap): Bitmap? {
        val height: Int = bmpOriginal.height
        val width: Int = bmpOriginal.width
        val bmpGrayscale =
            Bitmap.createBitmap(width, height, bmpOriginal.config!!)
        val c = Canvas(bmpGrayscale)
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(bmpOriginal, 0F, 0F, paint)
        return bmpGrayscale
    }

    companion object {
        const val STRETCH_IMAGE = "stretch_image"
        const val MAINTAIN_ASPECT_RATIO = "maintain_aspect_ratio"

        val instance = ImageScaleHelper()
    }
}
