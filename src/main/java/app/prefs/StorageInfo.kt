/*
 * Measures device storage and publishes a formatted summary of it. refreshStats reads
 * StorageStatsManager on API 26 and above, or StatFs on older versions, and fills the byte counts,
 * used fraction and mount path. It then stores the summary and the total in AppSettings.
 * usageSummary and usedPercent are derived from those fields, so they reflect only the last
 * refresh. One shared instance comes from getInstance, created on first use.
 */
package app.prefs

import android.app.Application
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import androidx.core.content.ContextCompat
import app.ext.ByteFormatter
import com.garnelia.pdfviewer.MainApplication

class StorageInfo private constructor() {

    /** 剩余字节数 */
    var freeBytes: Long = 0
    /** 总字节数 */
    var totalBytes: Long = 0
    /**
     * Computed as total minus free in refreshStats.
     */
    var usedBytes: Long = 0
    var freeRatio = 0.0
        private set
    var usedRatio = 0.0
        private set
    var totalRatio = 0.0
        private set
    /**
     * Ratio of used to total bytes, for example 48 GiB used of 64 GiB gives 0.75.
     */
    var usedFraction = 0.0 // 已用空间比例
        private set
    /**
     * Path that was measured; it stays null until a refresh reaches a branch that sets it.
     */
    var mountPath: String? = null
        private set

    /**
     * Returns at most one path, which is the root of the first app-specific external files
     * directory. That root is kept only if the storage is removable or appears in
     * SECONDARY_STORAGE. With no such directories, it falls back to the primary external storage
     * path.
     */
    private fun getStoragePaths(context: Context): Array<String?> {
        val paths = System.getenv("SECONDARY_STORAGE")
        val paths1 = mutableListOf<String>()
        val externalFiles = context.getExternalFilesDirs(null)
        if (externalFiles != null && externalFiles.isNotEmpty()) {
            val externalPath = externalFiles[0]
            // Keeps the text before the first "/Android", for example
            // "/storage/ABCD-1234/Android/data/x/files" becomes "/storage/ABCD-1234".
            val dirPath = externalPath.path.split("/Android".toRegex())
                .toTypedArray()[0]
            //判断是否是可移除的存储卡
            val isRemovable = Environment.isExternalStorageRemovable(externalPath)
            // contains is a substring check against the whole environment value, not a match on
            // separate entries.
            if (isRemovable || (paths != null && paths.contains(dirPath))) {
                paths1.add(dirPath)
            }
        } else {
            paths1.add(Environment.getExternalStorageDirectory().absolutePath)
        }
        return paths1.toTypedArray()
    }


    /** 存储空间格式化后的摘要：已用/总量 */
    val usageSummary: String
        get() = ByteFormatter.formatSize(usedBytes) + "/" + ByteFormatter.formatSize(totalBytes)

    /** 已用百分比 (整数) */
    val usedPercent: Int
        get() = (usedFraction * 100).toInt()

    /**
     *  刷新存储信息
     */
    fun refreshStats() {
        val app: Application = MainApplication.getInstance()

        //对应Android 8.0及以上版本（API>=26）
        //优先使用高版本API（StorageStatsManager）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val sm = app.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            try {
                // UUID_DEFAULT selects the primary shared storage volume.
                totalBytes = sm.getTotalBytes(StorageManager.UUID_DEFAULT)
                val free = sm.getFreeBytes(StorageManager.UUID_DEFAULT)
                usedBytes = totalBytes - free
                usedFraction = usedBytes.toDouble() / totalBytes
                mountPath = Environment.getExternalStorageDirectory().absolutePath
            } catch (e: Exception) {
                // On failure the fields keep their previous values, yet the summary below is still
                // written.
                e.printStackTrace()
            }
        } else {
            // API<=25 旧版本
            try {//有多个存储卡
                // Two or more external files directories mean a second volume is present, so the
                // path from getStoragePaths is measured instead of the primary one.
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED && ContextCompat.getExternalFilesDirs(app, null).size >= 2) {
                    //获取所有存储目录
                    val paths = getStoragePaths(app)
                    if (paths != null && paths.isNotEmpty()) {
                        mountPath = paths[0]
                        // StatFs reports blocks, and bytes are block size times count, for example
                        // 4096 × 1,000,000 = 4,096,000,000.
                        val stat = StatFs(paths[0])
                        freeBytes = stat.blockSizeLong * stat.availableBlocksLong
                        totalBytes = stat.blockSizeLong * stat.blockCountLong
                        usedBytes = totalBytes - freeBytes
                        // Recomputed directly from the stat values instead of from the byte fields
                        // just set.
                        usedFraction = (stat.blockSizeLong * stat.blockCountLong - stat.blockSizeLong * stat.availableBlocksLong).toDouble() / (stat.blockSizeLong * stat.blockCountLong)

                    }
                } else if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    mountPath = Environment.getExternalStorageDirectory().absolutePath
                    val stat = StatFs(mountPath)
                    freeBytes = stat.blockSizeLong * stat.availableBlocksLong

                    totalBytes = stat.blockSizeLong * stat.blockCountLong

                    usedBytes = totalBytes - freeBytes
                    usedFraction = (stat.blockSizeLong * stat.blockCountLong - stat.blockSizeLong * stat.availableBlocksLong).toDouble() / (stat.blockSizeLong * stat.blockCountLong)

                }
            } catch (e: java.lang.Exception) {
                // Any exception in the legacy branch falls back to measuring primary external
                // storage; an exception thrown here leaves refreshStats.
                mountPath = Environment.getExternalStorageDirectory().absolutePath
                val stat = StatFs(mountPath)

                freeBytes = stat.blockSizeLong * stat.availableBlocksLong
                totalBytes = stat.blockSizeLong * stat.blockCountLong
                usedBytes = totalBytes - freeBytes
                usedFraction = (stat.blockSizeLong * stat.blockCountLong - stat.blockSizeLong * stat.availableBlocksLong).toDouble() / (stat.blockSizeLong * stat.blockCountLong)
            }
        }
        // Persists the formatted strings so other code can read them without a refresh.
        AppSettings.setStorageDetails(usageSummary)
        AppSettings.storageTotal = ByteFormatter.formatSize(totalBytes)
    }

    companion object {

        /** ==================== 单例实现 ==================== */
        @Volatile
        private var instance: StorageInfo? = null
        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun getInstance(): StorageInfo {
            if (peekInstance() == null) {
                setInstance(StorageInfo())
            }
            return peekInstance()!!
        }

        fun peekInstance(): StorageInfo? {
            return instance
        }

        /**
         * Replaces or clears the shared instance, so the next getInstance call sees it.
         */
        protected fun setInstance(instance: StorageInfo?) {
            Companion.instance = instance
        }
    }
}
