package com.peltatec.freddie.photoeditor

import android.graphics.Bitmap
import java.io.File
import java.io.InputStream

/**
 * Scales the bitmap so its longer side is maxSize, keeping the aspect ratio; a bitmap already
 * that small is returned as it is.
 */
fun Bitmap.resizeBitmap(maxSize: Int): Bitmap {
    val longer = maxOf(width, height)
    if (longer <= maxSize) return this
    val scale = maxSize.toFloat() / longer
    return Bitmap.createScaledBitmap(
        this,
        maxOf(1, (width * scale).toInt()),
        maxOf(1, (height * scale).toInt()),
        true
    )
}

/**
 * Copies the stream into the file at path, creating its folder, and closes the stream.
 */
fun InputStream.saveAs(path: String) {
    val file = File(path)
    file.parentFile?.mkdirs()
    use { input -> file.outputStream().use { input.copyTo(it) } }
}
