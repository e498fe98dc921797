/*
 * Unpacks RAR archives and describes their entries using the junrar library, through a single
 * lazily created shared instance. extract unpacks a whole archive, while extractSpecificFile
 * writes one matching entry into an output folder and returns its absolute path, or an empty
 * string on any failure. getRarFileContentList and listContent both map entries to ZipContent but
 * fill different fields, and isRarEncrypted checks encryption flags. No state is kept between
 * calls.
 */
package com.garnelia.pdfviewer.common.helpers

import com.github.junrar.Archive
import com.github.junrar.Junrar
import java.io.File
import java.io.FileOutputStream

class RarFileManager private constructor() {
    companion object {
        /**
         * The first access from any thread creates the instance once; later accesses reuse it.
         */
        val instance: RarFileManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RarFileManager()
        }
    }

    fun extract(rarFile: String, targetFolder: String) {
        Junrar.extract(rarFile, targetFolder)
    }

    fun extractSpecificFile(rarFilePath: String, targetFileName: String, outputDirPath: String): String{
        val rarFile = File(rarFilePath)
        val outputDir = File(outputDirPath)
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }

        // Stays empty if opening, matching or writing fails, because exceptions are caught and
        // only printed.
        var result = ""
        try {
            Archive(rarFile).use { archive ->
                val header = archive.firstOrNull {
                    // Substring match on the stored entry name: target "a.txt" matches
                    // "docs\a.txt" but also "data.txt", and the first match in archive order wins.
                    it.fileName.contains(targetFileName)
                } ?: return ""

                // The file is named after targetFileName, not after the entry's own path.
                val outputFile = File(outputDir, targetFileName)
                // Canonical paths resolve ".." segments, so a name like "../x" that lands outside
                // outputDir yields "".
                if (!isInsideDirectory(outputDir, outputFile)) {
                    return ""
                }
                val parentFile = outputFile.parentFile
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }

                FileOutputStream(outputFile).use { fos ->
                    archive.extractFile(header, fos)
                }

                result = outputFile.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    private fun isInsideDirectory(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath
        val filePath = file.canonicalPath
        // The trailing separator stops "/out" from accepting "/output/f".
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return filePath.startsWith(prefix)
    }

    fun getRarFileContentList(rarFilePath: String): List<ZipContent> {
        return try {
            Archive(File(rarFilePath)).use { archive ->
                archive.fileHeaders.map { header ->
                    // Keep only the last path segment of the entry name
                    val split = header.fileName.split("\\")
                    var fileName = header.fileName
                    // Only backslashes are split, so "dir\sub\f.pdf" becomes "f.pdf" while
                    // "dir/f.pdf" keeps its full name.
                    if (split.isNotEmpty()){
                        fileName = split[split.size - 1]
                    }
                    ZipContent(
                        fileName = fileName,
                        size      = header.fullUnpackSize,
                        isDirectory   = header.isDirectory,
                        lastModified  = header.mTime?.time ?: 0L,
                        isPasswordProtected   = header.isEncrypted
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any read failure gives an empty list rather than an exception.
            ArrayList()
        }
    }

    fun isRarEncrypted(rarFilePath: String?): Boolean {
        // Exceptions are not caught here, so an unreadable archive throws to the caller.
        Archive(File(rarFilePath)).use {
            // The archive-level flag is checked first, then every entry is scanned until one is
            // encrypted.
            if (it.isEncrypted) return true
            return it.any { header -> header.isEncrypted }
        }
    }

    fun listContent(rarFile: String): List<ZipContent> {
        // Only path and size come from the archive, and every entry is reported as an unencrypted,
        // non-directory file with time 0.
        return Junrar.getContentsDescription(File(rarFile)).map { header ->
            ZipContent(
                fileName = header.path,
                size = header.size,
                isDirectory = false,
                lastModified = 0L,
                isPasswordProtected = false
            )
        }
    }
}
