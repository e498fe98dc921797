package store

/**
 * The readable documents that appeared in the watched folders (ReaderService) since the store was
 * last cleared, oldest first. MainActivity clears it on start and NotificationWorker when the app
 * has not been opened for half a day.
 */
class ReaderStore private constructor() {
    private val paths = LinkedHashSet<String>()

    fun add(path: String) {
        paths.remove(path)
        paths.add(path)
    }

    fun clear() {
        paths.clear()
    }

    fun getPaths(): List<String> = paths.toList()

    companion object {
        private val store = ReaderStore()

        @JvmStatic
        fun getDefault(): ReaderStore = store
    }
}
