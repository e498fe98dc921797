/*
 * Registers the PdfCover-to-Bitmap loader factory in Glide's registry, appended after the existing
 * loaders, so PdfCover objects can be used as Glide load models.
 */
package com.garnelia.pdfviewer.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class PdfGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        registry.append(
            PdfCover::class.java,
            Bitmap::class.java,
            PdfCoverLoaderFactory()
        )
    }

}
