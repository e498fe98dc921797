package com.garnelia.pdfviewer.glide

import android.graphics.Bitmap
import glidemodel.ModelLoader
import glidemodel.ModelLoaderFactory
import glidemodel.MultiModelLoaderFactory

class PdfCoverLoaderFactory : ModelLoaderFactory<PdfCover, Bitmap> {

    override fun teardown() {}

    /**
     * Needs no other loaders, and each call returns a fresh PdfModuleLoader.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<PdfCover, Bitmap> {
        return PdfModuleLoader()
    }

}
