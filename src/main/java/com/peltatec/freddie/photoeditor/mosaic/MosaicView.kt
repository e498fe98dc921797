/*
 * Masks an image with a pixelated or blurred copy of itself along touch strokes. setSrcPath loads
 * the image into sourcePixels and clears the mask. buildEffect then computes effectPixels for the
 * whole image, and compose writes each pixel from one array or the other into result, which onDraw
 * fits into the view. Touches are mapped through drawRect and imagePerViewPixel into image pixels,
 * stroke sets or clears the mask, and compose runs again. Until setSrcPath has loaded a file, the
 * effect, compose and touch paths do nothing.
 */
package com.peltatec.freddie.photoeditor.mosaic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.io.FileOutputStream
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Shows the image at srcPath; where the user drags, the strokes reveal a pixelated (GRID) or
 * blurred (BLUR) version of the image. In erase mode strokes bring the original back. Strokes are
 * kept as a per-pixel mask in image coordinates and composited on the CPU.
 */
class MosaicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    enum class Effect { GRID, BLUR }

    /**
     * PATH is the only mode, and onTouchEvent answers touches only in it.
     */
    enum class Mode { PATH }

    private var srcPath: String? = null
    private var source: Bitmap? = null
    /**
     * Row-major ARGB with imageWidth * imageHeight entries. The mask and effectPixels use the same
     * indexing.
     */
    private var sourcePixels = IntArray(0)
    private var effectPixels = IntArray(0)
    /** 1 where a stroke covers the pixel. */
    private var mask = BooleanArray(0)
    private var result: Bitmap? = null
    private var imageWidth = 0
    private var imageHeight = 0

    private var effect = Effect.GRID
    private var mode = Mode.PATH
    private var erase = false
    /** Cell size of the GRID effect, in dp on screen. */
    private var gridWidth = 5
    /** Stroke width, in dp on screen. */
    private var pathWidth = 30
    private var mosaicColor = 0xFF4D4D4D.toInt()
    /**
     * Set only when a save has written the file.
     */
    private var outPath: String? = null

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val drawRect = RectF()
    /**
     * Previous touch point, in image pixels, used to join each move to the last one.
     */
    private var lastX = 0f
    private var lastY = 0f

    fun setSrcPath(path: String?) {
        srcPath = path
        // If the file can't be decoded, the old image, mask and effect stay.
        val bitmap = path?.let { BitmapFactory.decodeFile(it) } ?: return
        source = bitmap
        imageWidth = bitmap.width
        imageHeight = bitmap.height
        sourcePixels = IntArray(imageWidth * imageHeight)
        bitmap.getPixels(sourcePixels, 0, imageWidth, 0, 0, imageWidth, imageHeight)
        mask = BooleanArray(sourcePixels.size)
        buildEffect()
    }

    fun setGridWidth(width: Int) {
        // Takes effect at the next buildEffect, for example from setEffect or a size change.
        gridWidth = max(1, width)
    }

    fun setPathWidth(width: Int) {
        // Read by each stroke, so it applies from the next touch on.
        pathWidth = max(1, width)
    }

    /**
     * Rebuilds the effect layer with the current settings; what is already painted takes it on.
     */
    fun setEffect(effect: Effect) {
        this.effect = effect
        buildEffect()
    }

    fun setMode(mode: Mode) {
        this.mode = mode
    }

    fun setErase(erase: Boolean) {
        this.erase = erase
    }

    /**
     * Colour the BLUR layer is toned towards (a fifth of the way), so blurred strokes read as
     * covered.
     */
    fun setMosaicColor(color: Int) {
        mosaicColor = color
        buildEffect()
    }

    fun clear() {
        // The effect layer stays, so only the strokes are lost.
        mask.fill(false)
        compose()
    }

    /**
     * Writes the image with its strokes as a JPEG into the cache; getOutPath gives its path.
     */
    fun save() {
        val bitmap = result ?: return
        // Falls back to internal cache when there is no external one.
        val folder = File(context.externalCacheDir ?: context.cacheDir, "PhotoEditorLib")
        folder.mkdirs()
        val file = File(folder, "mosaic_" + System.currentTimeMillis() + ".jpg")
        // Cleared first, so a failed write leaves getOutPath null instead of an older file.
        outPath = null
        try {
            if (FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }) {
                outPath = file.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getOutPath(): String? = outPath

    /** Image pixels per screen pixel as drawn now (1 before layout). */
    private fun imagePerViewPixel(): Float {
        // Example: a 4000x3000 image in a 1000x1000 view is drawn at min(0.25, 0.33) = 0.25,
        // giving 4 image pixels per screen pixel.
        if (width <= 0 || height <= 0 || imageWidth <= 0) return 1f
        return 1f / min(width.toFloat() / imageWidth, height.toFloat() / imageHeight)
    }

    private fun buildEffect() {
        if (source == null) return
        effectPixels = when (effect) {
            // Converts dp on screen to image pixels. With 5 dp, density 3 and the example above,
            // cells are 60 image pixels. Cells are never smaller than 2.
            Effect.GRID -> pixelate(
                max(2, (gridWidth * resources.displayMetrics.density * imagePerViewPixel()).toInt())
            )
            // The radius follows the image, not the screen: a 3000 pixel short side gives 75.
            Effect.BLUR -> blur(max(2, min(imageWidth, imageHeight) / 40))
        }
        compose()
    }

    /**
     * Cells start at the top left. The last row and column of cells are cut short by the image
     * edge and averaged over fewer pixels.
     */
    private fun pixelate(cell: Int): IntArray {
        val out = IntArray(sourcePixels.size)
        var top = 0
        while (top < imageHeight) {
            val bottom = min(top + cell, imageHeight)
            var left = 0
            while (left < imageWidth) {
                val right = min(left + cell, imageWidth)
                // Long sums hold a large cell's total without overflow.
                var a = 0L
                var r = 0L
                var g = 0L
                var b = 0L
                for (y in top until bottom) for (x in left until right) {
                    val c = sourcePixels[y * imageWidth + x]
                    a += c ushr 24 and 0xFF
                    r += c shr 16 and 0xFF
                    g += c shr 8 and 0xFF
                    b += c and 0xFF
                }
                val n = (bottom - top).toLong() * (right - left)
                val color = ((a / n).toInt() shl 24) or ((r / n).toInt() shl 16) or
                    ((g / n).toInt() shl 8) or (b / n).toInt()
                for (y in top until bottom) for (x in left until right) {
                    out[y * imageWidth + x] = color
                }
                left = right
            }
            top = bottom
        }
        return out
    }

    /** Box blur of the given radius, rows then columns, then toned towards mosaicColor. */
    private fun blur(radius: Int): IntArray {
        // A box blur is separable, so two 1-D passes give the square box at far lower cost.
        val horizontal = boxPass(sourcePixels, imageWidth, imageHeight, radius, true)
        val out = boxPass(horizontal, imageWidth, imageHeight, radius, false)
        val tr = mosaicColor shr 16 and 0xFF
        val tg = mosaicColor shr 8 and 0xFF
        val tb = mosaicColor and 0xFF
        for (i in out.indices) {
            val c = out[i]
            // Blends 4 parts pixel to 1 part tone. Red 200 with the default tone 77 gives (800 +
            // 77) / 5 = 175.
            val r = ((c shr 16 and 0xFF) * 4 + tr) / 5
            val g = ((c shr 8 and 0xFF) * 4 + tg) / 5
            val b = ((c and 0xFF) * 4 + tb) / 5
            // Keeps the blurred alpha (0xFF000000 mask) and replaces the colour bytes.
            out[i] = (c and -0x1000000) or (r shl 16) or (g shl 8) or b
        }
        return out
    }

    /**
     * With rows true the window slides along each row, otherwise down each column. Output indices
     * match the input's layout.
     */
    private fun boxPass(src: IntArray, w: Int, h: Int, radius: Int, rows: Boolean): IntArray {
        val out = IntArray(src.size)
        val lines = if (rows) h else w
        val length = if (rows) w else h
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0
                var r = 0
                var g = 0
                var b = 0
                var n = 0
                // The window is clipped at the ends, so n shrinks near edges. For example, i = 0
                // with radius 2 averages 3 samples.
                for (k in max(0, i - radius)..min(length - 1, i + radius)) {
                    val c = if (rows) src[line * w + k] else src[k * w + line]
                    a += c ushr 24 and 0xFF
                    r += c shr 16 and 0xFF
                    g += c shr 8 and 0xFF
                    b += c and 0xFF
                    n++
                }
                val index = if (rows) line * w + i else i * w + line
                out[index] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
        return out
    }

    /**
     * Rebuilds every pixel on each call, including once per touch event.
     */
    private fun compose() {
        if (source == null) return
        val pixels = IntArray(sourcePixels.size)
        for (i in pixels.indices) {
            pixels[i] = if (mask[i]) effectPixels[i] else sourcePixels[i]
        }
        // Reuses the bitmap while the image size is unchanged.
        val bitmap = result?.takeIf { it.width == imageWidth && it.height == imageHeight }
            ?: Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight)
        result = bitmap
        invalidate()
    }

    /**
     * Marks (or, erasing, unmarks) every pixel within the stroke's half width of the segment
     * between two image points.
     */
    private fun stroke(x0: Float, y0: Float, x1: Float, y1: Float) {
        // Half the stroke width in image pixels. With 30 dp, density 3 and 4 image pixels per
        // screen pixel, that is 180.
        val radius = pathWidth * resources.displayMetrics.density * imagePerViewPixel() / 2f
        // Only pixels in the segment's box, grown by the radius and clamped to the image, are
        // tested.
        val left = max(0, floor(min(x0, x1) - radius).toInt())
        val right = min(imageWidth - 1, ceil(max(x0, x1) + radius).toInt())
        val top = max(0, floor(min(y0, y1) - radius).toInt())
        val bottom = min(imageHeight - 1, ceil(max(y0, y1) + radius).toInt())
        val dx = x1 - x0
        val dy = y1 - y0
        val lengthSq = dx * dx + dy * dy
        for (y in top..bottom) {
            for (x in left..right) {
                // Distances are measured from pixel centres.
                val px = x + 0.5f
                val py = y + 0.5f
                // t is the projection onto the segment, clamped to its ends. A tap has zero
                // length, so it measures from the point itself and draws a dot.
                val t = if (lengthSq == 0f) 0f else (((px - x0) * dx + (py - y0) * dy) / lengthSq).coerceIn(0f, 1f)
                val cx = x0 + t * dx - px
                val cy = y0 + t * dy - py
                if (sqrt(cx * cx + cy * cy) <= radius) {
                    mask[y * imageWidth + x] = !erase
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The grid cell is sized on screen, so it follows the drawn scale.
        buildEffect()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets touches pass on when there is no image or no path mode.
        if (source == null || mode != Mode.PATH) return false
        val scale = imagePerViewPixel()
        // drawRect is where the last onDraw placed the image, so the offset is removed before
        // scaling to image pixels.
        val x = (event.x - drawRect.left) * scale
        val y = (event.y - drawRect.top) * scale
        // Down starts a stroke and move joins it to the previous point. Any other action is
        // consumed without changing the mask.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> stroke(x, y, x, y)
            MotionEvent.ACTION_MOVE -> stroke(lastX, lastY, x, y)
            else -> return true
        }
        lastX = x
        lastY = y
        compose()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = result ?: return
        // Fits the whole image and centres it. This is the same scale that imagePerViewPixel
        // inverts.
        val scale = min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        drawRect.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
        canvas.drawBitmap(bitmap, null, drawRect, paint)
    }
}
