/*
 * Reads RAR archives through junrar for the shared BaseArchive interface: it detects encryption,
 * lists entries, and extracts either the whole archive or one entry. Errors are caught and turned
 * into listener failure codes, false, empty lists or empty paths. listContent turns "\\" into "/"
 * in entry names, and extractSingleFile matches against that same form, so names from the listing
 * can be passed straight back. Compressing, deleting, renaming and creating archives are all
 * refused. The class is used through its single lazy instance.
 */
package com.garnelia.pdfviewer.common.helpers

import android.text.TextUtils
import com.github.junrar.Archive
import com.github.junrar.Junrar
import com.github.junrar.exception.CorruptHeaderException
import com.github.junrar.exception.RarException
import com.github.junrar.exception.UnsupportedRarV5Exception
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class RarArchive private constructor() : BaseArchive {


     override fun extract(
        filePath: String,
        targetFolder: String,
        password: String?,
        newFileName: String,
        listener: ArchiveFileManager.ProgressListener?
    ) {
        try {
            // An archive that isRarEncrypted flags is reported through onEncryptedZipFile and the
            // method returns without extracting anything.
            if (isRarEncrypted(filePath)) {
                listener?.onEncryptedZipFile()
                return
            }
            // Junrar wants the folder to exist; zip4j makes it itself.
            File(targetFolder).mkdirs()
            // A null or empty password picks the overload without a password.
            if (TextUtils.isEmpty(password)) {
                Junrar.extract(filePath, targetFolder)
            } else {
                Junrar.extract(filePath, targetFolder, password)
            }
            listener?.onZipSuccess(File(targetFolder).absolutePath)
        } catch (e: UnsupportedRarV5Exception) {
            e.printStackTrace()
            // Code 2 marks the RAR5 format as unsupported; every other exception is reported below
            // as code 1.
            listener?.onZipFailed(2)
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onZipFailed(1)
        }
    }

   /**
    * Any exception while reading the archive, such as a corrupt header, is treated here as not
    * encrypted.
    */
   override fun isEncrypted(path: String): Boolean {
        try {
            return isRarEncrypted(path)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    @Throws(
        IOException::class,
        RarException::class,
        UnsupportedRarV5Exception::class,
        CorruptHeaderException::class,
        Exception::class
    )
    /**
     * Returns true if the archive itself is flagged or any file header is, stopping at the first
     * hit; a missing file gives false; use closes the archive on every exit.
     */
    fun isRarEncrypted(rarFilePath: String): Boolean {
        val file = File(rarFilePath)
        if (file.exists()) {
            Archive(file).use { archive ->
                if (archive.isEncrypted) return true
                for (header in archive) {
                    if (header.isEncrypted) return true
                }
            }
        }
        return false
    }

    /**
     * A missing file or any failure gives an empty list; NoClassDefFoundError is an Error, not an
     * Exception, so it needs its own catch.
     */
    override fun listContent(rarFilePath: String): MutableList<ZipContent> {
        try {
            val file = File(rarFilePath)
            if (!file.exists())
                return ArrayList()

            Archive(file).use { archive ->
                val arrayList = ArrayList<ZipContent>(archive.fileHeaders.size)
                for (header in archive.fileHeaders) {
                    // The full entry path with "/" separators, as ZipArchive lists it, so
                    // extractSingleFile finds the entry and writes it under the same name.
                    val fileName: String = header.fileName.replace('\\', '/')
                    arrayList.add(
                        ZipContent(
                            fileName, header.fullUnpackSize,
                            header.isDirectory,
                            if (header.mTime != null) header.mTime.time else 0,
                            header.isEncrypted
                        )
                    )
                }
                return arrayList
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: UnsupportedRarV5Exception) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        }
        // Return an empty list if an error occurs
        return ArrayList()
    }

    /**
     * Returns the absolute path of the written file, or "" when the archive is missing, no entry
     * matches, the target would fall outside targetFolder, or extraction throws; the folder is
     * created before any of these checks.
     */
    override fun extractSingleFile(rarFile: File, name: String, targetFolder: String, password: String?, newFileName: String): String {
        val toDirectoryFile = File(targetFolder)
        if (!toDirectoryFile.exists()) {
            toDirectoryFile.mkdirs()
        }
        if (!rarFile.exists()) {
            return  ""
        }
        var extractedPath = "";
        try {
            Archive(rarFile).use { archive ->
                val header =
                    archive.firstOrNull { it.fileName.replace('\\', '/') == name } ?: return extractedPath
                // A non-empty newFileName replaces the entry name, which may contain subfolders,
                // e.g. "docs/a.pdf".
                val encryptedRandomFile = File(toDirectoryFile, if (TextUtils.isEmpty(newFileName)) name else newFileName)
                // The canonical-path check keeps output inside targetFolder: a name such as
                // "../x.pdf" resolves outside it and returns "".
                if (!encryptedRandomFile.canonicalPath.startsWith(toDirectoryFile.canonicalPath + File.separator)) return extractedPath
                // Nested names need their subfolders, e.g. "docs" for "docs/a.pdf".
                if (!encryptedRandomFile.parentFile.exists()) {
                    encryptedRandomFile.parentFile.mkdirs()
                }
                FileOutputStream(encryptedRandomFile).use { outputStream ->
                    archive.extractFile(header, outputStream)
                }
               extractedPath = encryptedRandomFile.absolutePath
            }
            return extractedPath
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return extractedPath
    }



    /**
     * These operations are not supported for RAR, so each returns false.
     */
    override fun isSupportedCompressed(path: String)= false

    override fun isSupportedDelete(path: String) = false

    override fun isSupportedRename(path: String)= false

    override fun makeArchive(fileName: String, fileList: List<File>)= false

    override fun removeFile(zipFile: File, name: String)= false
    override fun renameFile(zipFile: File, name: String, newName: String)= false

    companion object {
        /**
         * SYNCHRONIZED mode creates exactly one instance on first access, even when several
         * threads ask at the same time.
         */
        val instance: RarArchive by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RarArchive()
        }
    }
}
