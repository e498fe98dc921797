/*
 * Builds, edits and inspects PDF files with iText, and renders pages to bitmaps with Android's
 * PdfRenderer. Page lists of PagePosition drive assembly: a positive pdfPos imports that 1-based
 * source page, otherwise a non-negative imagePos puts the image at path, scaled and centered, on
 * its own page. buildOutputPdf first flattens a list containing images into a hidden temp PDF
 * through copyPagesWithRotation, then selects pages, adds /Rotate values, stamps the output and
 * optionally encrypts it. The async variants run the blocking methods on BackgroundExecutor or
 * coroutines and report through callbacks. Extracted images go to one shared cache folder on
 * external storage, which extractImagePaths empties before saving new JPEGs through saveBitmap.
 */
package app.pdf

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import app.ads4.BackgroundExecutor
import app.callback2.BitmapListCallback
import app.callback2.FileCallback
import app.callback2.PathCallback
import app.docs.ext.openPdfViewer
import com.itextpdf.text.Document as PageDocument
import com.itextpdf.text.Image
import com.itextpdf.text.Chunk as TextChunk
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.itextpdf.text.DocumentException
import com.itextpdf.text.pdf.PRStream
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfNumber
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.parser.PdfImageObject
import com.garnelia.pdfviewer.converter.R
import com.garnelia.pdfviewer.converter.util.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the Activity used for snackbars, the content resolver and opening results; apart from it
 * and fileUtils no state is kept between calls, though the image cache folder on disk is shared by
 * several methods.
 */
class PdfEditor(val activity: Activity) {
    /**
     * Used by shareOutputPdf, the snackbar action of removePagesFromFile, to open the written
     * file.
     */
    val fileUtils = FileUtils(activity)

    /**
     * Writes one output page per usable entry of positions, in list order, and returns path. An
     * entry with neither a positive pdfPos nor a non-negative imagePos adds no page, so the output
     * can have fewer pages than positions.
     */
    fun createPdfFromImages(sourceFile: String, path: String, positions: List<PagePosition>): String {
        val pdfReader = PdfReader(sourceFile)
        val document = PageDocument()
        val writer = PdfWriter.getInstance(document, FileOutputStream(path))
        document.open()

        for (position in positions) {
            // pdfPos is checked first, so an entry with both a positive pdfPos and an imagePos is
            // treated as a source page.
            if (position.pdfPos > 0) {
                // it's a pdf origin
                val cb = writer.directContent
                // getImportedPage needs the document already opened and takes a 1-based page
                // number of sourceFile.
                val page = writer.getImportedPage(pdfReader, position.pdfPos)
                document.newPage()
                page?.let {
                    // The template is drawn at the origin of a page of the document's default
                    // size, not the source page's own size.
                    cb.addTemplate(it, 0f, 0f)
                }
            } else if (position.imagePos >= 0) {
                // it's a image origin
                addCenteredParagraph(document, position.path)
            }
        }

        // Closing the document finishes writing the file at path, so the returned path names a
        // complete PDF only after this.
        document.close()
        return path
    }

    /**
     * Runs createPdfFromImages off the calling thread; success reports (true, written path) and
     * any error reports (false, the requested path).
     */
    fun createPdfFromImagesAsync(sourceFile: String, path: String, positions: List<PagePosition>, pdfCreatedInterface: FileCallback) {
        BackgroundExecutor.instance.executeCallable({
            createPdfFromImages(sourceFile, path, positions)
        }, object: BackgroundExecutor.ResultCallback<String> {
            override fun onSuccess(result: String) {
                pdfCreatedInterface.onFinished(true, result)
            }

            override fun onError(e: Exception?) {
                pdfCreatedInterface.onFinished(false, path)
            }

            override fun onStart() {

            }
        })

    }

    // copy pages to a new file
    // return the rotate map. <page,rotate-degree>
    fun copyPagesWithRotation(
        sourceFile: String, destFile: String, keepPages: List<PagePosition>, rotateMap: HashMap<PagePosition, Int>?): HashMap<Int, Int> {
        val pdfReader = PdfReader(sourceFile)
        val document = PageDocument()
        val writer = PdfWriter.getInstance(document, FileOutputStream(destFile))
        document.open()

        // Keys are 1-based page numbers in destFile, values are the degrees from rotateMap. For
        // example keepPages [image, source 3, source 1] with rotateMap {source 1: 90} gives {3:
        // 90}.
        val absRotateMap = HashMap<Int, Int>()
        var page = 1
        for (position in keepPages) {
            if (rotateMap != null && rotateMap.containsKey(position)) {
                absRotateMap[page] = rotateMap[position]!!
            }
            if (position.pdfPos > 0) {
                // it's a pdf origin
                val cb = writer.directContent
                val pageContent = writer.getImportedPage(pdfReader, position.pdfPos)
                document.newPage()
                pageContent?.let {
                    cb.addTemplate(it, 0f, 0f)
                }
            } else if (position.imagePos >= 0) {
                // it's a image origin
                addCenteredParagraph(document, position.path)
            }

            // The counter advances once per entry of keepPages, whether or not that entry added a
            // page.
            page++
        }

        document.close()
        return absRotateMap
    }

    /**
     * Adds one page with the image at path scaled to fit and centered; an empty path adds no page
     * at all.
     */
    fun addCenteredParagraph(document: PageDocument, path: String) {
        if (TextUtils.isEmpty(path)) {
            return
        }

        // Get the page size
        val pageSize = document.pageSize

        // Add a new page to the PDF document
        document.newPage()

        // Load the image from the file
        val paragraph = Image.getInstance(path)

        paragraph.setAlignment(0)

        // Scale the image to fit the page
        paragraph.scaleToFit(document.pageSize.width, document.pageSize.height)

        // Center the image on the page
        val x = (pageSize.width - paragraph.scaledWidth) / 2
        // With a 595 by 842 page and a 1000 by 500 image, scaleToFit keeps the aspect ratio and
        // gives 595 by 297.5, so x = 0 and y = (842 - 297.5) / 2 = 272.25.
        val y = (pageSize.height - paragraph.scaledHeight) / 2
        paragraph.setAbsolutePosition(x, y)

        // Add the image to the document
        document.add(paragraph)
    }

    /**
     * With sync true the cache is cleared on BackgroundExecutor and this returns at once; with
     * false the same steps run on the calling thread before returning.
     */
    fun clearImageCacheMaybeAsync(sync: Boolean = true) {
        if (sync) {
            BackgroundExecutor.instance.execute {
                clearImageCache()
            }
        } else {
            // Creates the parent folder when it is missing, then removes the .images subfolder and
            // the files in it.
            val folder: File =
                File(Environment.getExternalStorageDirectory(), "OnePDFReader")
            if (!folder.exists()) {
                folder.mkdir()
            }
            val folderName = folder.absolutePath
            val subFolder: File = File(folderName, ".images")
            if (subFolder.exists()) {
                val files = subFolder.listFiles()
                // listFiles returns null when the folder cannot be listed, and the !! then throws.
                for (file in files!!) {
                    file.delete()
                }

                // A folder is deleted only when empty, so this succeeds only if every file above
                // was removed and there were no nested folders.
                subFolder.delete()
            }
        }
    }

    /**
     * Adds one page per image path in list order, each scaled and centered as in
     * addCenteredParagraph; there is no empty-path check, so a bad path makes Image.getInstance
     * throw and stops the loop.
     */
    public fun addCenteredImages(document: PageDocument, imagePaths: List<String>) {
        // Get the page size
        val pageSize = document.pageSize
        // Load each image file and add it to the PDF document
        for (i in imagePaths.indices) {
            document.newPage() // Add a new page
            val image = Image.getInstance(imagePaths[i])
            image.setAlignment(0)
            image.scaleToFit(document.pageSize.width, document.pageSize.height)
            var x = (pageSize.width - image.scaledWidth) / 2
            var y = (pageSize.height - image.scaledHeight) / 2
            image.setAbsolutePosition(x, y)
            document.add(image)
        }
    }

    fun checkPath(inputPath: String, top: Float, bottom: Float) {
    }


    /**
     * Rewrites images in oldPath as JPEG at the given quality and saves the result to newPath with
     * full compression. The PDF work runs on the IO dispatcher and onPathReady is called back on
     * the main thread with the success flag.
     */
    fun compressPdf(oldPath: String, newPath: String, quality: Int, onPDFCompressedInterface: PathCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            onPDFCompressedInterface.onFailed()
            // Switch to IO dispatcher to perform background task
            val success = withContext(Dispatchers.IO) {
                try {
                    val reader = PdfReader(oldPath)
                    compressImages(reader, quality)
                    // Images are replaced in the reader's objects first, so the stamper writes the
                    // recompressed streams.
                    saveReaderToFile(reader, newPath)
                    reader.close()
                    true
                } catch (e: IOException) {
                    e.printStackTrace()
                    false
                } catch (e: DocumentException) {
                    e.printStackTrace()
                    false
                }
            }

            // Update UI on the main thread
            onPDFCompressedInterface.onPathReady(newPath, success)
        }
    }

    /**
     * Same removal steps as the inline branch of clearImageCacheMaybeAsync, run on the calling
     * thread.
     */
    fun clearImageCache() {
        val folder: File =
            File(Environment.getExternalStorageDirectory(), "OnePDFReader")
        if (!folder.exists()) {
            folder.mkdir()
        }
        val folderName = folder.absolutePath
        val subFolder: File = File(folderName, ".images")
        if (subFolder.exists()) {
            val files = subFolder.listFiles()
            for (file in files!!) {
                file.delete()
            }
            subFolder.delete()
        }
    }

    @Throws(IOException::class)
    fun compressImages(reader: PdfReader, quality: Int) {
        // Walks every object number in the cross-reference table and hands each stream to
        // compressImageStream, which itself skips streams that are not images.
        val totalObjects = reader.xrefSize
        for (i in 0 until totalObjects) {
            val obj = reader.getPdfObject(i)
            if (obj == null || !obj.isStream) continue

            compressImageStream(obj as PRStream, quality)
        }

        // Drops objects that nothing references any more before the reader is saved.
        reader.removeUnusedObjects()
    }

    /**
     * Replaces one image XObject's data with a JPEG at quality (0 to 100 for Bitmap.compress).
     * Images BitmapFactory cannot decode return early and stay unchanged.
     */
    fun compressImageStream(stream: PRStream, quality: Int) {
        val subtype = stream.get(PdfName.SUBTYPE)
        val type = stream.type()
        println(type)
        // Subtypes are compared as strings, so only a /Subtype of /Image goes on.
        if (subtype == null || subtype.toString() != PdfName.IMAGE.toString()) return

        val pdfImage = PdfImageObject(stream)
        val imageBytes = pdfImage.imageAsBytes
        // Decode the image bytes into a Bitmap
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size) ?: return

        // Width and height are taken from the decoded bitmap and written back as the new /Width
        // and /Height below.
        val originsWidth = bitmap.width
        val originsHeight = bitmap.height

        // Compress the Bitmap into a JPEG format with reduced quality
        val compressedBitmap = Bitmap.createBitmap(originsWidth, originsHeight, Bitmap.Config.ARGB_8888)
        // Redrawing into a new ARGB_8888 bitmap gives the JPEG encoder a bitmap of a known config
        // whatever the decoder produced.
        val canvas: Canvas = Canvas(compressedBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        val baos = ByteArrayOutputStream()
        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        val compressedImageBytes = baos.toByteArray()

        // Replace the original image stream data with the compressed image data
        stream.clear()
        // The stream dictionary was emptied just before, so keys describing the old encoding are
        // gone; compress false stores the JPEG bytes as they are.
        stream.setData(compressedImageBytes, false, PRStream.BEST_COMPRESSION)
        stream.put(PdfName.TYPE, PdfName.XOBJECT)
        stream.put(PdfName.SUBTYPE, PdfName.IMAGE)
        // DCTDecode tells readers the data is JPEG, matching the bytes written by Bitmap.compress
        // above.
        stream.put(PdfName.FILTER, PdfName.DCTDECODE) // Assuming JPEG format
        stream.put(PdfName.WIDTH,  PdfNumber(originsWidth))
        stream.put(PdfName.HEIGHT,  PdfNumber(originsHeight))
        // The JPEG is described as 8-bit RGB, the layout the keys above rebuild for every image
        // this method rewrites.
        stream.put(PdfName.BITSPERCOMPONENT, PdfNumber(8))
        stream.put(PdfName.COLORSPACE, PdfName.DEVICERGB)

    }

    /**
     * Writes an AES-128 encrypted copy beside the source and returns its path; for /docs/a.pdf
     * that is /docs/a_encrypted.pdf. replace changes every ".pdf" in the path, and a path without
     * ".pdf" gives a destination equal to the source.
     */
    fun encryptPdf(srcPathFile: String, password: String): String {
        val dstPathFile = srcPathFile.replace(".pdf", "_encrypted.pdf")
        val reader = PdfReader(srcPathFile)
        val stamper = PdfStamper(reader, FileOutputStream(dstPathFile))
        val userPassword = password.toByteArray(Charsets.UTF_8)
        val ownerPassword = "OWNER_PASSWORD_PLACEHOLDER".toByteArray(Charsets.UTF_8)
        // The user password is needed to open the file; printing and copying stay allowed once it
        // is opened.
        stamper.setEncryption(userPassword, ownerPassword, PdfWriter.ALLOW_PRINTING or PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128)
        stamper.close()
        reader.close()
        return dstPathFile
    }

    /**
     * Writes a one-page sample to test_underline.pdf in external storage with two underlined
     * chunks; only DocumentException is caught, and the document is closed in every case.
     */
    fun writeUnderlineTestPdf() {
        val document = PageDocument()
        try {
            PdfWriter.getInstance(document, FileOutputStream(File(Environment.getExternalStorageDirectory(), "test_underline.pdf")))
            document.open()

            // First chunk with normal underline
            val chunk1 = TextChunk("The quick brown fox ")
            chunk1.setUnderline(0.1f, -1f)
            document.add(chunk1)

            // Second chunk with lower underline
            val chunk2 = TextChunk("jumps over the lazy dog.")
            // Thickness 1.0 with a y offset of +3 from the baseline, where the first chunk uses
            // -1.
            chunk2.setUnderline(1.0f, 3f)
            document.add(chunk2)

        } catch (e: DocumentException) {
            e.printStackTrace()
        } finally {
            document.close()
        }
    }

    /**
     * Runs extractImagePaths in the background; any error is reported as an empty list.
     */
    fun extractImagePathsAsync(inputPath: String, callback: (List<String>) -> Unit) {
        BackgroundExecutor.instance.executeCallable(
            {
                extractImagePaths(inputPath)
            },
            object : BackgroundExecutor.ResultCallback<List<String>> {
                override fun onSuccess(result: List<String>) {
                    callback.invoke(result)
                }

                override fun onError(e: Exception?) {
                    callback.invoke(emptyList())
                }

                override fun onStart() {
                }
            })
    }

    /**
     * Runs extractImageBitmaps in the background and forwards the list to onBitmapsReady, or
     * onFailed on error.
     */
    fun extractBitmapsAsync(inputPath: String, callback: BitmapListCallback) {
        BackgroundExecutor.instance.executeCallable(
            {
                extractImageBitmaps(inputPath)
            },
            object : BackgroundExecutor.ResultCallback<List<Bitmap>> {
                override fun onSuccess(result: List<Bitmap>) {
                    callback.onBitmapsReady(result)
                }

                override fun onError(e: Exception?) {
                    callback.onFailed()
                }

                override fun onStart() {
                    callback.onCancelled()
                }
            })
    }

    // extract images from pdf and return the path of each image
    fun extractImagePaths(inputPath: String): ArrayList<String> {
        // Collects saved paths in object order; entries already added stay in the list if a later
        // step throws.
        val paths = ArrayList<String>()
        try {
            // Clear previous thumbnails
            clearImageCacheMaybeAsync(false)

            // Read the PDF file
            val reader = PdfReader(inputPath)
            // xrefSize counts cross-reference entries, that is PDF objects, not pages, so the loop
            // below visits object numbers.
            val totalPages = reader.xrefSize

            // Loop through all objects and extract images
            for (i in 1 until totalPages + 1) {
                // The loop runs from 1 to xrefSize inclusive; numbers with no object or with a
                // non-stream object are skipped.
                val obj = reader.getPdfObject(i)
                if (obj == null || !obj.isStream) continue

                val stream = obj as PRStream
                val subType = stream.get(PdfName.SUBTYPE)

                // Check if the stream is an image
                if (subType != null && subType.toString() == PdfName.IMAGE.toString()) {
                    // For image streams, get the raw data
                    val pdfImage = PdfImageObject(stream)
                    val data = pdfImage.imageAsBytes

                    // Get Bitmap object. An image the decoder can't read, such as JPX or JBIG2, is
                    // skipped.
                    val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size) ?: continue
                    // Object number plus current time in milliseconds, so object 12 gives pdf_12_
                    // followed by the time, and two calls do not reuse a name.
                    val prefix = "pdf_" + i.toString() + "_" + System.currentTimeMillis()
                    // saveBitmap recycles the bitmap, so it must not be used after this call.
                    val path = saveBitmap(bitmap, prefix)
                    paths.add(path)
                }
            }

        } catch (e: IOException) {
            // Only IOException is caught here; the paths saved so far are still returned.
            e.printStackTrace()
        }

        return paths
    }

    // Extract img and return the bitmap list.
    fun extractImageBitmaps(inputPath: String): ArrayList<Bitmap> {
        // Same object walk as extractImagePaths but keeps the decoded bitmaps in memory and leaves
        // the image cache folder untouched.
        val imgs = ArrayList<Bitmap>()
        try {
            // Read the PDF file
            val reader = PdfReader(inputPath)
            // Object count, not page count; every object number from 1 to this is tried.
            val totalPages = reader.xrefSize

            // Loop through all objects and extract images
            for (i in 1 until totalPages + 1) {
                val obj = reader.getPdfObject(i)
                if (obj == null || !obj.isStream) continue

                val stream = obj as PRStream
                val subType = stream.get(PdfName.SUBTYPE)

                // Check if the stream is an image
                if (subType != null && subType.toString() == PdfName.IMAGE.toString()) {
                    val pdfImage = PdfImageObject(stream)
                    val data = pdfImage.imageAsBytes
                    // Images BitmapFactory cannot decode are left out of the result.
                    val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size) ?: continue
                    imgs.add(bitmap)
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return imgs
    }


    /**
     * Renders every page, in order, to a new ARGB_8888 bitmap of the page's width and height; the
     * caller owns the renderer and closes it afterwards.
     */
    fun renderPdfPages(renderer: PdfRenderer): ArrayList<Bitmap> {
        val pageBitmaps = ArrayList<Bitmap>()
        for (i in 0 until renderer.pageCount) {
            // Open page
            val page = renderer.openPage(i)

            // Render page to a bitmap
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            // Null clip and transform render the whole page into the whole bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            // Add the bitmap to the list
            pageBitmaps.add(bitmap)

            // Close the page to free up resources
            page.close()
        }
        // Each page was closed before the next was opened, as PdfRenderer allows only one open
        // page at a time.
        return pageBitmaps
    }

    /**
     * Keeps the pages the iText range string removePages selects and stamps them to outputPath. An
     * empty selection shows an error snackbar and returns false without writing.
     */
    fun removePagesFromFile(inputPath: String, outputPath: String, removePages: String): Boolean {
        try {
            val reader = PdfReader(inputPath)
            reader.selectPages(removePages.toString())
            // selectPages has already cut the reader down, so numberOfPages is the count left
            // after selection.
            if (reader.numberOfPages == 0) {
                CommonUtils.getInstance().showSnackbar(activity, R.string.remove_pages_error)
                return false
            }

            val stamper = PdfStamper(reader, FileOutputStream(outputPath))
            // Closing the stamper writes the selected pages to outputPath.
            stamper.close()

            // The snackbar's action opens the written file through fileUtils.
            CommonUtils.getInstance().makeSnackbar(activity, R.string.snackbar_pdfCreated).setAction(
                R.string.snackbar_viewAction,
                View.OnClickListener { view ->
                    shareOutputPdf(outputPath, view)
                })
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } catch (e: DocumentException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Returns whether the file carries encryption; a file that cannot be read at all is reported
     * as encrypted. The reader is closed in finally on both paths.
     */
    fun isEncrypted(sourcePdfPath: String): Boolean {
        var reader: PdfReader? = null
        return try {
            reader = PdfReader(sourcePdfPath)
            reader.isEncrypted
        } catch (e: IOException) {
            e.printStackTrace()
            // Returns true from inside the catch; finally still runs and closes a reader that was
            // opened.
            return true
        } finally {
            reader?.close()
        }
    }

    /**
     * Imports pages 1 to numberOfPages of reader, each onto a new page of document in the same
     * order. The document must already be open with writer attached.
     */
    fun copyAllPages(reader: PdfReader, document: PageDocument, writer: PdfWriter) {
        val totalPages = reader.numberOfPages
        val cb = writer.directContent
        for (page in 1..totalPages) {
            val pageContent = writer.getImportedPage(reader, page)
            document.newPage()
            pageContent?.let { cb.addTemplate(it, 0f, 0f) }
        }
    }

    /**
     * Runs hasPageText in the background; any error is reported as false.
     */
    fun hasPageTextAsync(source: String, page: Int, callback: (Boolean) -> Unit) {
        BackgroundExecutor.instance.executeCallable(
            {
                hasPageText(source, page)
            },
            object : BackgroundExecutor.ResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    callback.invoke(result)
                }

                override fun onError(e: Exception?) {
                    callback.invoke(false)
                }

                override fun onStart() {
                }
            })
    }

    /**
     * page is 1-based. An IOException gives false, and any non-empty text counts, so a page whose
     * text is only spaces gives true.
     */
    fun hasPageText(source: String, page: Int): Boolean {
        val reader: PdfReader
        try {
            reader = PdfReader(source)
            val result = PdfTextExtractor.getTextFromPage(reader, page)
            return !TextUtils.isEmpty(result)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Runs buildOutputPdf in the background. On error an error snackbar is shown and onFinished
     * gets (false, outputPdfPath); with the default empty password no encryption is applied.
     */
    fun reorderPagesAsync(sourcePdfPath: String, outputPdfPath: String, pages: List<PagePosition>, rotatePages: HashMap<PagePosition, Int>?, password: String? = "",
                          pdfCreatedInterface: FileCallback) {
        BackgroundExecutor.instance.executeCallable(
            {
                buildOutputPdf(pages, outputPdfPath, sourcePdfPath, rotatePages, password)
            },
            object : BackgroundExecutor.ResultCallback<String> {
                override fun onSuccess(result: String) {
                    pdfCreatedInterface.onFinished(true, result)
                }

                override fun onError(e: Exception?) {
                    CommonUtils.getInstance().showSnackbar(activity, R.string.remove_pages_error)
                    pdfCreatedInterface.onFinished(false, outputPdfPath)
                }

                override fun onStart() {
                }
            })
    }

    /**
     * Writes pages to outputPdfPath and returns the final path, which is the encrypted copy's path
     * when a password is given. Throws when no pages remain.
     */
    @Throws(RuntimeException::class, IOException::class, DocumentException::class)
    fun buildOutputPdf(pages: List<PagePosition>, outputPdfPath: String, sourcePdfPath: String, rotatePages: HashMap<PagePosition, Int>?, password: String?): String {
        // handle the images in pages
        var images = ArrayList<PagePosition>()
        // Any image entry means the output cannot be made by selecting source pages alone.
        for (page in pages) {
            if (page.imagePos >= 0) {
                images.add(page)
            }
        }

        var hasImg = false
        var tempPdfPath = ""
        var absRotateMap: HashMap<Int, Int>? = null
        if (images.isNotEmpty()) {
            // copy all pages into a hidden temp file
            var targetFolder = File(outputPdfPath).parentFile
            // The temp file sits beside the output and its name starts with a dot and the current
            // time in milliseconds.
            tempPdfPath = File(targetFolder, ".${System.currentTimeMillis()}.pdf").absolutePath
            absRotateMap = copyPagesWithRotation(sourcePdfPath, tempPdfPath, pages, rotatePages)
            hasImg = true
        }

        // The temp file already has pages in the requested order, images included; otherwise the
        // original source is read.
        val readPdfPath = if (hasImg) {
            tempPdfPath
        } else {
            sourcePdfPath
        }

        val reader = PdfReader(readPdfPath)
        val mKeptPages = mutableListOf<Int>()
        // Checked before selection, so it fails only when the file read has no pages.
        if (reader.numberOfPages == 0) throw RuntimeException("error page")
        if (hasImg) {
            // has converted images, that is a new pdf
            for (i in 1..reader.numberOfPages) {
                // Every temp page is kept, since the temp file holds exactly the requested pages.
                mKeptPages.add(i)
            }
        } else {
            for (pos in pages) {
                // it's a pdf origins
                if (pos.pdfPos > 0) {
                    // Source page numbers in list order; image entries cannot occur on this
                    // branch.
                    mKeptPages.add(pos.pdfPos)
                }
            }
        }

        // Pages of reader now follow mKeptPages, so output page i comes from mKeptPages[i - 1].
        reader.selectPages(mKeptPages)

        if (absRotateMap?.isNotEmpty() == true) {
            for (i in 1..reader.numberOfPages) {
                val dict = reader.getPageN(i)
                val rotate = dict.getAsNumber(PdfName.ROTATE)
                // The rotation is added to any existing /Rotate; for example map {2: 90} with page
                // 2 at /Rotate 270 writes 360.
                val pageRotate = absRotateMap?.get(i)?.let {
                    if (rotate == null) PdfNumber(it)
                    else PdfNumber(it + rotate!!.intValue())
                }
                if (pageRotate != null) {
                    dict.put(PdfName.ROTATE, pageRotate)
                }
            }
        } else if (rotatePages != null) {
            // has pdf origins page,and has rotation
            for (i in 1..reader.numberOfPages) {
                val dict = reader.getPageN(i)
                val rotate = dict.getAsNumber(PdfName.ROTATE)
                // Output page i holds source page mKeptPages[i - 1], whose PagePosition is the key
                // the caller stored.
                val posi = PagePosition(mKeptPages[i - 1])
                // For pages [source 3, source 1] with rotatePages {PagePosition(3): 90}, output
                // page 1 gets 90 added to its existing rotation.
                val pageRotate = rotatePages[posi]?.let {
                    if (rotate == null) PdfNumber(it)
                    else PdfNumber(it + rotate!!.intValue())
                }
                if (pageRotate != null) {
                    dict.put(PdfName.ROTATE, pageRotate)
                }
            }
        }

        // Stamping writes the selected and rotated pages to outputPdfPath.
        val stamper = PdfStamper(reader, FileOutputStream(outputPdfPath))
        stamper.close()

        // Removes the temp file when one was written, after the stamper has read from it.
        val tempPdfFile = File(tempPdfPath)
        if (tempPdfFile.exists()) {
            tempPdfFile.delete()
        }

        if (!TextUtils.isEmpty(password)) {
            // encryptPdf writes a sibling file from outputPdfPath, then the unencrypted output is
            // deleted so only the encrypted one remains.
            val path = encryptPdf(outputPdfPath, password!!)
            val pdfFile = File(outputPdfPath)
            if (pdfFile.exists()) {
                pdfFile.delete()
            }
            return path;
        }

        return outputPdfPath;
    }

    /**
     * Opens the written file in the app's PDF viewer; view is not used.
     */
    private fun openOutputPdf(outputPdfPath: String, view: View) {
        openPdfViewer(activity, outputPdfPath)
    }

    /**
     * Opens the written file through fileUtils as a PDF; view is not used.
     */
    private fun shareOutputPdf(outputPdfPath: String, view: View) {
        fileUtils.openFile(outputPdfPath, FileUtils.FileType.e_PDF)
    }

    /**
     * Throws when no pages remain after selection; exceptions propagate to the caller, which
     * extractPagesAsync turns into onFinished(false, outputPath).
     */
    fun keepPagesToFile(inputPath: String, keepPages: List<Int>, outputPath: String): String {
        val reader = PdfReader(inputPath)
        reader.selectPages(keepPages)
        if (reader.numberOfPages == 0) throw RuntimeException("error page")
        val stamper = PdfStamper(reader, FileOutputStream(outputPath))
        stamper.close()
        return outputPath
    }

    fun extractPagesAsync(inputPath: String, outputPath: String, keepPages: List<Int>, pdfCreatedInterface: FileCallback) {
        // onStarted is called on the calling thread before the work is queued.
        pdfCreatedInterface.onStarted()

        BackgroundExecutor.instance.executeCallable(
            {
                keepPagesToFile(inputPath, keepPages, outputPath)
            },
            object : BackgroundExecutor.ResultCallback<String> {
                override fun onSuccess(result: String) {
                    pdfCreatedInterface.onFinished(true, result)
                }

                override fun onError(e: Exception?) {
                    CommonUtils.getInstance().showSnackbar(activity, R.string.remove_pages_error)
                    pdfCreatedInterface.onFinished(false, outputPath)
                }

                override fun onStart() {
                }
            })
    }

    /**
     * Same steps as removePagesFromFile but with a list of page numbers, and the snackbar action
     * opens the app's viewer instead.
     */
    fun extractPages(inputPath: String, outputPath: String, keepPages: List<Int>): Boolean {
        try {
            val reader = PdfReader(inputPath)
            reader.selectPages(keepPages)
            if (reader.numberOfPages == 0) {
                CommonUtils.getInstance().showSnackbar(activity, R.string.remove_pages_error)
                return false
            }

            val stamper = PdfStamper(reader, FileOutputStream(outputPath))
            stamper.close()

            CommonUtils.getInstance().makeSnackbar(activity, R.string.snackbar_pdfCreated).setAction(
                R.string.snackbar_viewAction,
                View.OnClickListener { view ->
                    openOutputPdf(outputPath, view)
                })
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } catch (e: DocumentException) {
            e.printStackTrace()
            return false
        }
    }

    // render every page of the pdf to a bitmap and hand them to the callback on the main thread
    fun reorderPdfPages(uri: Uri, path: String, onPdfReorderedInterface: BitmapListCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            // Called on the main thread before any rendering starts.
            onPdfReorderedInterface.onCancelled()
            withContext(Dispatchers.IO) {
                try {
                    var bitmaps = ArrayList<Bitmap>()
                    // With a uri the file is opened through the content resolver; the path branch
                    // is reached only without one.
                    val descriptor = if (uri != null) {
                        activity.contentResolver.openFileDescriptor(uri, "r")
                    } else if (path != null) {
                        ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                    } else {
                        null
                    }
                    // With no descriptor neither callback is called.
                    if (descriptor != null) {
                        val renderer = PdfRenderer(descriptor)
                        bitmaps = renderPdfPages(renderer)
                        renderer.close()
                        // Callbacks run on the main thread: an empty bitmap list goes to onFailed,
                        // otherwise onBitmapsReady gets all pages in order.
                        withContext(Dispatchers.Main) {
                            if (bitmaps.isNullOrEmpty()) {
                                onPdfReorderedInterface.onFailed()
                            } else {
                                onPdfReorderedInterface.onBitmapsReady(bitmaps)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception is only printed, so the caller gets no result callback.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Writes reader's current state to dest; closing the stamper writes the file.
     */
    @Throws(IOException::class, DocumentException::class)
    fun saveReaderToFile(reader: PdfReader, dest: String) {
        val stamper = PdfStamper(reader, FileOutputStream(dest))
        // Full compression stores objects and the cross-reference table in compressed streams.
        stamper.setFullCompression()
        stamper.close()
    }

    /**
     * Saves bitmap as name.jpg in the .images subfolder of the app folder on external storage and
     * returns its absolute path. The path stays empty when writing fails, and the bitmap is
     * recycled in either case.
     */
    fun saveBitmap(bitmap: Bitmap, name: String): String {
        val folder: File =
            File(Environment.getExternalStorageDirectory(), "OnePDFReader")
        if (!folder.exists()) {
            folder.mkdir()
        }
        val folderName = folder.absolutePath
        val subFolder: File = File(folderName, ".images")
        if (!subFolder.exists()) {
            subFolder.mkdir()
        }
        val subFolderName = subFolder.absolutePath
        val pdfImgFile: File = File(subFolderName, name + ".jpg")
        var path = ""
        try {
            // A file with the same name is replaced rather than appended to.
            if (pdfImgFile.exists()) {
                pdfImgFile.delete()
            }
            pdfImgFile.createNewFile()
            val fos = FileOutputStream(pdfImgFile)
            // Quality 100 keeps these cached images as close to the decoded bitmap as JPEG allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            path = pdfImgFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Recycling here frees the pixels at once; callers must not touch bitmap after this
            // call.
            bitmap.recycle()
        }
        return path
    }
}
