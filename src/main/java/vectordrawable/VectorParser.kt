/*
 * Reads a vector drawable's XML attributes into the builder type o00000O0_2.OooO00o_2.
 * parseVectorRoot reads the root attributes, rejects a missing or non-positive viewport and
 * returns a new builder. parseVectorElement then handles one parser event at a time and returns an
 * updated group count, which must be passed back in for the next event. Start tags for clip-path,
 * group and path go to parseClipPath, parseGroup and parsePath. Each of these gets an attribute
 * array from OooOOOo, reads every value with a default, recycles the array and then calls the
 * builder. mapLineCap, mapLineJoin and toBrush turn raw attribute values into the builder's cap,
 * join and brush values.
 */
package vectordrawable

import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import util.marker.OooOO0O_2
import o000OO0O.OooO0o_2
import o000OO0O.o000oOoO_2
import o00o0O.o000
import o00o0O.o0000O0_2
import o00o0O.o0000OO0_2
import o00o0O.o000O0O0_2
import o00o0O.o000O0Oo_2
import o00o0O.o0O00000_2
import o00o0O.o0O000O_2
import o00o0O.o0O000_2
import o00o0O.oo0oOO0_2
import app.text2.o00000O0_2
import app.text2.o000Oo0_2
import vectordrawable.o00O0_2
import vectordrawable.oo00o_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal const val TAG_GROUP = "group"
/**
 * Raw strokeLineCap codes matched by mapLineCap; any other value falls to its default.
 */
internal const val CAP_BUTT = 0
internal const val CAP_ROUND = 1
internal const val CAP_SQUARE = 2
/**
 * Raw strokeLineJoin codes matched by mapLineJoin.
 */
internal const val JOIN_MITER = 0
internal const val JOIN_ROUND = 1
internal const val JOIN_BEVEL = 2
/**
 * parsePath maps this raw fillType to oo0oOO0_2.OooO0O0.OooO0O0(), and any other value to
 * OooO00o().
 */
private val DEFAULT_FILL_TYPE = 0

fun oo00o_2.parseVectorElement(
    res: Resources,
    attrs: AttributeSet,
    theme: Resources.Theme? = null,
    builder: o00000O0_2.OooO00o_2,
    nestedGroups: Int,
): Int {
    // Local copy so the count can be changed and returned.
    var nestedGroups = nestedGroups
    // 2 and 3 are XmlPullParser.START_TAG and END_TAG; any other event returns the count
    // unchanged.
    when (OooOOOO().eventType) {
        2 -> {
            OooOOOO().name.let { str ->
                if (str != null) {
                    // Matches by hash first, then confirms with equals because different strings
                    // can share a hash; unknown tag names are ignored.
                    when (str.hashCode()) {
                        -1649314686 -> {
                            if (str == "clip-path") {
                                parseClipPath(this, res, theme, attrs, builder)
                                // Only clip-path raises the count; group and path start tags leave
                                // it alone.
                                nestedGroups++
                            }
                        }

                        98629247 -> {
                            if (str == "group") {
                                parseGroup(this, res, theme, attrs, builder)
                            }
                        }

                        3433509 -> {
                            if (str == "path") {
                                parsePath(this, res, theme, attrs, builder)
                            }
                        }
                    }
                }
            }
        }

        3 -> {
            // At a group end, OooO0oO is called once for the group plus once per clip-path counted
            // since the last group end. With one clip-path the count is 1, so there are 2 calls
            // and the count restarts at 0; with none there is 1 call.
            if ("group" == OooOOOO().name) {
                nestedGroups++
                for (i in 0 until nestedGroups) {
                    builder.OooO0oO()
                }
                nestedGroups = 0
            }
        }
    }
    return nestedGroups
}

fun oo00o_2.parseVectorRoot(
    res: Resources,
    theme: Resources.Theme?,
    attrs: AttributeSet,
): o00000O0_2.OooO00o_2 {

    val b = o00O0_2.OooO00o
    val tas = OooOOOo(res, theme, attrs, b.Oooo00o())

    val autoMirrored = OooO(tas, "autoMirrored", b.OooO0O0(), false)
    val viewportWidth = OooOO0o(tas, "viewportWidth", b.Oooo0O0(), 0f)
    val viewportHeight = OooOO0o(tas, "viewportHeight", b.Oooo0(), 0f)

    // Both viewport values default to 0f, so a missing attribute fails here too; the message
    // starts with the array's position description.
    if (viewportWidth <= 0f) {
        throw XmlPullParserException(tas.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
    }
    if (viewportHeight <= 0f) {
        throw XmlPullParserException(tas.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
    }

    // Raw width and height are 0f when absent.
    val rawWidth = OooO0o(tas, b.Oooo0OO(), 0f)
    val rawHeight = OooO0o(tas, b.OooOOOO(), 0f)
    val tintColor =
        if (tas.hasValue(b.Oooo000())) {
            val tv = TypedValue()
            tas.getValue(b.Oooo000(), tv)
            // A tint that is still a theme attribute reference is not resolved and gets the same
            // default as a missing tint; otherwise only the state list's default color is kept.
            if (tv.type == TypedValue.TYPE_ATTRIBUTE) {
                o000O0Oo_2.OooO0O0.OooOo0()
            } else {
                val stateList = OooOO0(tas, theme, "tint", b.Oooo000())
                if (stateList != null) o000O0O0_2.OooO0O0(stateList.defaultColor) else o000O0Oo_2.OooO0O0.OooOo0()
            }
        } else {
            o000O0Oo_2.OooO0O0.OooOo0()
        }
    // Absent gives -1. Codes 3, 5, 9, 14, 15 and 16 each select a blend mode, and every other
    // value, including -1, yields the same one as 5.
    val tintMode = OooO0oo(tas, b.Oooo00O(), -1)
    val blendMode =
        when (tintMode) {
            3 -> o0000O0_2.OooO0O0.OooOoo0()
            5 -> o0000O0_2.OooO0O0.OooOoO()
            9 -> o0000O0_2.OooO0O0.OooOoO0()
            14 -> o0000O0_2.OooO0O0.OooOOo0()
            15 -> o0000O0_2.OooO0O0.OooOo0O()
            16 -> o0000O0_2.OooO0O0.OooOo00()
            else -> o0000O0_2.OooO0O0.OooOoO()
        }
    // Divided by screen density, so raw 96 at density 2.0 becomes 48 before OooOO0O_2.OooO.
    val width = OooOO0O_2.OooO(rawWidth / res.displayMetrics.density)
    val height = OooOO0O_2.OooO(rawHeight / res.displayMetrics.density)

    // Every value has been read by now; the array is not used after this.
    tas.recycle()

    return o00000O0_2.OooO00o_2(
        defaultWidth = width,
        defaultHeight = height,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = tintColor,
        tintBlendMode = blendMode,
        autoMirror = autoMirrored,
    )
}

/**
 * Codes 0, 1 and 2 map to cap values and anything else returns defValue; parsePath passes the same
 * value CAP_BUTT gives.
 */
fun mapLineCap(id: Int, defValue: Int = o0O000_2.OooO0O0.OooO00o()): Int = when (id) {
    CAP_BUTT -> o0O000_2.OooO0O0.OooO00o()
    CAP_ROUND -> o0O000_2.OooO0O0.OooO0O0()
    CAP_SQUARE -> o0O000_2.OooO0O0.OooO0OO()
    else -> defValue
}

/**
 * parsePath passes o0O000O_2.OooO0O0.OooO00o(), the JOIN_BEVEL value, as defValue, overriding this
 * function's JOIN_MITER default. A missing strokeLineJoin reads as -1 and so yields the JOIN_BEVEL
 * value.
 */
fun mapLineJoin(id: Int, defValue: Int = o0O000O_2.OooO0O0.OooO0O0()): Int = when (id) {
    JOIN_MITER -> o0O000O_2.OooO0O0.OooO0O0()
    JOIN_ROUND -> o0O000O_2.OooO0O0.OooO0OO()
    JOIN_BEVEL -> o0O000O_2.OooO0O0.OooO00o()
    else -> defValue
}

/**
 * Converts a complex color to a brush that can be applied to draw calls,
 * or returns null when the color does not draw.
 */
private fun OooO0o_2.toBrush(): o0000OO0_2? =
    if (OooOO0o()) {
        // When OooOO0o() is true, a non-null OooO0o() gradient takes priority over the solid
        // OooO0o0() color.
        val gradient = OooO0o()
        if (gradient != null) {
            o000.OooO00o(gradient)
        } else {
            o0O00000_2(o000O0O0_2.OooO0O0(OooO0o0()))
        }
    } else {
        null
    }

/**
 * True at END_DOCUMENT, or at an END_TAG whose depth is below 1.
 */
val XmlPullParser.isAtEnd: Boolean
    get() = (eventType == XmlPullParser.END_DOCUMENT) || (depth < 1 && eventType == XmlPullParser.END_TAG)

private const val TAG_CLIP_PATH = "clip-path"

fun parseClipPath(
    parser: oo00o_2,
    res: Resources,
    theme: Resources.Theme?,
    attrs: AttributeSet,
    builder: o00000O0_2.OooO00o_2,
) {
    val b = o00O0_2.OooO00o
    val tas = parser.OooOOOo(res, theme, attrs, b.OooO0OO())

    // A missing name becomes an empty string; pathData goes through o000Oo0_2.OooO0O0 even when
    // the attribute is absent.
    val pathName = parser.OooOOO(tas, b.OooO0Oo()) ?: ""
    val pathData = o000Oo0_2.OooO0O0(parser.OooOOO(tas, b.OooO0o0()))

    tas.recycle()

    builder.OooO00o(name = pathName, pathData = pathData)
}

private const val TAG_PATH = "path"

fun parseGroup(
    parser: oo00o_2,
    res: Resources,
    theme: Resources.Theme?,
    attrs: AttributeSet,
    builder: o00000O0_2.OooO00o_2,
) {
    val b = o00O0_2.OooO00o
    val tas = parser.OooOOOo(res, theme, attrs, b.OooO0o())
    // Defaults give an identity transform: rotation 0, pivot (0, 0), scale 1 and translation 0.
    val rotate = parser.OooOO0o(tas, "rotation", b.OooOO0(), 0.0f)
    val pivotX = parser.OooO0oO(tas, b.OooO0oo(), 0f)
    val pivotY = parser.OooO0oO(tas, b.OooO(), 0f)
    val scaleX = parser.OooOO0o(tas, "scaleX", b.OooOO0O(), 1.0f)
    val scaleY = parser.OooOO0o(tas, "scaleY", b.OooOO0o(), 1.0f)
    val translateX = parser.OooOO0o(tas, "translateX", b.OooOOO0(), 0f)
    val translateY = parser.OooOO0o(tas, "translateY", b.OooOOO(), 0f)
    val groupName = parser.OooOOO(tas, b.OooO0oO()) ?: ""
    tas.recycle()
    // Groups get o000Oo0_2.OooO0oo() as pathData and never read a pathData attribute.
    builder.OooO00o(
        name = groupName,
        rotation = rotate,
        pivotX = pivotX,
        pivotY = pivotY,
        scaleX = scaleX,
        scaleY = scaleY,
        translationX = translateX,
        translationY = translateY,
        pathData = o000Oo0_2.OooO0oo(),
    )
}

/**
 * Reads the attributes of a path element and adds the path to [builder].
 *
 * @throws IllegalArgumentException if the element has no path data
 */
fun parsePath(
    parser: oo00o_2,
    res: Resources,
    theme: Resources.Theme?,
    attrs: AttributeSet,
    builder: o00000O0_2.OooO00o_2,
) {
    val b = o00O0_2.OooO00o

    val t = parser.OooOOOo(res, theme, attrs, b.OooOOo0())
    // Checked on the OooOOOO() value before any attribute is read, so an element without pathData
    // throws before the builder is touched.
    if (!o000oOoO_2.OooOOo((parser).OooOOOO(), "pathData")) {
        throw IllegalArgumentException("No path data available")
    }
    val name = parser.OooOOO(t, b.OooOo00()) ?: ""
    val pathData = o000Oo0_2.OooO0O0(parser.OooOOO(t, b.OooOo0()))
    // Fill and stroke stay complex colors here, defaulting to 0, and become brushes or null only
    // in the builder call.
    val fillColor = parser.OooOO0O(t, theme, "fillColor", b.OooOOoo(), 0)
    val fillAlpha = parser.OooOO0o(t, "fillAlpha", b.OooOOo(), 1.0f)

    // -1 matches no code, so a missing attribute falls through to the explicit default passed
    // here.
    val strokeLineCap =
        mapLineCap(
            parser.OooOOO0(t, "strokeLineCap", b.OooOo(), -1),
            o0O000_2.OooO0O0.OooO00o(),
        )
    val strokeLineJoin =
        mapLineJoin(
            parser.OooOOO0(t, "strokeLineJoin", b.OooOoO0(), -1),
            o0O000O_2.OooO0O0.OooO00o(),
        )

    val strokeMiterLimit = parser.OooOO0o(t, "strokeMiterLimit", b.OooOoO(), 1f)

    val stroke = parser.OooOO0O(t, theme, "strokeColor", b.OooOo0o(), 0)
    val strokeAlpha = parser.OooOO0o(t, "strokeAlpha", b.OooOo0O(), 1f)

    val strokeLineWidth = parser.OooOO0o(t, "strokeWidth", b.OooOoOO(), 1f)

    // Trim defaults from 0 to 1 with offset 0, so the whole path is kept; alpha, stroke width and
    // miter limit default to 1.
    val trimPathEnd = parser.OooOO0o(t, "trimPathEnd", b.OooOoo0(), 1f)

    val trimPathStart = parser.OooOO0o(t, "trimPathStart", b.OooOooo(), 0f)

    val trimPathOffset = parser.OooOO0o(t, "trimPathOffset", b.OooOooO(), 0f)

    val fillType = parser.OooOOO0(t, "fillType", b.OooOoo(), DEFAULT_FILL_TYPE)

    t.recycle()

    builder.OooO0OO(
        pathData = pathData,
        pathFillType = when (fillType) {
            // fillType 0 selects OooO0O0(); every other value, including unknown codes, selects
            // OooO00o().
            0 -> oo0oOO0_2.OooO0O0.OooO0O0()
            else -> oo0oOO0_2.OooO0O0.OooO00o()
        },
        name = name,
        fill = fillColor.toBrush(),
        fillAlpha = fillAlpha,
        stroke = stroke.toBrush(),
        strokeAlpha = strokeAlpha,
        strokeLineWidth = strokeLineWidth,
        strokeLineCap = strokeLineCap,
        strokeLineJoin = strokeLineJoin,
        strokeMiterLimit = strokeMiterLimit,
        trimPathStart = trimPathStart,
        trimPathEnd = trimPathEnd,
        trimPathOffset = trimPathOffset,
    )
}

/**
 * Advance to the first start tag in the xml resource file.
 *
 * @throws [XmlPullParserException] if the document ends before a start tag is found
 */
fun XmlPullParser.advanceToStartTag(): XmlPullParser {
    // next() runs before the first check, so the event the parser is already on is skipped, even
    // if it is a start tag.
    var type = next()
    while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        type = next()
    }
    // Leaving the loop on END_DOCUMENT means no start tag remained.
    if (type != XmlPullParser.START_TAG) {
        throw XmlPullParserException("No start tag found")
    }
    // Returns the same parser, now on the start tag, for chaining.
    return this
}
