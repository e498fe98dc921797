/*
 * Sends archive work to a zip or rar handler picked by the path's lowercase extension, and manages
 * a cache folder named CACHE_FOLDER inside ROOT_FOLDER on external storage. Each BaseArchive
 * method checks for ".zip" first and then ".rar". Any other path gets a neutral result: false, an
 * empty list, an empty string or no action. getViewArchivePath creates the cache folder and
 * returns its path, isArchiveTempFile tests whether a path lies under it, and clearCache removes
 * its entries, their database rows and the whole root folder on a background coroutine.
 */
package com.garnelia.pdfviewer.common.helpers

import android.os.Environment
import app.database.DatabaseHolder
import app.docs.ext.clearRecentFile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the only way in is the companion's instance; the class has no
 * fields, so every result comes from the arguments and the file system.
 */
class ArchiveFileManager private constructor() : BaseArchive {
    /**
     * extract passes this listener on unchanged to the chosen handler; nothing in this class calls
     * it.
     */
    interface ProgressListener {
        fun onZipProgress(progress: Int)

        fun onZipSuccess(path: String)

        fun onZipFailed(code: Int)

        fun onEncryptedZipFile()
    }

    companion object {
        const val ROOT_FOLDER = ".onepdfreader"
        const val CACHE_FOLDER = "archive_cache"

        /**
         * Built on first access; the synchronized lazy gives one instance even when several
         * threads ask at once.
         */
        val instance: ArchiveFileManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ArchiveFileManager() }
        const val RAR = "rar"
        const val ZIP = "zip"
        const val CODE_SUCCESS = 0
        const val CODE_FAILED = 1
        const val CODE_RAR_FAILED_V5 = 2
    }

    private fun isRarFile(path: String): Boolean {
        // Matching ignores case, so "Doc.RAR" and "doc.rar" both match; only the final suffix
        // counts, so "doc.rar.pdf" does not.
        return path.lowercase().endsWith(".$RAR")
    }

    private fun isZipFile(path: String): Boolean {
        return path.lowercase().endsWith(".$ZIP")
    }

    /**
     * Returns at once; all the file and database work runs on the IO dispatcher.
     */
    fun clearCache() {
        GlobalScope.launch(Dispatchers.IO) {
            val file = File(Environment.getExternalStorageDirectory(), ROOT_FOLDER)

            if (file.exists()) {
                val cacheFolder = File(file, CACHE_FOLDER)
                if (cacheFolder.exists() && cacheFolder.isDirectory) {
                    // listFiles gives null when the folder can't be read, and the safe call then
                    // skips the loop.
                    cacheFolder.listFiles()?.forEach { file ->
                        clearRecentFile(file)
                        Observable.fromCallable {
                            DatabaseHolder.instance.database.documentDao()
                                .deleteByPath(file.absolutePath).blockingAwait()
                            file.delete()
                            Completable.complete()
                        }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).doOnComplete {

                            }.subscribe()
                    }
                }
                // Deletes the entire ROOT_FOLDER tree, not just the cache folder.
                file.deleteRecursively()
            }
        }
    }

    override fun extract(
        filePath: String,
        targetFolder: String,
        password: String?,
        newFileName: String,
        listener: ProgressListener?,
    ) {
        // Any exception from either handler is printed and swallowed, so callers never see it
        // thrown.
        try {
            when {
                isZipFile(filePath) -> {
                    ZipArchive.instance.extract(
                        filePath,
                        targetFolder,
                        password,
                        newFileName,
                        listener,
                    )
                }

                isRarFile(filePath) -> {
                    RarArchive.instance.extract(
                        filePath,
                        targetFolder,
                        password,
                        newFileName,
                        listener,
                    )
                }
                else -> Unit
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun extractSingleFile(
        file: File,
        name: String,
        targetFolder: String,
        password: String?,
        newFileName: String,
    ): String {
        // Returns the handler's string; if the extension is neither zip nor rar, or the handler
        // throws, the result is "".
        try {
            when {
                isZipFile(file.absolutePath) -> {
                    return ZipArchive.instance.extractSingleFile(
                        file,
                        name,
                        targetFolder,
                        password,
                        newFileName,
                    )
                }

                isRarFile(file.absolutePath) -> {
                    return RarArchive.instance.extractSingleFile(
                        file,
                        name,
                        targetFolder,
                        password,
                        newFileName,
                    )
                }
                else -> Unit
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * Makes sure both ROOT_FOLDER and CACHE_FOLDER are directories; if a plain file sits at either
     * name, it is deleted and a directory is made there instead. mkdir results are ignored, so the
     * path is returned even if creation failed.
     */
    fun getViewArchivePath(): String {
        val file = File(Environment.getExternalStorageDirectory(), ROOT_FOLDER)
        if (!file.exists()) {
            file.mkdir()
        } else if (file.isFile) {
            file.delete()
            file.mkdir()
        }

        val cacheFolder = File(file, CACHE_FOLDER)
        if (!cacheFolder.exists()) {
            cacheFolder.mkdir()
        } else if (cacheFolder.isFile) {
            cacheFolder.delete()
            cacheFolder.mkdir()
        }
        return cacheFolder.absolutePath
    }

    fun isArchiveFile(path: String): Boolean {
        return isZipFile(path) || isRarFile(path)
    }

    /**
     * A plain prefix test that creates nothing; for example, a path under the cache folder such as
     * ".../.onepdfreader/archive_cache/a.pdf" returns true.
     */
    fun isArchiveTempFile(path: String): Boolean {
        val archiveCache = File(Environment.getExternalStorageDirectory(), ROOT_FOLDER)
        val tempFile = File(archiveCache, CACHE_FOLDER)
        return path.startsWith(tempFile.absolutePath)
    }

    /**
     * Paths that are neither zip nor rar count as not encrypted.
     */
    override fun isEncrypted(path: String): Boolean {
        return when {
            isZipFile(path) -> ZipArchive.instance.isEncrypted(path)
            isRarFile(path) -> RarArchive.instance.isEncrypted(path)
            else -> false
        }
    }

    override fun isSupportedCompressed(path: String): Boolean {
        return when {
            isZipFile(path) -> ZipArchive.instance.isSupportedCompressed(path)
            isRarFile(path) -> RarArchive.instance.isSupportedCompressed(path)
            else -> false
        }
    }

    override fun isSupportedDelete(path: String): Boolean {
        return when {
            isZipFile(path) -> ZipArchive.instance.isSupportedDelete(path)
            isRarFile(path) -> RarArchive.instance.isSupportedDelete(path)
            else -> false
        }
    }

    override fun isSupportedRename(path: String): Boolean {
        return when {
            isZipFile(path) -> ZipArchive.instance.isSupportedRename(path)
            isRarFile(path) -> RarArchive.instance.isSupportedRename(path)
            else -> false
        }
    }

    /**
     * Unknown extensions get a new, empty mutable list.
     */
    override fun listContent(path: String): MutableList<ZipContent> {
        return when {
            isZipFile(path) -> ZipArchive.instance.listContent(path)
            isRarFile(path) -> RarArchive.instance.listContent(path)

            else -> mutableListOf()
        }
    }

    /**
     * The extension of the target fileName picks the format; "out.zip" goes to the zip handler and
     * "out.txt" returns false without making anything.
     */
    override fun makeArchive(fileName: String, fileList: List<File>): Boolean {
        return when {
            isZipFile(fileName) -> ZipArchive.instance.makeArchive(fileName, fileList)
            isRarFile(fileName) -> RarArchive.instance.makeArchive(fileName, fileList)
            else -> false
        }
    }

    /**
     * The parameter is named zipFile, but a ".rar" path is still sent to the rar handler.
     */
    override fun removeFile(zipFile: File, name: String): Boolean {
        return when {
            isZipFile(zipFile.absolutePath) -> ZipArchive.instance.removeFile(zipFile, name)
            isRarFile(zipFile.absolutePath) -> RarArchive.instance.removeFile(zipFile, name)
            else -> false
        }
    }

    override fun renameFile(zipFile: File, name: String, newName: String): Boolean {
        return when {
            isZipFile(zipFile.absolutePath) -> ZipArchive.instance.renameFile(
                zipFile,
                name,
                newName,
            )

            isRarFile(zipFile.absolutePath) -> RarArchive.instance.renameFile(
                zipFile,
                name,
                newName,
            )
            else -> false
        }
    }
}
