package com.garnelia.pdfviewer.bean

/**
 * What the document information sheet shows of one file. The fields read from the document are
 * null where it holds none.
 */
data class DocumentInfo(
    val name: String,
    val title: String?,
    val path: String,
    val author: String?,
    val pageCount: Int,
    val format: String?,
    val encryption: String?,
)
