package com.garnelia.pdfviewer.bean

import java.io.Serializable

/**
 * One page of the image viewer: an image file (pos 0), or page pos of the PDF at path.
 */
data class ImageBean(val path: String, val pos: Int) : Serializable
