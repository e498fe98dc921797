package com.garnelia.pdfviewer.common.bean

/**
 * One entry of a document's outline: its title (indented by depth) and the page it points to.
 */
class OutlineItem(
    var title: String,
    var page: Int
)
