package ext

import app.ads4.FileStorage
import java.io.File

object FileUtils2 {
    /** A regular file the app can read and whose extension is a document type it opens. */
    fun isReadable(path: String): Boolean {
        val file = File(path)
        if (!file.isFile || !file.canRead()) return false
        return FileStorage.getFileType(file.extension.lowercase()) != -1
    }
}
