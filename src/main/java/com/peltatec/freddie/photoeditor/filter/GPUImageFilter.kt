package com.peltatec.freddie.photoeditor.filter

import android.graphics.Bitmap
import android.graphics.ColorMatrix

/**
 * Base of the photo editor's filters. OpenGL is not used: every filter works on the CPU over the
 * ARGB pixels of a bitmap and returns a new bitmap, leaving the source untouched.
 */
abstract class GPUImageFilter {

    /**
     * Set by the view showing this filter, so a changed setting is drawn again.
     */
    internal var onChanged: (() -> Unit)? = null

    /**
     * Returns the filtered pixels of a width x height image; pixels may be reused.
     */
    abstract fun process(pixels: IntArray, width: Int, height: Int): IntArray

    fun filterBitmap(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(process(pixels, width, height), 0, width, 0, 0, width, height)
        return result
    }

    protected fun notifyChanged() {
        onChanged?.invoke()
    }
}

private fun clamp(value: Float): Int = when {
    value < 0f -> 0
    value > 255f -> 255
    else -> (value + 0.5f).toInt()
}

/**
 * Colour filters: each channel becomes a linear mix of the four channels plus an offset, as
 * android.graphics.ColorMatrix describes it.
 */
class ColorMatrixFilter(matrix: ColorMatrix) : GPUImageFilter() {
    private val m = matrix.array.copyOf()

    override fun process(pixels: IntArray, width: Int, height: Int): IntArray {
        for (i in pixels.indices) {
            val c = pixels[i]
            val a = (c ushr 24 and 0xFF).toFloat()
            val r = (c shr 16 and 0xFF).toFloat()
            val g = (c shr 8 and 0xFF).toFloat()
            val b = (c and 0xFF).toFloat()
            val nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4])
            val ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9])
            val nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14])
            val na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19])
            pixels[i] = (na shl 24) or (nr shl 16) or (ng shl 8) or nb
        }
        return pixels
    }
}

/**
 * Tone filters: every colour channel value 0..255 is looked up in a 256-entry table.
 */
class ToneCurveFilter(private val curve: IntArray) : GPUImageFilter() {

    override fun process(pixels: IntArray, width: Int, height: Int): IntArray {
        for (i in pixels.indices) {
            val c = pixels[i]
            val r = curve[c shr 16 and 0xFF]
            val g = curve[c shr 8 and 0xFF]
            val b = curve[c and 0xFF]
            pixels[i] = (c and -0x1000000) or (r shl 16) or (g shl 8) or b
        }
        return pixels
    }

    companion object {
        /**
         * Builds the table from a function over 0..1.
         */
        fun of(function: (Float) -> Float): ToneCurveFilter {
            return ToneCurveFilter(IntArray(256) { clamp(function(it / 255f) * 255f) })
        }
    }
}

/**
 * 3x3 convolution (sharpen, blur, edge, emboss); pixels past the border repeat the edge pixel.
 * Alpha is kept.
 */
class Convolution3x3Filter(private val kernel: FloatArray, private val offset: Float = 0f) :
    GPUImageFilter() {

    override fun process(pixels: IntArray, width: Int, height: Int): IntArray {
        val out = IntArray(pixels.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                var r = 0f
                var g = 0f
                var b = 0f
                var k = 0
                for (dy in -1..1) {
                    val sy = (y + dy).coerceIn(0, height - 1)
                    for (dx in -1..1) {
                        val sx = (x + dx).coerceIn(0, width - 1)
                        val c = pixels[sy * width + sx]
                        val w = kernel[k++]
                        r += w * (c shr 16 and 0xFF)
                        g += w * (c shr 8 and 0xFF)
                        b += w * (c and 0xFF)
                    }
                }
                val alpha = pixels[y * width + x] and -0x1000000
                out[y * width + x] =
                    alpha or (clamp(r + offset) shl 16) or (clamp(g + offset) shl 8) or clamp(b + offset)
            }
        }
        return out
    }
}

/**
 * Runs its filters one after another.
 */
class FilterGroup(private val filters: List<GPUImageFilter>) : GPUImageFilter() {

    override fun process(pixels: IntArray, width: Int, height: Int): IntArray {
        var result = pixels
        for (filter in filters) {
            result = filter.process(result, width, height)
        }
        return result
    }
}

/**
 * A filter with one setting, made again from value each time it runs; changing value tells the
 * view showing it to draw again.
 */
class AdjustableFilter(private val factory: (Int) -> GPUImageFilter, initial: Int = 0) :
    GPUImageFilter() {

    var value: Int = initial
        set(v) {
            field = v
            notifyChanged()
        }

    override fun process(pixels: IntArray, width: Int, height: Int): IntArray {
        return factory(value).process(pixels, width, height)
    }
}
