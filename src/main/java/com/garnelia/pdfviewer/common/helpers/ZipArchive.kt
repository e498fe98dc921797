/*
 * Gives the app its zip handling through zip4j: extracting everything or one entry, listing entry
 * headers, building an uncompressed archive, and deleting or renaming entries. Each operation
 * opens a new ZipFile from the path it is given, so calls share no archive state beyond the one
 * lazily created instance. Both extract paths check destination paths against the target folder
 * before writing anything. Most failures are printed and returned as false, an empty string or
 * onZipFailed(1). reportProgress is a separate loop that samples a ProgressMonitor and relays it
 * to a listener on the main thread.
 */
package com.garnelia.pdfviewer.common.helpers

import android.text.TextUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.progress.ProgressMonitor
import net.lingala.zip4j.ZipFile

class ZipArchive private constructor() : BaseArchive {
    companion object {
        /**
         * Created once on first access under a lock; the private constructor leaves this as the
         * only way to get an instance.
         */
        val instance: ZipArchive by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ZipArchive() }
    }

    /**
     * Canonicalising both paths collapses ".." segments before comparing, and Path.startsWith
     * compares whole components. For example, folder "/data/out" with entry "../x.pdf" resolves to
     * "/data/x.pdf" and returns false, and "/data/outside" does not count as inside "/data/out".
     */
    private fun isInsideFolder(targetFolder: String, entryName: String): Boolean {
        return try {
            val base = File(targetFolder).canonicalFile
            val target = File(base, entryName).canonicalFile
            target.toPath().startsWith(base.toPath())
        } catch (e: IOException) {
            // A path that cannot be resolved is treated as outside, so the caller refuses it.
            false
        }
    }

    // Polls the monitor every 500 ms and forwards its state to the listener on the main thread.
    private suspend fun reportProgress(
        progressMonitor: ProgressMonitor,
        listener: ArchiveFileManager.ProgressListener,
        targetPath: String,
    ) {
        withContext(Dispatchers.IO) {
            while (true) {
                // The loop ends only when the monitor is READY, so if the operation has not
                // started yet it ends on the first check. A READY result other than the three
                // handled here ends the loop without telling the listener.
                if (progressMonitor.state == ProgressMonitor.State.READY) {
                    if (progressMonitor.result == ProgressMonitor.Result.SUCCESS) {
                        withContext(Dispatchers.Main) {
                            listener.onZipSuccess(targetPath)
                        }
                    } else if (progressMonitor.result == ProgressMonitor.Result.ERROR
                        || progressMonitor.result == ProgressMonitor.Result.CANCELLED
                    ) {
                        withContext(Dispatchers.Main) {
                            listener.onZipFailed(1)
                        }
                    }

                    break
                }

                // Read once so the value sent is a single sample even if the monitor moves on
                // meanwhile.
                val percentage = progressMonitor.percentDone

                withContext(Dispatchers.Main) {
                    listener.onZipProgress(percentage)
                }

                // delay is cancellable, so cancelling the calling coroutine stops the polling
                // here.
                delay(500)
            }
        }
    }

    override fun extract(
        filePath: String,
        targetFolder: String,
        password: String?,
        newFileName: String,
        listener: ArchiveFileManager.ProgressListener?
    ) {
        try {
            val zip = ZipFile(filePath)

            // An encrypted archive with no password stops here with only onEncryptedZipFile, not
            // onZipFailed.
            if (zip.isEncrypted && TextUtils.isEmpty(password)) {
                listener?.onEncryptedZipFile()
                return
            }

            if (!TextUtils.isEmpty(password)) {
                zip.setPassword(password!!.toCharArray())
            }

            // Every header is checked before extractAll, so a single escaping entry aborts the
            // whole extraction before any file is written.
            for (header in zip.fileHeaders) {
                if (!isInsideFolder(targetFolder, header.fileName)) {
                    throw ZipException("Entry is outside of the target folder: " + header.fileName)
                }
            }

            zip.extractAll(targetFolder)
            // Called on the caller's thread, unlike the main-thread callbacks in reportProgress.
            listener?.onZipSuccess(targetFolder)

            return
        } catch (e: ZipException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only after one of the exceptions above.
        listener?.onZipFailed(1)
    }

    override fun extractSingleFile(
        file: File,
        name: String,
        targetFolder: String,
        password: String?,
        newFileName: String
    ): String {

        return try {
            val zip = ZipFile(file)

            // The password is applied only when the archive reports encryption.
            if (zip.isEncrypted && !TextUtils.isEmpty(password)) {
                zip.setPassword(password!!.toCharArray())
            }
            val outputName = if (!TextUtils.isEmpty(newFileName)) newFileName else name
            // The checked name is the output name, which is newFileName when given, so renaming to
            // "../a.pdf" is rejected even if the entry itself is harmless.
            if (!isInsideFolder(targetFolder, outputName)) {
                throw ZipException("Entry is outside of the target folder: " + outputName)
            }
            if (!TextUtils.isEmpty(newFileName)) {
                zip.extractFile(name, targetFolder, newFileName)
            } else {
                zip.extractFile(name, targetFolder, name)
            }

            // Only ZipException becomes the empty-string result; any other exception propagates to
            // the caller.
            File(
                targetFolder,
                if (!TextUtils.isEmpty(newFileName)) newFileName else name
            ).absolutePath
        } catch (e: ZipException) {
            e.printStackTrace()
            ""
        }
    }

    override fun isEncrypted(path: String): Boolean {
        try {
            // Any failure, including a missing file, reads as not encrypted.
            return ZipFile(path).isEncrypted
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    override fun listContent(zipFilePath: String): MutableList<ZipContent> {
        val zip = ZipFile(zipFilePath)

        // An invalid archive yields an empty list; otherwise entries keep the header order.
        if (zip.isValidZipFile) {
            return zip.fileHeaders.map {
                val fileName = it.fileName;
                val size = it.uncompressedSize
                val isDirectory = it.isDirectory
                val lastModified = it.lastModifiedTimeEpoch
                val isEncrypted = it.isEncrypted

                ZipContent(
                    fileName,
                    size,
                    isDirectory,
                    lastModified,
                    isEncrypted
                )
            }.toMutableList()
        }

        return mutableListOf()
    }

    override fun makeArchive(fileName: String, fileList: List<File>): Boolean {
        // The suffix check is case-sensitive, so "doc.ZIP" becomes "doc.ZIP.zip".
        val zipPath = if (!fileName.endsWith(".zip")) {
            fileName + ".zip"
        } else {
            fileName
        }

        try {
            val zipParameters = ZipParameters()
            // STORE writes entries without compression.
            zipParameters.setCompressionMethod(CompressionMethod.STORE)

            ZipFile(zipPath).addFiles(fileList, zipParameters)
            return true
        } catch (e: ZipException) {
            e.printStackTrace()
        }

        return false
    }

    override fun removeFile(zipFile: File, name: String): Boolean {
        return try {
            ZipFile(zipFile).removeFile(name)
            true
        } catch (e: ZipException) {
            e.printStackTrace()
            false
        }
    }

    override fun renameFile(zipFile: File, name: String, newName: String): Boolean {
        return try {
            ZipFile(zipFile).renameFile(name, newName)
            true
        } catch (e: ZipException) {
            e.printStackTrace()
            false
        }
    }

    override fun isSupportedRename(path: String): Boolean {
        // These capability checks return true for any path.
        return true
    }

    override fun isSupportedCompressed(path: String): Boolean {
        return true
    }

    override fun isSupportedDelete(path: String): Boolean {
        return true
    }
}
