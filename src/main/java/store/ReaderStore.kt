package store

import app.docs.ext.toDocumentBean2
import java.io.File

/**
 * The readable documents that appeared in the watched folders (ReaderService) since the store was
 * last cleared, oldest first; each one is added to the document index as it comes. MainActivity
 * clears the store on start and NotificationWorker when the app has not been opened for half a day.
 */
class ReaderStore private constructor() {
    private val paths = LinkedHashSet<String>()

    fun add(path: String) {
        synchronized(paths) {
            paths.remove(path)
            paths.add(path)
        }
        toDocumentBean2(File(path)).subscribe({}, { it.printStackTrace() })
    }

    fun clear() {
        synchronized(paths) { paths.clear() }
    }

    fun getPaths(): List<String> = synchronized(paths) { paths.toList() }

    companion object {
        private val store = ReaderStore()

        @JvmStatic
        fun getDefault(): ReaderStore = store
    }
}
