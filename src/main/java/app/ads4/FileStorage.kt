/*
 * Builds and reads paths under an AllDocumentsReader folder at the root of external storage. It
 * maps file names to numeric type codes, and saves and lists signature images in the hidden
 * .signatures subfolder. saveSignatureBitmap writes the PNG files that getSignatureFiles later
 * lists oldest first through LastModifiedComparator. Each folder getter creates its folder on
 * demand before returning the absolute path.
 */
package app.ads4

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import app.docs.ext.isTablet
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileStorage {

    const val VERSION_LEGACY = 3
    const val VERSION_CURRENT = 6

    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (dp * density + 0.5f).toInt()
    }

    fun getDocumentsFolder(): String {
        val path = File(Environment.getExternalStorageDirectory(), "AllDocumentsReader")
        if (!path.exists()) {
            path.mkdirs()
        }
        return path.absolutePath
    }


    fun getFileType(name: String): Int {
        // Branches are checked in order and the first registry containing the name wins, so a name
        // listed in both the documents and the PDF sets maps to 4. Names found in no registry give
        // -1.
        return when (name) {
            in DocumentTypeRegistry.getAllDocuments() -> {
                4
            }

            in DocumentTypeRegistry.getAllPPT() -> {
                1
            }

            in DocumentTypeRegistry.getAllPdfs() -> {
                3
            }

            in DocumentTypeRegistry.getAllExcel() -> {
                2
            }

            in DocumentTypeRegistry.getAllText() -> {
                5
            }

            in DocumentTypeRegistry.getAllEpub() -> {
                10
            }

            else -> {
                -1
            }
        }
    }

    fun getFilterFolder(): String {
        val file =
            File(getDocumentsFolder(), ".PDFfilter")
        if (!file.exists()) {
            file.mkdirs()
        }

        return file.absolutePath
    }

    fun getSignatureFiles(): List<File>? {
        var files = File(Environment.getExternalStorageDirectory(), "AllDocumentsReader")
        var signatures: List<File> = ArrayList<File>()

        if (files.exists()) {
            var imagePath = files.getAbsolutePath()
            var signatureFolder = File(imagePath, ".signatures")

            if (signatureFolder.exists()) {
                // listFiles returns null when the folder cannot be listed, and that case becomes
                // an empty list.
                var filesPath: Array<File> = signatureFolder.listFiles() ?: emptyArray()
                if (filesPath.size > 1) {
                    filesPath.sortWith(LastModifiedComparator())
                }
                signatures = filesPath.toList()
            }

        } else {
            // Only the parent folder is created here, so the empty list set above is returned.
            files.mkdir()
        }

        return signatures
    }

    fun isLegacyFile(context: Context): Int {
        return if (isTablet(context))
            VERSION_CURRENT
        else
            VERSION_LEGACY
    }

    fun saveSignatureBitmap(bitmap: Bitmap, fileName: String): String {

        var path = File(Environment.getExternalStorageDirectory(), "AllDocumentsReader")

        if (!path.exists()) {
            path.mkdir()
        }

        var imagePath = path.getAbsolutePath()
        var myDir = File(imagePath, ".signatures")


        if (!myDir.exists()) {

            myDir.mkdir()
        }

        imagePath = myDir.absolutePath

        val file = File(imagePath, "sign_$fileName.png")
        // On an IOException the stack trace is printed and the empty string is returned instead of
        // a path.
        try {
            // Deleting first means a signature saved under the same fileName replaces the old
            // image.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            return file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

    class LastModifiedComparator() : Comparator<Any> {
        /**
         * Sorts ascending by modification time, so older files come first. Any argument that is
         * not a File throws ClassCastException.
         */
        override fun compare(p0: Any, p1: Any): Int {
            return compareValues((p0 as File).lastModified(), (p1 as File).lastModified())
        }
    }

}
