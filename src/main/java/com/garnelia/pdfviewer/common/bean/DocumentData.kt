package com.garnelia.pdfviewer.common.bean

/**
 * One cell of the home grid: the type's icon and title, the fileType it opens and the number of
 * stored documents of that type.
 */
class DocumentData(
    var icon: Int,
    var name: String,
    var fileType: Int,
    var count: Int = 0
)
