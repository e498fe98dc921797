/*
 * Accepts every PdfCover and pairs a PdfCoverSignature cache key with a new PdfCoverFetcher for
 * the same model; width, height and options are ignored.
 */
package com.garnelia.pdfviewer.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader

class PdfModuleLoader : ModelLoader<PdfCover, Bitmap> {
    override fun buildLoadData(
        model: PdfCover,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Bitmap>? {
        return ModelLoader.LoadData(
            PdfCoverSignature(
                model
            ), PdfCoverFetcher(
                model
            )
        )
    }

    override fun handles(model: PdfCover): Boolean {
        return true
    }
}
