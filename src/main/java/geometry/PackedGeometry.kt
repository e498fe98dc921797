package geometry

/**
 * Two floats packed in a Long, as FloatRect hands out sizes and offsets: the first float's bits in
 * the high 32 bits, the second's in the low 32 bits.
 */
object PackedSize {
    fun fromDimensions(width: Float, height: Float): Long = packFloats(width, height)
}

object PackedOffset {
    fun fromCoordinates(x: Float, y: Float): Long = packFloats(x, y)
}

internal fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

/** The x (first) float of a packed offset. */
fun unpackX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/** The y (second) float of a packed offset. */
fun unpackY(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

/** The float rounded to the given number of decimals, as text. */
fun Float.format(digits: Int): String {
    var factor = 1.0
    repeat(digits) { factor *= 10.0 }
    return (Math.round(this * factor) / factor).toString()
}
