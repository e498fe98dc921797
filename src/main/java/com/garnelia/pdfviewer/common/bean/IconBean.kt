package com.garnelia.pdfviewer.common.bean

/**
 * One entry of a menu or tool grid built in code: ids of the action, icon, background colour, title
 * and subtitle strings. An iconId of 0 marks a header row. Two beans are equal when their ids are,
 * so a list entry can be removed by id alone.
 */
class IconBean(
    val iconId: Int,
    val iconRes: Int,
    val bgColor: Int,
    val info: Int,
    val subInfo: Int = 0,
    val isVIP: Boolean = false
) {
    override fun equals(other: Any?): Boolean = other is IconBean && other.iconId == iconId

    override fun hashCode(): Int = iconId
}
