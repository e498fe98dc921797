/*
 * Factory Glide uses to get PdfCover loaders. Each build returns a new PdfModuleLoader, which has
 * no fields, and teardown has nothing to release.
 */
package com.garnelia.pdfviewer.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class PdfCoverLoaderFactory : ModelLoaderFactory<PdfCover, Bitmap> {

    override fun teardown() {}

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<PdfCover, Bitmap> {
        return PdfModuleLoader()
    }

}
