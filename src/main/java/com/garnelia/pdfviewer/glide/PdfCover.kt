/*
 * Model naming which PDF to load and, when a shared reader is given, which page to render.
 */
package com.garnelia.pdfviewer.glide

import android.content.Context
import pdfcore.DocumentMetadataReader

data class PdfCover(
    val path: String,
    val core: DocumentMetadataReader? = null,
    val page: Int? = null,
    val context: Context? = null
)
