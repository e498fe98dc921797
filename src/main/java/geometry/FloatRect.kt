/*
 * An immutable axis-aligned rectangle stored as left, top, right and bottom floats, with every
 * operation returning a new instance. Width and height are plain differences, so they go negative
 * when the edges are out of order. Points and sizes are returned packed into a Long through
 * PackedOffset and PackedSize, and incoming offsets are read with unpackX and unpackY.
 */
package geometry

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
data class FloatRect(
    @Stable
    val left: Float,

    @Stable
    val top: Float,

    @Stable
    val right: Float,

    @Stable
    val bottom: Float,
) {

    /**
     * False when any edge is NaN or infinite.
     */
    @Stable
    val isFinite: Boolean
        get() = left.isFinite() && top.isFinite() && right.isFinite() &&
                bottom.isFinite()

    /**
     * Only positive infinity counts, so a rectangle with a negative-infinite or NaN edge is
     * neither finite nor infinite.
     */
    @Stable
    val isInfinite: Boolean
        get() = left >= Float.POSITIVE_INFINITY || top >= Float.POSITIVE_INFINITY ||
                right >= Float.POSITIVE_INFINITY || bottom >= Float.POSITIVE_INFINITY

    @Stable
    val width: Float
        get() = right - left

    @Stable
    val height: Float
        get() = bottom - top

    /**
     * Absolute values keep this positive for inverted rectangles: width -4 and height 3 give 4.
     */
    val maxDimension: Float
        get() = Math.max(Math.abs(width), Math.abs(height))

    val minDimension: Float
        get() = Math.min(Math.abs(width), Math.abs(height))

    /** See [PackedSize]. */
    @Stable
    val size: Long
        get() = PackedSize.fromDimensions(width, height)

    val topLeft: Long
        get() = PackedOffset.fromCoordinates(left, top)

    /**
     * Midpoints are computed as the start edge plus half the signed extent.
     */
    val topCenter: Long
        get() = PackedOffset.fromCoordinates(left + width / 2.0f, top)

    val topRight: Long
        get() = PackedOffset.fromCoordinates(right, top)

    val centerLeft: Long
        get() = PackedOffset.fromCoordinates(left, top + height / 2.0f)

    val center: Long
        get() = PackedOffset.fromCoordinates(
            left + width / 2.0f,
            top + height / 2.0f
        )

    val centerRight: Long
        get() = PackedOffset.fromCoordinates(right, top + height / 2.0f)

    val bottomLeft: Long
        get() = PackedOffset.fromCoordinates(left, bottom)

    val bottomCenter: Long
        get() = PackedOffset.fromCoordinates(left + width / 2.0f, bottom)

    val bottomRight: Long
        get() = PackedOffset.fromCoordinates(right, bottom)

    /**
     * Zero-area and inverted rectangles both count as empty: left 5 and right 5 is empty.
     */
    @Stable
    val isEmpty: Boolean
        get() = left >= right || top >= bottom

    @Stable
    fun translate(translateX: Float, translateY: Float): FloatRect {
        // Both edges on each axis move by the same amount, so the size stays the same.
        return FloatRect(
            left + translateX, top + translateY, right + translateX,
            bottom + translateY)
    }

    /** See [PackedOffset]. */
    @Stable
    fun translateByOffset(offset: Long): FloatRect {
        return FloatRect(
            left + unpackX(offset), top + unpackY(offset),
            right + unpackX(offset), bottom + unpackY(offset))
    }

    @Stable
    fun inflate(delta: Float): FloatRect {
        // A negative delta shrinks the rectangle, and deflating past half the size gives an
        // inverted rectangle that isEmpty reports.
        return FloatRect(left - delta, top - delta, right + delta, bottom + delta)
    }

    @Stable
    fun deflate(delta: Float): FloatRect = inflate(-delta)

    @Stable
    fun intersect(other: FloatRect): FloatRect {
        // Disjoint inputs give an inverted result rather than ZERO: (0,0,2,2) with (3,0,5,2) gives
        // (3,0,2,2), which isEmpty reports as empty.
        return FloatRect(
            Math.max(left, other.left), Math.max(top, other.top),
            Math.min(right, other.right), Math.min(bottom, other.bottom))
    }

    fun overlaps(other: FloatRect): Boolean {
        // Rectangles that only share an edge do not overlap, because the comparisons use <=.
        return !(right <= other.left || other.right <= left ||
                bottom <= other.top || other.bottom <= top)
    }

    /** See [PackedOffset]. */
    fun contains(offset: Long): Boolean =
        unpackX(offset) >= left && unpackX(offset) < right &&
                unpackY(offset) >= top && unpackY(offset) < bottom

    override fun toString() = "Rect.fromLTRB(${left.format(1)}, ${top.format(1)}, " +
            "${right.format(1)}, ${bottom.format(1)})"

    companion object {
        /**
         * A zero-size rectangle at the origin, which isEmpty reports as empty.
         */
        @Stable
        val ZERO = FloatRect(0f, 0f, 0f, 0f)
    }
}
