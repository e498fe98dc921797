package app.docs.ext

import android.os.FileObserver
import java.io.File

/**
 * Watches one folder (not its sub-folders) and reports files created in it or moved into it, and
 * files deleted from it or moved out of it, with their full paths.
 */
class FileEventObserver(private val folder: String, private val callback: FileEventCallback) :
    FileObserver(File(folder), CREATE or MOVED_TO or DELETE or MOVED_FROM) {

    interface FileEventCallback {
        fun onFileCreated(path: String)
        fun onFileDeleted(path: String)
    }

    override fun onEvent(event: Int, path: String?) {
        if (path == null) return
        val fullPath = File(folder, path).absolutePath
        when (event and ALL_EVENTS) {
            CREATE, MOVED_TO -> callback.onFileCreated(fullPath)
            DELETE, MOVED_FROM -> callback.onFileDeleted(fullPath)
        }
    }
}
