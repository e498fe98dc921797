/*
 * Builds a PDF from a list of image files on a background thread and reports the outcome through a
 * FileCallback. PdfExporter is a shared singleton: startExport stores the caller's callback, then
 * hands an ExportTask to BackgroundExecutor with the exporter itself as the result listener, so
 * onStart, onSuccess and onError forward to whichever callback was stored last. ExportTask.call
 * prepares the images in a fixed order: optional grayscale copies, then user rotations, then EXIF
 * correction. It then writes one image per page with optional encryption, a watermark page event
 * and page numbers, cleans up its generated files and records the PDF in the database
 * asynchronously.
 */
package app.pdf

import android.graphics.Bitmap
import android.util.Log
import app.ads4.BackgroundExecutor
import app.ads4.FileStorage
import app.callback2.FileCallback
import app.database.DatabaseHolder
import app.docs.ext.toDocumentBean2
import com.itextpdf.text.Element
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.PdfWriter
import com.garnelia.pdfviewer.common.bean.DocumentBean
import conversion.ConversionJob
import imageutils.getExifOrientation
import imageutils.loadOrientedBitmap
import imageutils.rotateBitmap
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.concurrent.Callable
import com.itextpdf.text.BaseColor as RgbColor
import com.itextpdf.text.Document as PdfDocument
import com.itextpdf.text.Image as ImageElement
import com.itextpdf.text.PageSize as PageSizes
import com.itextpdf.text.Rectangle as PageRectangle
import io.reactivex.schedulers.Schedulers as SchedulerProvider

class PdfExporter:BackgroundExecutor.ResultCallback<String>
{

    /**
     * Overwritten by every startExport call; while it is still null the forwarding methods below
     * do nothing.
     */
    private var callback: FileCallback? = null
    private var parentPath: String? = null
    private var rotateMap : Map<String, Int>? = null

    companion object {
        private val instance = PdfExporter()

        fun getInstance(): PdfExporter {
            return instance
        }
    }



    /**
     * Receives the absolute PDF path that ExportTask.call returns.
     */
    override fun onSuccess(input: String) {
        callback?.onFinished(true, input)
    }

    /**
     * Failure is reported with an empty path; the exception itself only goes to the log.
     */
    override fun onError(e: Exception?) {
        Log.d("pdf", "onError_" + e?.localizedMessage)
        callback?.onFinished(false, "")
    }

    override fun onStart() {
        callback?.onStarted()
    }

    /**
     * rotateMap maps an image path to degrees for rotateBitmap; the task keeps the same map
     * object, so the grayscale step clears and refills the caller's map in place.
     */
    fun startExport(
        pdfOptions: ConversionJob,
        parentPath: String,
        rotateMap: HashMap<String,Int>,
        pdfCreatedInterface: FileCallback
    ) {
        this.callback =pdfCreatedInterface
        this.parentPath = parentPath

        BackgroundExecutor.instance.executeCallable(
            ExportTask(pdfOptions,rotateMap,parentPath),this
        )

    }

    /**
     * imagePaths holds the job's own ArrayList, so the grayscale and rotation steps rewrite the
     * job's list in place rather than a copy.
     */
    class ExportTask(pdfOptions: ConversionJob,rotateMap: HashMap<String,Int>,parentPath: String?) :
        Callable<String> {
        private val imagePaths: ArrayList<String>? = pdfOptions.imagePaths
        private val fileName: String? = pdfOptions.fileName
        private var succeeded: Boolean = false
        private var rotations: HashMap<String, Int> = rotateMap
        private val ownerPassword = pdfOptions.masterPassword
        private val quality = pdfOptions.compression
        private val pageSize = pdfOptions.pageSize
        private val encrypt = pdfOptions.isPasswordProtected
        private val rotation: Int = pdfOptions.rotation
        private val hasMetadata = pdfOptions.hasMetadata
        private val metadata = pdfOptions.metadata
        private val marginTop = pdfOptions.marginTop
        private val marginBottom = pdfOptions.marginBottom
        private val marginLeft = pdfOptions.marginLeft
        private val marginRight = pdfOptions.marginRight
        private val layoutMode: String? = pdfOptions.scaleType
        private val pageNumberStyle = pdfOptions.pageNumberStyle
        private val userPassword = pdfOptions.password
        private val pageNumberPosition = pdfOptions.pageColor
        private val compressImages = pdfOptions.isGrayScale
        /**
         * Starts as the parent directory and becomes the full .pdf path once createOutputDirectory
         * runs.
         */
        private var outputFilePath: String? = parentPath
        private var grayscaleApplied = false

        override fun call(): String {
            // Grayscale runs first so that it rekeys rotations to the new gray copies before the
            // rotation step looks paths up.
            if (this.compressImages) {
                grayscaleImages()
            }
            // Rotate images if needed.
            if (rotations.isNotEmpty()) {
                val rotatedBitmapTempStorage = FileStorage.getFilterFolder()
                val updatedImages = ArrayList<String>()
                // Each image found in the map is rotated and saved as a full-quality JPEG in the
                // filter folder, and the size suffix keeps names distinct within one millisecond.
                // Images absent from the map keep their original path, so page order is preserved.
                imagePaths?.forEach { imagePath ->
                    val rotationImageName = System.currentTimeMillis().toString() + "_" + updatedImages.size
                    var imageFile = File(imagePath)
                    if (rotations.containsKey(imagePath)) {
                        val rotation = rotations[imagePath]!!
                        val rotatedBitmap: Bitmap = imageFile.rotateBitmap(rotation)
                        imageFile = File(rotatedBitmapTempStorage, rotationImageName)
                        imageFile.createNewFile()
                        val outputStream: OutputStream =
                            BufferedOutputStream(FileOutputStream(imageFile), 8192)
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream.close()
                        updatedImages.add(imageFile.absolutePath)

                    } else {
                        updatedImages.add(imagePath)
                    }
                }

                if (updatedImages.isNotEmpty()) {
                    imagePaths?.clear()
                    imagePaths?.addAll(updatedImages)
                }
            }
            // Must run before any FileOutputStream is opened, since it turns outputFilePath from a
            // directory into the .pdf file path.
            createOutputDirectory()

            // "IMG" sizes the page to the first image's pixel size, for example 1200x1600 gives a
            // 1200x1600 page. It falls back to A4 when that bitmap cannot be loaded.
            // At least one image path is required here, and this runs outside the try.
            val pageRect: PageRectangle = if (pageSize == "IMG") {
                val path = imagePaths?.get(0)!!
                val bitmap = path.loadOrientedBitmap()
                if (bitmap != null) {
                    PageRectangle(bitmap.width * 1.0f, bitmap.height * 1.0f)
                } else {
                    PageRectangle(PageSizes.A4)
                }
            } else {
                PageRectangle(PageSizes.getRectangle(pageSize))
            }

            // The background comes from pageNumberPosition, read as an Android ARGB int.
            pageRect.setBackgroundColor(createColor(pageNumberPosition))
            val document = PdfDocument(pageRect, marginLeft, marginRight, marginTop, marginBottom)
            document.setMargins(marginLeft, marginRight, marginTop, marginBottom)

            val documentRect = document.getPageSize()
            var pdfStream: FileOutputStream? = null
            try {
                pdfStream = FileOutputStream(outputFilePath!!)
                val writer = PdfWriter.getInstance(document, pdfStream)

                // The owner password must be non-null when encrypt is set; with no user password
                // given, it opens the document too.
                if (encrypt) {
                    writer.setEncryption(
                        (userPassword ?: ownerPassword)!!.toByteArray(Charset.defaultCharset()),
                        ownerPassword!!.toByteArray(Charset.defaultCharset()),
                        2068,
                        2
                    )

                }
                // The page event is registered before document.open so it is in place from the
                // first page.
                if (hasMetadata) {
                    val watermarkPageEvent = WatermarkPageEvent()
                    watermarkPageEvent.setWatermark(metadata!!)
                    writer.setPageEvent(watermarkPageEvent)
                }


                document.open()
                val imageCount = imagePaths!!.size
                val tempFiles = ArrayList<File>().toMutableList()
                for (i in 0 until imageCount) {
                    var imgQuality = 30

                    // quality is parsed again for every page; a non-numeric value throws here and
                    // takes the catch path, which deletes the partial PDF.
                    if (CommonUtils.getInstance().isNotBlank(quality)) {
                        imgQuality = quality!!.toInt()
                    }
                    var imagePath = imagePaths[i]
                    var imageFile = File(imagePath)
                    val exifRotation = imageFile.getExifOrientation()
                    // A positive EXIF orientation means the pixels are not stored upright, so an
                    // upright copy is written next to the source and queued in tempFiles for
                    // deletion after the document closes.
                    if (exifRotation > 0) {
                        val rotatedImageName = System.currentTimeMillis().toString() + "_" + imageFile.name
                        val bitmap = imagePath.loadOrientedBitmap()
                        imageFile = File(imageFile.parent, rotatedImageName)
                        imageFile.createNewFile()
                        val outputStream: OutputStream = BufferedOutputStream(FileOutputStream(imageFile), 8192)
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream.close()
                        tempFiles.add(imageFile)
                        imagePath = imageFile.absolutePath
                    }
                    val image = ImageElement.getInstance(imagePath)
                    // Level mapping: quality 30, the default when none is given, gives 30 * 0.09 =
                    // 2.7, truncated to level 2; quality 50 gives 4; quality 100 is special-cased
                    // to -1 instead of 9.
                    val converted = imgQuality * 0.09
                    if (imgQuality == 100) {
                        image.setCompressionLevel(-1)
                    } else {
                        image.setCompressionLevel(converted.toInt())
                    }
                    image.setBorder(15)
                    image.setRotation(rotation.toFloat())
                    // Scale the image to fit inside the margins
                    val imgWidth = document.getPageSize().getWidth() - (marginLeft + marginRight)
                    val imgHeight = document.getPageSize().getHeight() - (marginTop + marginBottom)
                    if (layoutMode.equals("maintain_aspect_ratio")) {
                        image.scaleToFit(imgWidth, imgHeight)
                    } else {
                        image.scaleAbsolute(imgWidth,imgHeight)
                    }
                    // Center the image on the page
                    val x = (documentRect.getWidth() - image.getScaledWidth()) / 2
                    val y = (documentRect.getHeight() - image.getScaledHeight()) / 2
                    image.setAbsolutePosition(x, y)
                    // Drawn before the image is added and before newPage, so writer.pageNumber
                    // still refers to the page this image lands on.
                    drawPageNumber(documentRect, writer)
                    document.add(image)
                    document.newPage()
                }
                document.close()
                // Database registration runs asynchronously, and the PDF path is returned without
                // waiting for it.
                scanFile(File(outputFilePath!!))
                // deleteImages removes whatever imagePaths holds at this point. grayscaleApplied
                // is set only after the list was swapped to generated copies, and the later
                // rotation step swaps in only generated files, so the caller's originals are not
                // in it.
                if (compressImages && grayscaleApplied) {
                    deleteImages()
                }
                tempFiles.forEach {
                    it.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                this.succeeded = false
                try {
                    if (document.isOpen) document.close()
                } catch (ignored: Exception) {
                }
                pdfStream?.close()
                File(outputFilePath!!).delete()
                throw e
            }
            return outputFilePath!!
        }



        /**
         * Writes a grayscale JPEG of every image into the filter folder, then swaps imagePaths to
         * those copies and rebuilds rotations so each entry follows its image to the new path. A
         * rotation carries over only if its key equals the original file's absolute path. On
         * SecurityException or IOException the list and map stay unchanged, grayscaleApplied stays
         * false, and the export continues with the originals.
         */
        private fun grayscaleImages() {
            val imagePathsTemp: ArrayList<String> = ArrayList<String>()
            val dir: String = FileStorage.getFilterFolder()
            try {
                val updatedRotations = HashMap<String, Int>()
                imagePaths?.let {
                    for (i in imagePaths.indices) {
                        val imageName = "${System.currentTimeMillis()}_${i}_" + "grayscale"
                        val file = File(dir, imageName)
                        val imageFile = File(imagePaths[i])
                        val originalBitmap = imageFile.loadOrientedBitmap()
                        val grayBitmap = ImageScaleHelper.instance.toGrayscale(originalBitmap)
                        file.createNewFile()
                        val outputStream: OutputStream =
                            BufferedOutputStream(FileOutputStream(file), 8192)
                        grayBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream.close()
                        imagePathsTemp.add(file.absolutePath)
                        if (rotations.containsKey(imageFile.absolutePath)) {
                            // If the imagePath is found in the map, replace it with the tempPath
                            updatedRotations[file.absolutePath] = rotations[imageFile.absolutePath]!!
                        }
                    }
                }
                imagePaths?.clear()
                imagePaths?.addAll(imagePathsTemp)
                grayscaleApplied = true
                rotations.clear()
                updatedRotations.entries.forEach {
                    rotations[it.key] = it.value
                }
            } catch (s: SecurityException) {
                s.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        /**
         * Converts the finished file to a DocumentBean on the io scheduler and inserts it; errors
         * are only printed.
         */
        private fun scanFile(file: File) {
            toDocumentBean2(file)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({
                    saveDocument(it)
                }, { it.printStackTrace() })
        }

        /**
         * Alpha is dropped, so 0x80FF0000 gives RgbColor(255, 0, 0).
         */
        private fun createColor(color: Int): RgbColor {
            val red = android.graphics.Color.red(color)
            val green = android.graphics.Color.green(color)
            val blue = android.graphics.Color.blue(color)
            return RgbColor(red, green, blue)
        }


        /**
         * Places the number centered horizontally, 25 points above the page's bottom edge
         * regardless of the bottom margin; nothing is drawn when pageNumberStyle is null.
         */
        private fun drawPageNumber(pageRect: PageRectangle, writer: PdfWriter) {
            if (pageNumberStyle != null) {
                val contentByte = writer.directContent
                val phrase =
                    createPageNumberPhrase(writer, pageNumberStyle, imagePaths!!.size)
                val x = (pageRect.getRight() + pageRect.getLeft()) / 2
                val y = pageRect.getBottom() + 25
                ColumnText.showTextAligned(
                    contentByte,
                    Element.ALIGN_CENTER,
                    phrase,
                    x,
                    y,
                    0f
                )
            }
        }

        /**
         * For page 3 of 10, "pg_num_style_page_x_of_n" gives "Page 3 of 10", "pg_num_style_x_of_n"
         * gives "3 of 10", and any other style gives "3". totalPages is the image count, one page
         * per image.
         */
        private fun createPageNumberPhrase(
            writer: PdfWriter,
            pageNumStyle: String,
            totalPages: Int
        ): Phrase {
            return when (pageNumStyle) {
                "pg_num_style_page_x_of_n" -> {
                    Phrase("Page ${writer.pageNumber} of $totalPages")
                }

                "pg_num_style_x_of_n" -> {
                    Phrase("${writer.pageNumber} of $totalPages")
                }

                else -> {
                    Phrase("${writer.pageNumber}")
                }
            }
        }

        private fun deleteImages() {
            imagePaths?.forEach {
                val tempFile = File(it)
                tempFile.delete()
            }
        }

        /**
         * Creates only the last directory level, since mkdir does not create missing parents.
         * fileName is used as given with .pdf appended.
         */
        private fun createOutputDirectory() {

            val directory = File(outputFilePath!!)
            if (!directory.exists()) {
                directory.mkdir()
            }
            outputFilePath = File(directory, "$fileName.pdf").absolutePath

        }

        companion object {
            /**
             * insertIgnoreAll is subscribed without choosing a scheduler here, and its errors are
             * only printed.
             */
            fun saveDocument(bean: DocumentBean) {
                val db = DatabaseHolder.instance
                val documentDao = db.database.documentDao()
                documentDao.insertIgnoreAll(bean).subscribe({}, { it.printStackTrace() })
            }
        }
    }

}
