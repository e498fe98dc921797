/*
 * Watches shared storage for new files from a started, unbound service and records the readable
 * ones in ReaderStore. Given storage permission, onCreate starts three FileEventObservers on the
 * storage root, Downloads and Documents, and all of them report back to this service. onDestroy
 * stops and drops them. Each creation event is checked off the main thread, and a path that passes
 * is added to the store on the main thread.
 */
package com.garnelia.pdfviewer.service

import android.app.Service
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import ext.FileUtils2
import app.ext.hasStoragePermission
import app.docs.ext.FileEventObserver
import store.ReaderStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReaderService: Service(), FileEventObserver.FileEventCallback {
    var rootObserver: FileEventObserver? = null
    var downloadObserver: FileEventObserver? = null
    var documentObserver: FileEventObserver? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * With START_NOT_STICKY the system does not recreate the service if the process is killed, so
     * watching resumes only when the service is started again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onCreate() {
        super.onCreate()
        // Without storage permission no observer is created, and nothing re-checks the permission
        // while the service lives.
        if (hasStoragePermission()) {
            val sdCardRoot = Environment.getExternalStorageDirectory()
            if (rootObserver == null) {
                rootObserver = FileEventObserver(sdCardRoot.absolutePath, this)
                val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                downloadObserver = FileEventObserver(downloads.absolutePath, this)
                documentObserver = FileEventObserver(documents.absolutePath, this)
                rootObserver?.startWatching()
                downloadObserver?.startWatching()
                documentObserver?.startWatching()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        rootObserver?.stopWatching()
        downloadObserver?.stopWatching()
        documentObserver?.stopWatching()
        rootObserver = null
        downloadObserver = null
        documentObserver = null
    }

    override fun onFileCreated(path: String) {
        // The file checks run on the IO dispatcher because they touch storage, and the file may
        // already be gone by the time this runs, which is why existence is checked first.
        GlobalScope.launch(Dispatchers.IO) {
            if (File(path).exists()) {
                val isReadable = FileUtils2.isReadable(path)
                withContext(Dispatchers.Main) {
                    if (isReadable) {
                        val store = ReaderStore.getDefault()
                        // These are the paths that NotificationWorker.prepare later reads through
                        // getPaths.
                        store.add(path)
                    }
                }
            }
        }
    }

    override fun onFileDeleted(path: String) {
    }

    companion object {
        const val READER_TAG = "reader"
    }
}
