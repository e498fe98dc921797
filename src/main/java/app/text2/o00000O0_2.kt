package app.text2

import android.graphics.PorterDuff
import o00o0O.o0000OO0_2

/**
 * A vector image read from a vector drawable: its size, viewport, tint and a tree of groups and paths.
 * [OooO00o_2] builds it: groups open and close around the paths added in them.
 */
class o00000O0_2 {

    /** A group: its transform, an optional clip path and its children (groups and paths). */
    class Group(
        val name: String,
        val rotation: Float,
        val pivotX: Float,
        val pivotY: Float,
        val scaleX: Float,
        val scaleY: Float,
        val translationX: Float,
        val translationY: Float,
        val clipPathData: String,
    ) {
        val children = mutableListOf<Any>()
    }

    /** A path: its data, fill rule, fill and stroke. */
    class PathItem(
        val pathData: String,
        val pathFillType: Int,
        val name: String,
        val fill: o0000OO0_2?,
        val fillAlpha: Float,
        val stroke: o0000OO0_2?,
        val strokeAlpha: Float,
        val strokeLineWidth: Float,
        val strokeLineCap: Int,
        val strokeLineJoin: Int,
        val strokeMiterLimit: Float,
        val trimPathStart: Float,
        val trimPathEnd: Float,
        val trimPathOffset: Float,
    )

    class OooO00o_2(
        val defaultWidth: Float,
        val defaultHeight: Float,
        val viewportWidth: Float,
        val viewportHeight: Float,
        val tintColor: Int?,
        val tintBlendMode: PorterDuff.Mode,
        val autoMirror: Boolean,
    ) {
        val root = Group("", 0f, 0f, 0f, 1f, 1f, 0f, 0f, "")
        private val stack = ArrayDeque<Group>().apply { addLast(root) }

        /** Opens a group inside the current one; a clip path is a group with only a name and path data. */
        fun OooO00o(
            name: String = "",
            rotation: Float = 0f,
            pivotX: Float = 0f,
            pivotY: Float = 0f,
            scaleX: Float = 1f,
            scaleY: Float = 1f,
            translationX: Float = 0f,
            translationY: Float = 0f,
            pathData: String = "",
        ): OooO00o_2 {
            val group = Group(name, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, pathData)
            stack.last().children.add(group)
            stack.addLast(group)
            return this
        }

        /** Closes the current group; the root stays open. */
        fun OooO0oO(): OooO00o_2 {
            if (stack.size > 1) {
                stack.removeLast()
            }
            return this
        }

        /** Adds a path to the current group. */
        fun OooO0OO(
            pathData: String,
            pathFillType: Int,
            name: String,
            fill: o0000OO0_2?,
            fillAlpha: Float,
            stroke: o0000OO0_2?,
            strokeAlpha: Float,
            strokeLineWidth: Float,
            strokeLineCap: Int,
            strokeLineJoin: Int,
            strokeMiterLimit: Float,
            trimPathStart: Float,
            trimPathEnd: Float,
            trimPathOffset: Float,
        ): OooO00o_2 {
            stack.last().children.add(
                PathItem(
                    pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth,
                    strokeLineCap, strokeLineJoin, strokeMiterLimit, trimPathStart, trimPathEnd, trimPathOffset,
                )
            )
            return this
        }
    }
}
