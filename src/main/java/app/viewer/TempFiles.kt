/*
 * Keeps a hidden temp folder under the storage location from PdfPreferences, starts the image list
 * activity with a list of paths, and converts sp and dp to pixels. getTempDirPath creates the
 * folder when it is needed, and clearTempFiles empties it but keeps the folder itself.
 */
package app.viewer

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import app.pdf.PdfPreferences
import java.io.File

object TempFiles {

    private const val tempDirName = ".one_read_temp"

    fun clearTempFiles(context: Context){
       val folderLoc = PdfPreferences.getInstance(context).storageLocation
        val tempDir = File(folderLoc,tempDirName)
        if (tempDir.exists()) {
            // Only direct children are deleted. A non-empty subdirectory is not removed by
            // File.delete, and failed deletes are ignored. listFiles returns null on an I/O error,
            // and then nothing is deleted.
            tempDir.listFiles()?.forEach { file ->
                file.delete()
            }
        }
    }

    fun getTempDirPath(context: Context): String{
        val folderLoc = PdfPreferences.getInstance(context).storageLocation
        val tempDir = File(folderLoc,tempDirName)
        if (!tempDir.exists()) {
            // mkdirs also creates any missing parent folders of the storage location.
            tempDir.mkdirs()
        }
        return tempDir.absolutePath
    }

    /**
     * The application context is used, so FLAG_ACTIVITY_NEW_TASK is needed to start an activity
     * outside an activity task. The target is named by a class string, so the compiler does not
     * check that it exists.
     */
    fun openImageList(context: Context, imageList: ArrayList<String>) {
        val appContext = context.applicationContext
        val intentt = Intent()
        intentt.setPackage("com.garnelia.pdfviewer")
        intentt.putStringArrayListExtra("image_list", imageList)
        intentt.setClassName(
            appContext,
            "com.garnelia.pdfviewer.PDFImageListActivity"
        )
        intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(intentt)
    }

    /**
     * Same launch as openImageList, with an added "file_type" extra.
     */
    fun openImageListWithType(context: Context, imageList: ArrayList<String>, fileType: String) {
        val appContext = context.applicationContext
        val intentt = Intent()
        intentt.setPackage("com.garnelia.pdfviewer")
        intentt.putStringArrayListExtra("image_list", imageList)
        intentt.putExtra("file_type", fileType)
        intentt.setClassName(
            appContext,
            "com.garnelia.pdfviewer.PDFImageListActivity"
        )
        intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(intentt)
    }

    /**
     * Scales by the display metrics' font scaling, for example 14 sp at a scaled density of 2.0
     * gives 28.
     */
    fun spToPx(context: Context, sp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        )
    }

    /**
     * The parameter called px holds dp. For example, 16 at density 2.0 gives 32.
     */
    fun dpToPx(context: Context, px: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            px,
            context.resources.displayMetrics
        )
    }
}
