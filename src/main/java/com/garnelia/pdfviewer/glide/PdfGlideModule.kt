package com.garnelia.pdfviewer.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import glideannotation.GlideModule
import glidemodule.AppGlideModule

/**
 * Glide's annotation processor picks this class up as the app-wide module.
 */
@GlideModule
class PdfGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        registry.OooO0O0(
            PdfCover::class.java,
            Bitmap::class.java,
            PdfCoverLoaderFactory()
        )
    }

}
