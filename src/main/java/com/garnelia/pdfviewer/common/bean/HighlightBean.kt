package com.garnelia.pdfviewer.common.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One highlight, underline or strikeout (type 0, 1, 2) on a page of a PDF, kept in the highlight
 * table. The start and end points are in page coordinates.
 */
@Entity(tableName = "highlight")
class HighlightBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var path: String,
    var page: Int,
    var content: String,
    var color: Int,
    var type: Int,
    var startX: Float,
    var startY: Float,
    var endX: Float,
    var endY: Float
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightBean) return false
        return id == other.id && path == other.path && page == other.page && type == other.type &&
                startX == other.startX && startY == other.startY && endX == other.endX && endY == other.endY
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + page
        return result
    }
}
