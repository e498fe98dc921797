/*
 * Loads image files as bitmaps turned upright from their EXIF orientation, reads their pixel
 * bounds, manages an image cache folder under external storage, splits file names, and converts
 * packed color ints to iText colors. A Uri or path goes through loadOrientedBitmap, which decodes
 * the whole file and rotates it by 90, 180 or 270 degrees. The bounds helpers then take its width
 * and height and recycle it. Shared constants for page-number styles, file extensions, folder
 * names and image scaling also live here.
 */
package imageutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import app.pdf.FilePathResolver
import java.io.File
import com.itextpdf.text.BaseColor as RgbColor

@Throws()
fun Bitmap.getBounds(): Rect {
    return Rect(0, 0, width, height)
}

@Throws()
fun File.getExifOrientation(): Int {
    // Any failure while reading EXIF is logged and reported as ORIENTATION_UNDEFINED, the same
    // value returned for a file with no orientation tag.
    try {
        return ExifInterface(absolutePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ExifInterface.ORIENTATION_UNDEFINED
}

fun deleteImageCache() {
    // This is the same path that imageCacheDir builds: external storage, then APP_FOLDER_NAME,
    // then IMAGE_CACHE_FOLDER_NAME.
    val imagecachefolder =
        File(
            Environment.getExternalStorageDirectory(),
            APP_FOLDER_NAME + PATH_SEPARATOR + IMAGE_CACHE_FOLDER_NAME
        )
    if (imagecachefolder.exists()) {
        // Only direct children are deleted. File.delete fails on a non-empty directory, so a
        // subfolder with contents stays, and so does the cache folder.
        for (file in imagecachefolder.listFiles()) {
            file.delete()
        }
        imagecachefolder.delete()
    }
}

fun Int.toRgbColor(): RgbColor {
    // Alpha is dropped, so 0x80FF0000 gives (255, 0, 0).
    return RgbColor(Color.red(this), Color.green(this), Color.blue(this))
}

@Throws()
fun getImageBounds(context: Context, uri: Uri): Rect? {
    val orientedBitmap: Bitmap? = context.getBitmapFromUri(uri)
    val rect = orientedBitmap?.getBounds()
    orientedBitmap?.recycle()
    return rect
}

const val PG_NUM_STYLE_X = "pg_num_style_x"
const val PG_NUM_STYLE_X_OF_N = "pg_num_style_x_of_n"
const val PG_NUM_STYLE_PAGE_X_OF_N = "pg_num_style_page_x_of_n"
const val ZERO = 0
const val MINUS_ONE = -1
const val EXT_PDF = ".pdf"
const val EXT_DOC = ".doc"
const val EXT_DOCX = ".docx"
const val EXT_PPT2PDF = ".ppt2pdf"
const val EXT_TXT = ".txt"
const val EXT_XLS = ".xls"
const val EXT_XLSX = ".xlsx"
fun getExtensionWithDot(fileNameWithExt: String): String? {
    val i = fileNameWithExt.lastIndexOf(".")
    // "photo.jpg" gives ".jpg" and "a.b.c" gives ".c". A name with no dot is returned whole.
    return if (i == -1) fileNameWithExt else fileNameWithExt.substring(i)
}

fun getImageBoundsFromPath(path: String): Rect {
    val orientedBitmap: Bitmap? = path.loadOrientedBitmap()
    // The fixed Rect is returned both when decoding gives null and when reading the bounds throws.
    if (orientedBitmap != null) {
        try {
            val rect = orientedBitmap.getBounds()
            orientedBitmap.recycle()
            return rect
        } catch (e: Exception) {
            e.printStackTrace()
            return Rect(0, 0, 100, 150)
        }
    }
    return Rect(0, 0, 100, 150) // safe default if loading fails
}

const val PATH_SEPARATOR = "/"
const val APP_FOLDER_NAME = "OnePDFReader"
const val OLD_APP_FOLDER_NAME = "OneReader"
const val IMAGE_CACHE_FOLDER_NAME = ".imagecache"
const val TEMP_FOLDER_NAME = "temp"
val imageCacheDir: File
    get() {
        val mainfolder = File(Environment.getExternalStorageDirectory(), APP_FOLDER_NAME)
        if (!mainfolder.exists()) {
            mainfolder.mkdirs()
        }
        val imagecachefolder = File(mainfolder, IMAGE_CACHE_FOLDER_NAME)
        if (!imagecachefolder.exists()) {
            imagecachefolder.mkdirs()
        }
        return imagecachefolder
    }
const val IMAGE_SCALE_TYPE = "image_scale_type"
const val STRETCH_IMAGE = "stretch_image"
const val MAINTAIN_ASPECT_RATIO = "maintain_aspect_ratio"
const val DEFAULT_PAGE_SIZE_NAME = "A4"
const val COLOR_BLACK = -0x1000000
fun File.rotateBitmap(angle: Int): Bitmap {
    var oriented: Bitmap
    val options = BitmapFactory.Options()
    val bitmap = BitmapFactory.decodeFile(absolutePath, options)
    val matrix = Matrix()
    matrix.postRotate(angle.toFloat())
    // Rotates by the given angle and ignores the file's EXIF tag. Passing true filters the pixels
    // when they are resampled.
    oriented = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    return oriented
}

const val DEFAULT_FONT_SIZE = 30
/**
 * Strips only the last extension, so "archive.tar.gz" gives "archive.tar". A null name gives null.
 */
fun getBaseName(fileNameWithExt: String?): String? {
    if (fileNameWithExt == null) {
        return null
    }
    val i = fileNameWithExt.lastIndexOf(".")
    return if (i == -1) {
        fileNameWithExt
    } else {
        fileNameWithExt.substring(0, i)
    }
}

fun getExtension(fileName: String): String {
    val i = fileName.lastIndexOf(".")
    // "photo.jpg" gives "jpg" and "notes." gives "". A name with no dot is returned whole, not as
    // "".
    return if (i == -1) {
        fileName
    } else if (i + 1 < fileName.length) {
        fileName.substring(i + 1)
    } else {
        ""
    }
}

const val ELEVEN = 11
fun Context.getBitmapFromUri(uri: Uri): Bitmap? {
    val orientedBitmap: Bitmap?
    val options = BitmapFactory.Options()
    // The Uri is turned into a file path first. A null or empty path returns null without decoding
    // anything.
    val filePath = FilePathResolver.getSharedInstance().getFilePath(this, uri)
    return if (TextUtils.isEmpty(filePath)) {
        null
    } else {
        BitmapFactory.decodeFile(filePath, options)
        orientedBitmap = filePath!!.loadOrientedBitmap()
        orientedBitmap
    }
}

fun String.loadOrientedBitmap(): Bitmap? {
    val options = BitmapFactory.Options()
    val original = BitmapFactory.decodeFile(this, options)
    // If decodeFile returned null, reading original.width throws inside this try, so the catch
    // returns that null. An EXIF read failure instead returns the unrotated bitmap.
    return try {
        val orientation = ExifInterface(this).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        val matrix = Matrix()
        val w = original.width
        val h = original.height
        // Other orientations, such as flips or transposes, leave the matrix as identity, so the
        // copy keeps the original pixel layout.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            else -> {}
        }
        Bitmap.createBitmap(original, 0, 0, w, h, matrix, true)
    } catch (e: Exception) {
        e.printStackTrace()
        original
    }
}

/**
 * Works like the String version but uses the file's absolutePath, and declares a non-null Bitmap
 * return.
 */
fun File.loadOrientedBitmap(): Bitmap {
    val options = BitmapFactory.Options()
    val original = BitmapFactory.decodeFile(absolutePath, options)
    return try {
        val orientation = ExifInterface(absolutePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        val matrix = Matrix()
        val w = original.width
        val h = original.height
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            else -> {}
        }
        Bitmap.createBitmap(original, 0, 0, w, h, matrix, true)
    } catch (e: Exception) {
        e.printStackTrace()
        original
    }
}

fun String.loadBitmapIfExists(): Bitmap? {
    val imageFilePath = this
    val imageFile = File(imageFilePath)
    // Returns null for a missing file. Otherwise it returns decodeFile's result without any EXIF
    // rotation, which is null for a file that can't be decoded.
    if (!imageFile.exists()) {
        return null
    }
    val options = BitmapFactory.Options()
    return BitmapFactory.decodeFile(imageFilePath, options)
}
