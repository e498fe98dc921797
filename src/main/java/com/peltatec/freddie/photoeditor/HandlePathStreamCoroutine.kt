/*
 * Decodes the image at path and, on the main thread, hands the bitmap to PathBitmapCoroutine; a
 * missing file does nothing.
 */
package com.peltatec.freddie.photoeditor

import android.graphics.BitmapFactory

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//处理路径下的文件流协程
class HandlePathStreamCoroutine(
    private val path: String,
    private val activity: PhotoEditActivity
) {
    //启动
    suspend fun run() {
        if (File(path).exists()) {
            // decodeFile yields null for data it cannot decode, which ends the call quietly.
            val bitmap = BitmapFactory.decodeFile(path) ?: return

            withContext(Dispatchers.Main) {
                PathBitmapCoroutine(activity, path, bitmap).run()
            }
        }
    }
}
