/*
 * Glide data fetcher that turns a PdfCover into a bitmap. loadData takes one of two paths. With no
 * reader in the model, it opens its own reader on the path and renders the first page, or builds a
 * lock placeholder for password-protected files. With a reader in the model, it renders the
 * requested page through that reader. Glide calls cleanup afterwards, which closes only the
 * fetcher's own reader and recycles the bitmaps this fetcher created.
 */
package com.garnelia.pdfviewer.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.garnelia.pdfviewer.MainApplication
import com.garnelia.pdfviewer.R
import app.pdf.view.BitmapUtils
import pdfcore.DocumentMetadataReader

class PdfCoverFetcher(val pdfCover: PdfCover) : DataFetcher<Bitmap> {

    /**
     * Set only when the fetcher opens the document itself; it stays null when the model supplies a
     * reader, so cleanup never closes a reader it does not own.
     */
    private var core: DocumentMetadataReader? = null

    private var mEncryptBitmap: Bitmap? = null

    private var mEncryptBgBitmap: Bitmap? = null

    private var mBitmap: Bitmap? = null


    override fun cleanup() {
        core?.close()

        mBitmap?.let {
            if (!it.isRecycled){
                it.recycle()
            }
        }

        mEncryptBitmap?.let {
            if (!it.isRecycled){
                it.recycle()
            }
        }

        mEncryptBgBitmap?.let {
            if (!it.isRecycled){
                it.recycle()
            }
        }
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }

    override fun cancel() {}

    override fun getDataClass(): Class<Bitmap> {
        return Bitmap::class.java
    }


    /**
     * Non-null view of the fetcher's own reader, valid only after loadData has assigned core;
     * before that it throws.
     */
    val muPDFCore: DocumentMetadataReader
        get() = core!!

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        try {
            if (pdfCover.core == null) {
                core = DocumentMetadataReader(pdfCover.path)

                // password-protected documents get a lock placeholder instead of a rendered page
                if (muPDFCore.needsPassword()) {
                    // Plain 300x400 background, the same size as a rendered first page, which
                    // BitmapUtils combines with the lock icon.
                    if (mEncryptBgBitmap == null) {
                        mEncryptBgBitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.RGB_565)
                    }

                    if (mEncryptBitmap == null) {
                        mEncryptBitmap = BitmapFactory.decodeResource(
                            MainApplication.getInstance().resources,
                            R.drawable.ic_encrypt_png
                        )
                    }

                    mBitmap = BitmapUtils.drawOnWhite(mEncryptBgBitmap!!, mEncryptBitmap!!)
                } else {

                    mBitmap = muPDFCore.renderFirstPage(300, 400)

                }
            } else {
                // A null page throws here, and the catch below reports it as a load failure.
                mBitmap = pdfCover.core?.renderPage(pdfCover.page!!, 500)
                pdfCover.core?.recycleBuffers()
            }

            // A null result from either render path is reported as a failure rather than
            // delivered.
            if (mBitmap != null) {
                callback.onDataReady(mBitmap)
            } else {
                callback.onLoadFailed(Exception("load pdf cover failed"))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            callback.onLoadFailed(exception)
        } catch (oom: OutOfMemoryError) {
            oom.printStackTrace()
            Log.d("glide", "outOfmemory:" + oom.localizedMessage)
            callback.onLoadFailed(Exception(oom))
        }

    }
}
