package fileutils

import java.io.File

object FileUtils {

    /** True when the path names a regular file this app can read. */
    fun checkFile(file: File): Boolean = file.isFile && file.canRead()
}
