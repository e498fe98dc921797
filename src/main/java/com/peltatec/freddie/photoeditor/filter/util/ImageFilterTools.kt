/*
 * Turns a FilterType into a fixed preset and an AdjustFilterType into a filter driven by a slider
 * value. Most presets are one ColorMatrixFilter: colors multiplies the small matrix builders at
 * the bottom of the object into a single matrix, applied in the order the steps are listed. SKETCH
 * instead chains three filters through FilterGroup. Each adjustment wraps a factory in
 * AdjustableFilter, and FilterValueListener passes a slider value into that wrapper.
 */
package com.peltatec.freddie.photoeditor.filter.util

import android.content.Context
import android.graphics.ColorMatrix
import com.peltatec.freddie.photoeditor.filter.AdjustableFilter
import com.peltatec.freddie.photoeditor.filter.ColorMatrixFilter
import com.peltatec.freddie.photoeditor.filter.Convolution3x3Filter
import com.peltatec.freddie.photoeditor.filter.FilterGroup
import com.peltatec.freddie.photoeditor.filter.GPUImageFilter
import com.peltatec.freddie.photoeditor.filter.ToneCurveFilter
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

/**
 * Builds the editor's filters: the preset looks of the filter list and the adjustments of the
 * adjust list, all computed on the CPU.
 */
object ImageFilterTools {

    enum class FilterType {
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO,
        I_LORDKELVIN, I_NASHVILLE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII,
        SKETCH, CONTRAST, GRAYSCALE
    }

    enum class AdjustFilterType {
        RESET, BRIGHTNESS, CONTRAST, SATURATION, CLARITY, SHADOWS, HIGHTLIGHTS, EXPOSURE, GAMMA,
        TEMPERATURE, SHARPNESS
    }

    /**
     * Each preset reads left to right as the steps a pixel goes through. For example, I_1977 first
     * raises contrast, then saturation, then adds 25 to red and 12 to blue.
     */
    fun createFilterForType(context: Context, type: FilterType): GPUImageFilter {
        return when (type) {
            FilterType.I_1977 -> colors(contrast(1.1f), saturation(1.3f), offset(25f, 0f, 12f))
            FilterType.I_AMARO -> colors(saturation(1.3f), contrast(0.9f), offset(15f, 15f, 25f))
            FilterType.I_BRANNAN -> colors(sepia(0.5f), contrast(1.4f))
            FilterType.I_EARLYBIRD -> colors(sepia(0.25f), contrast(0.9f), scale(1.1f, 1.0f, 0.9f))
            FilterType.I_HEFE -> colors(contrast(1.5f), saturation(1.3f), scale(1.1f, 1.0f, 0.9f))
            FilterType.I_HUDSON -> colors(contrast(0.9f), saturation(1.1f), scale(0.9f, 1.0f, 1.15f), offset(15f, 15f, 15f))
            FilterType.I_INKWELL -> colors(saturation(0f), contrast(1.3f), offset(10f, 10f, 10f))
            FilterType.I_LOMO -> colors(contrast(1.5f), saturation(1.5f))
            FilterType.I_LORDKELVIN -> colors(scale(1.2f, 1.0f, 0.75f), offset(10f, 10f, 0f))
            FilterType.I_NASHVILLE -> colors(sepia(0.2f), contrast(1.2f), saturation(1.2f), offset(20f, 10f, 15f))
            FilterType.I_SIERRA -> colors(contrast(0.8f), saturation(1.2f), offset(20f, 20f, 20f))
            FilterType.I_SUTRO -> colors(saturation(0.5f), contrast(1.2f), scale(1.05f, 0.9f, 1.05f), offset(-25f, -25f, -25f))
            FilterType.I_TOASTER -> colors(contrast(1.5f), scale(1.2f, 1.0f, 0.8f), offset(20f, -10f, -10f))
            FilterType.I_VALENCIA -> colors(sepia(0.08f), contrast(1.08f), offset(8f, 8f, 8f))
            FilterType.I_WALDEN -> colors(hue(-10f), saturation(1.6f), scale(1.1f, 1.1f, 0.8f), offset(25f, 25f, 25f))
            FilterType.I_XPROII -> colors(contrast(1.5f), saturation(1.2f), scale(1.0f, 1.05f, 0.85f))
            // Grey edges, inverted: dark lines on white.
            FilterType.SKETCH -> FilterGroup(
                listOf(
                    ColorMatrixFilter(saturation(0f)),
                    Convolution3x3Filter(floatArrayOf(-1f, -1f, -1f, -1f, 8f, -1f, -1f, -1f, -1f)),
                    ColorMatrixFilter(invert())
                )
            )
            FilterType.CONTRAST -> colors(contrast(1.5f))
            FilterType.GRAYSCALE -> colors(saturation(0f))
        }
    }

    /**
     * RESET gives null: no filter, the image as it is. The others start at value 0, which leaves
     * the image unchanged; FilterValueListener.adjust moves them (-100..100).
     */
    fun createFilter(type: AdjustFilterType): GPUImageFilter? {
        // The factory gets v in -1..1, and every branch is the identity at v = 0.
        val factory: (Float) -> GPUImageFilter = when (type) {
            AdjustFilterType.RESET -> return null
            // Adds up to 128 to each channel at v = 1, or removes up to 128 at v = -1.
            AdjustFilterType.BRIGHTNESS -> { v -> colors(offset(v * 128f, v * 128f, v * 128f)) }
            AdjustFilterType.CONTRAST -> { v -> colors(contrast(1f + v)) }
            AdjustFilterType.SATURATION -> { v -> colors(saturation(1f + v)) }
            // Adds mild contrast to a sharpen. Negative values soften only gently: at v = -1 the
            // sharpen amount is -0.2.
            AdjustFilterType.CLARITY -> { v ->
                FilterGroup(listOf(colors(contrast(1f + v * 0.2f)), sharpen(if (v > 0) v * 0.5f else v * 0.2f)))
            }
            // The added bump is zero at x = 0 and x = 1, so black and white stay fixed. It peaks
            // at x = 1/3: at v = 1, 1/3 becomes about 1/3 + 1.5 * 4/27, roughly 0.56.
            AdjustFilterType.SHADOWS -> { v -> ToneCurveFilter.of { x -> x + v * 1.5f * x * (1f - x) * (1f - x) } }
            // This mirrors SHADOWS. The bump x*x*(1-x) peaks at x = 2/3, so the bright tones move
            // most.
            AdjustFilterType.HIGHTLIGHTS -> { v -> ToneCurveFilter.of { x -> x + v * 1.5f * x * x * (1f - x) } }
            // Works in stops: v = 1 doubles every channel and v = -1 halves it.
            AdjustFilterType.EXPOSURE -> { v -> 2f.pow(v).let { colors(scale(it, it, it)) } }
            // Same sense as a gamma value: raising it darkens the mid tones.
            AdjustFilterType.GAMMA -> { v -> 2f.pow(v).let { g -> ToneCurveFilter.of { x -> x.pow(g) } } }
            // Warms by trading red for blue. At v = 1, red is multiplied by 1.25 and blue by 0.75.
            AdjustFilterType.TEMPERATURE -> { v -> colors(scale(1f + v * 0.25f, 1f, 1f - v * 0.25f)) }
            // Full strength gives kernel weights of -1 around a centre of 5. The negative side is
            // scaled by 0.2 so the centre stays positive.
            AdjustFilterType.SHARPNESS -> { v -> sharpen(if (v > 0) v else v * 0.2f) }
        }
        // Clamps the slider to -100..100 before scaling. So 50 gives v = 0.5, and 150 gives v = 1.
        return AdjustableFilter({ value -> factory(value.coerceIn(-100, 100) / 100f) })
    }

    /**
     * Hands the editor's slider value to an adjustment filter.
     */
    class FilterValueListener(private val filter: GPUImageFilter) {
        /**
         * Any other filter, such as a preset, ignores the value.
         */
        fun adjust(value: Int) {
            if (filter is AdjustableFilter) {
                filter.value = value
            }
        }
    }

    /**
     * postConcat puts each new matrix after the ones already in result, so the first argument is
     * applied first. With no arguments the result is the identity.
     */
    private fun colors(vararg matrices: ColorMatrix): GPUImageFilter {
        val result = ColorMatrix()
        for (matrix in matrices) {
            result.postConcat(matrix)
        }
        return ColorMatrixFilter(result)
    }

    /**
     * 0 gives grey, 1 leaves colour as it is, and values above 1 strengthen it.
     */
    private fun saturation(s: Float) = ColorMatrix().apply { setSaturation(s) }

    private fun scale(r: Float, g: Float, b: Float) = ColorMatrix().apply { setScale(r, g, b, 1f) }

    /**
     * ColorMatrix is 4 rows of 5, row-major. The fifth entry of each row is added in 0..255 units.
     */
    private fun offset(r: Float, g: Float, b: Float) = ColorMatrix(
        floatArrayOf(1f, 0f, 0f, 0f, r, 0f, 1f, 0f, 0f, g, 0f, 0f, 1f, 0f, b, 0f, 0f, 0f, 1f, 0f)
    )

    /**
     * Pivots on 128, which stays put. With c = 1.5, 200 becomes 300 - 64 = 236 and 50 becomes 75 -
     * 64 = 11.
     */
    private fun contrast(c: Float): ColorMatrix {
        val t = 128f * (1f - c)
        return ColorMatrix(floatArrayOf(c, 0f, 0f, 0f, t, 0f, c, 0f, 0f, t, 0f, 0f, c, 0f, t, 0f, 0f, 0f, 1f, 0f))
    }

    /**
     * Each colour becomes 255 minus itself, and alpha is kept.
     */
    private fun invert() = ColorMatrix(
        floatArrayOf(-1f, 0f, 0f, 0f, 255f, 0f, -1f, 0f, 0f, 255f, 0f, 0f, -1f, 0f, 255f, 0f, 0f, 0f, 1f, 0f)
    )

    /**
     * Blend of the identity (0) and the classic sepia tone (1).
     */
    private fun sepia(amount: Float): ColorMatrix {
        // The 3x3 colour part, row by row for red, green and blue out.
        val s = floatArrayOf(0.393f, 0.769f, 0.189f, 0.349f, 0.686f, 0.168f, 0.272f, 0.534f, 0.131f)
        val a = FloatArray(20)
        for (row in 0..2) {
            for (col in 0..2) {
                val identity = if (row == col) 1f else 0f
                // row * 5 + col addresses the colour columns of the 4x5 layout. The offset column
                // stays 0.
                a[row * 5 + col] = identity + (s[row * 3 + col] - identity) * amount
            }
        }
        // Index 18 is alpha out from alpha in, which keeps opacity.
        a[18] = 1f
        return ColorMatrix(a)
    }

    /**
     * Rotation of the hue keeping luminance.
     */
    private fun hue(degrees: Float): ColorMatrix {
        // The weights below are luminance shares that sum to 1, so a grey pixel keeps its value at
        // any angle.
        val rad = degrees * PI.toFloat() / 180f
        val c = cos(rad)
        val s = sin(rad)
        val lr = 0.213f
        val lg = 0.715f
        val lb = 0.072f
        return ColorMatrix(
            floatArrayOf(
                lr + c * (1 - lr) + s * (-lr), lg + c * (-lg) + s * (-lg), lb + c * (-lb) + s * (1 - lb), 0f, 0f,
                lr + c * (-lr) + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb + c * (-lb) + s * (-0.283f), 0f, 0f,
                lr + c * (-lr) + s * (-(1 - lr)), lg + c * (-lg) + s * lg, lb + c * (1 - lb) + s * lb, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }

    /**
     * Positive amounts sharpen; negative ones (down to -0.25) soften.
     */
    private fun sharpen(amount: Float) = Convolution3x3Filter(
        floatArrayOf(0f, -amount, 0f, -amount, 1f + 4f * amount, -amount, 0f, -amount, 0f)
    )
}
