package com.peltatec.freddie.photoeditor.filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.AttributeSet
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * Shows an image with a filter applied, scaled to fit and centred. The filtered image is computed
 * on the CPU when first needed after the image, the filter or one of its settings changes.
 */
class GPUImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var image: Bitmap? = null
    private var filter: GPUImageFilter? = null
    private var rendered: Bitmap? = null
    private var imageWidth = 0
    private var imageHeight = 0
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val drawRect = RectF()

    /**
     * Size of the image to show; the view keeps that aspect ratio when measured.
     */
    fun setImageSize(width: Int, height: Int) {
        imageWidth = width
        imageHeight = height
        requestLayout()
    }

    fun setImage(bitmap: Bitmap) {
        image = bitmap
        requestRender()
    }

    /**
     * Null shows the image unfiltered.
     */
    fun setFilter(filter: GPUImageFilter?) {
        this.filter?.onChanged = null
        this.filter = filter
        filter?.onChanged = { requestRender() }
        requestRender()
    }

    fun requestRender() {
        rendered = null
        invalidate()
    }

    /**
     * The image with the current filter applied, at the image's full size.
     */
    fun getCurrentBitMap(): Bitmap? {
        val source = image ?: return null
        if (source.isRecycled) return null
        var result = rendered
        if (result == null) {
            result = filter?.filterBitmap(source) ?: source
            rendered = result
        }
        return result
    }

    /**
     * Writes the filtered image as a JPEG to Pictures/folderName/fileName on a worker thread, then
     * hands its path to listener on the main thread.
     */
    fun saveToPictures(folderName: String, fileName: String, listener: (String) -> Unit) {
        val bitmap = getCurrentBitMap() ?: return
        Thread {
            val folder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                folderName
            )
            folder.mkdirs()
            val file = File(folder, fileName)
            try {
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            } catch (e: Exception) {
                e.printStackTrace()
                return@Thread
            }
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
            post { listener(file.absolutePath) }
        }.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (imageWidth <= 0 || imageHeight <= 0) return
        var width = measuredWidth
        var height = measuredHeight
        if (width <= 0 || height <= 0) return
        val ratio = imageWidth.toFloat() / imageHeight
        if (width.toFloat() / height > ratio) {
            width = (height * ratio).toInt()
        } else {
            height = (width / ratio).toInt()
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = getCurrentBitMap() ?: return
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        drawRect.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
        canvas.drawBitmap(bitmap, null, drawRect, paint)
    }
}
