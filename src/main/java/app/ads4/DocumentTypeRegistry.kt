package app.ads4

import android.os.Environment
import android.os.Handler
import android.os.Looper
import app.database.DatabaseHolder
import app.prefs.AppSettings
import com.garnelia.pdfviewer.common.R
import com.garnelia.pdfviewer.common.bean.DocumentBean
import java.io.File
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The document index: walks a storage folder and keeps the document_files table in step with the
 * files found there, and keeps the table in step when a document is renamed or deleted. All disk
 * and database work runs on one background thread, one job after another; every callback runs on
 * the main thread.
 */
class DocumentTypeRegistry private constructor() {

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Bumped by release; a walk started under an older value stops at its next file.
     */
    private val generation = AtomicInteger()

    /**
     * Stores every supported document under dir that is not stored yet. Rows already there keep
     * their favourite flag, open time and page.
     */
    fun scanDirectory(dir: File, scanHiddenFolder: Boolean, callback: () -> Unit) {
        val started = generation.get()
        executor.execute {
            try {
                val found = ArrayList<DocumentBean>()
                walk(dir, scanHiddenFolder, started, found)
                if (found.isNotEmpty()) {
                    dao().insertIgnoreAll(*found.toTypedArray()).blockingAwait()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mainHandler.post { callback() }
        }
    }

    /**
     * Walks dir again (hidden folders as AppSettings says): new files are stored, changed ones get
     * their new size and time, and rows under dir whose file is gone are removed.
     */
    fun refreshDirectory(dir: File, callback: () -> Unit) {
        val started = generation.get()
        executor.execute {
            try {
                val found = ArrayList<DocumentBean>()
                walk(dir, AppSettings.isScanHiddenFolder, started, found)
                if (started == generation.get()) {
                    val dao = dao()
                    val stored = dao.getAll().blockingFirst(emptyList()).associateBy { it.path }
                    val fresh = ArrayList<DocumentBean>()
                    for (bean in found) {
                        val old = stored[bean.path]
                        if (old == null) {
                            fresh.add(bean)
                        } else if (old.length != bean.length || old.lastUpdateTime != bean.lastUpdateTime) {
                            old.length = bean.length
                            old.lastUpdateTime = bean.lastUpdateTime
                            dao.update(old)
                        }
                    }
                    if (fresh.isNotEmpty()) {
                        dao.insertIgnoreAll(*fresh.toTypedArray()).blockingAwait()
                    }
                    val root = dir.absolutePath + File.separator
                    for (old in stored.values) {
                        if (old.path.startsWith(root) && !File(old.path).exists()) {
                            dao.deleteByPath(old.path).blockingAwait()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mainHandler.post { callback() }
        }
    }

    /**
     * Deletes the file and its row; the callback runs once both are done.
     */
    fun deleteDocument(bean: DocumentBean, callback: () -> Unit) {
        executor.execute {
            try {
                val file = File(bean.path)
                if (file.exists()) {
                    file.delete()
                }
                dao().deleteByPath(bean.path).blockingAwait()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mainHandler.post { callback() }
        }
    }

    /**
     * bean already holds the new path and name. The file at source is moved there (replacing a
     * file of that name) and the row moves with it, keeping favourite, open time and page.
     */
    fun renameDocument(source: File, bean: DocumentBean) {
        val oldPath = source.absolutePath
        val destination = File(bean.path)
        if (destination.exists() && destination.absolutePath != oldPath) {
            destination.delete()
        }
        if (!source.renameTo(destination)) {
            return
        }
        bean.lastUpdateTime = destination.lastModified()
        executor.execute {
            try {
                val dao = dao()
                dao.deleteByPath(oldPath).blockingAwait()
                dao.deleteByPath(bean.path).blockingAwait()
                dao.insertIgnoreAll(bean).blockingAwait()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Renames file within its folder to newName (replacing a file of that name); its row, if
     * stored, moves with it keeping favourite, open time and page. Returns whether the file moved.
     */
    fun renameFile(file: File, newName: String): Boolean =
        renameFolder(file, File(file.parentFile, newName).absolutePath)

    /**
     * Moves a folder or file to newPath (replacing what stands there); the rows of the documents
     * at and under it move with it. Returns whether it moved.
     */
    fun renameFolder(folder: File, newPath: String): Boolean {
        val destination = File(newPath)
        if (destination.exists() && destination.absolutePath != folder.absolutePath) {
            destination.deleteRecursively()
        }
        if (!folder.renameTo(destination)) {
            return false
        }
        moveRows(folder.absolutePath, destination.absolutePath)
        return true
    }

    /**
     * Deletes the file (a folder with everything in it) and the rows under it; callback gets
     * whether it is gone.
     */
    fun deleteFile(file: File, callback: (Boolean) -> Unit) {
        executor.execute {
            var deleted = false
            try {
                deleted = file.deleteRecursively()
                val path = file.absolutePath
                val dao = dao()
                for (old in dao.getAll().blockingFirst(emptyList())) {
                    if (old.path == path || old.path.startsWith(path + File.separator)) {
                        dao.deleteByPath(old.path).blockingAwait()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mainHandler.post { callback(deleted) }
        }
    }

    /**
     * The rows at oldPath and under it take newPath in its place; rows left at the new paths
     * (files replaced there) go.
     */
    private fun moveRows(oldPath: String, newPath: String) {
        executor.execute {
            try {
                val dao = dao()
                val stored = dao.getAll().blockingFirst(emptyList())
                for (old in stored) {
                    if (old.path == newPath || old.path.startsWith(newPath + File.separator)) {
                        dao.deleteByPath(old.path).blockingAwait()
                    }
                }
                for (old in stored) {
                    if (old.path == oldPath || old.path.startsWith(oldPath + File.separator)) {
                        dao.deleteByPath(old.path).blockingAwait()
                        val moved = File(newPath + old.path.substring(oldPath.length))
                        val parent = moved.parentFile
                        old.path = moved.absolutePath
                        old.fileName = moved.name
                        old.parentFile = if (parent == null || isStorageRoot(parent)) "" else parent.name
                        dao.insertIgnoreAll(old).blockingAwait()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops a walk in progress and those still queued; what they stored so far stays stored and
     * their callbacks still run.
     */
    fun release() {
        generation.incrementAndGet()
    }

    fun getIconRes(name: String): Int {
        return when (extensionOf(name)) {
            "pdf" -> R.drawable.ic_file_pdf2
            "doc", "docx" -> R.drawable.ic_file_doc
            "xls", "xlsx" -> R.drawable.ic_file_xls
            "csv" -> R.drawable.ic_file_csv
            "ppt", "pptx" -> R.drawable.ic_file_ppt
            "txt" -> R.drawable.ic_file_txt
            "rtf" -> R.drawable.ic_file_rtf
            "odt" -> R.drawable.ic_file_odt
            "zip" -> R.drawable.ic_file_zip
            "rar" -> R.drawable.ic_file_rar
            "html", "htm" -> R.drawable.ic_file_html
            "xml" -> R.drawable.ic_file_xml
            "jpg", "jpeg" -> R.drawable.ic_file_jpg
            "png" -> R.drawable.ic_file_png
            "gif" -> R.drawable.ic_file_gif
            "svg" -> R.drawable.ic_file_svg
            "mp4" -> R.drawable.ic_file_mp4
            else -> R.drawable.ic_file_other
        }
    }

    private fun walk(dir: File, scanHiddenFolder: Boolean, started: Int, out: MutableList<DocumentBean>) {
        val children = dir.listFiles() ?: return
        for (child in children) {
            if (started != generation.get()) return
            if (!scanHiddenFolder && child.name.startsWith(".")) continue
            if (child.isDirectory) {
                walk(child, scanHiddenFolder, started, out)
            } else {
                val type = fileTypeOf(extensionOf(child.name))
                if (type != -1) {
                    out.add(toBean(child, type))
                }
            }
        }
    }

    private fun toBean(file: File, type: Int): DocumentBean {
        // Files directly in the storage root get an empty folder name.
        val parent = file.parentFile
        val album = if (parent == null || isStorageRoot(parent)) "" else parent.name
        return DocumentBean(
            getIconRes(file.name), file.absolutePath, album, file.name,
            file.length(), file.lastModified(), type, 0, 0, 0, 0, 0
        )
    }

    private fun isStorageRoot(dir: File): Boolean {
        return dir.absolutePath == Environment.getExternalStorageDirectory().absolutePath
    }

    /**
     * True for a file whose document information the reader can read: a PDF.
     */
    fun isSupported(path: String): Boolean = fileTypeOf(extensionOf(path)) == 4

    private fun extensionOf(name: String): String {
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot + 1).lowercase(Locale.ROOT)
    }

    /**
     * The same codes, in the same order, as FileStorage.getFileType: 4 PDF, 1 Word, 3 PowerPoint,
     * 2 Excel, 5 text, 10 archives, -1 not a document.
     */
    private fun fileTypeOf(extension: String): Int {
        return when (extension) {
            in getAllDocuments() -> 4
            in getAllPPT() -> 1
            in getAllPdfs() -> 3
            in getAllExcel() -> 2
            in getAllText() -> 5
            in getAllEpub() -> 10
            else -> -1
        }
    }

    private fun dao() = DatabaseHolder.instance.database.documentDao()

    companion object {
        private val registry = DocumentTypeRegistry()

        @JvmStatic
        fun getInstance(): DocumentTypeRegistry = registry

        /** Image extensions, with their dot, that get a thumbnail of the file itself. */
        @JvmField
        val imageTypes = listOf(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp")

        // The extension lists FileStorage.getFileType reads, each under the name it calls; the
        // code each list gives is noted.

        /** Type 4, PDF. */
        @JvmStatic
        fun getAllDocuments(): List<String> = listOf("pdf")

        /** Type 1, Word. */
        @JvmStatic
        fun getAllPPT(): List<String> = listOf("doc", "docx")

        /** Type 3, PowerPoint. */
        @JvmStatic
        fun getAllPdfs(): List<String> = listOf("ppt", "pptx")

        /** Type 2, Excel. */
        @JvmStatic
        fun getAllExcel(): List<String> = listOf("xls", "xlsx")

        /** Type 5, text. */
        @JvmStatic
        fun getAllText(): List<String> = listOf("txt")

        /** Type 10, archives. */
        @JvmStatic
        fun getAllEpub(): List<String> = listOf("zip", "rar")
    }
}
