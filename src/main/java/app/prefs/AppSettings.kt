package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color

import com.garnelia.pdfviewer.MainApplication

object AppSettings {
    /**
     * Name of the SharedPreferences file. Renaming it starts from an empty file, so every getter
     * falls back to its default and isFirstLaunch reads true again.
     */
    @JvmField
    val DB_NAME = "all_doc_leveldb"

    private lateinit var prefs: SharedPreferences
    fun getPreferences(): SharedPreferences {
        // Created on first call rather than when the object loads, so
        // MainApplication.getInstance() must already return the application by the time any
        // setting is read or written.
        if (!::prefs.isInitialized) {
            prefs = MainApplication.getInstance().applicationContext.getSharedPreferences(
                DB_NAME, Context.MODE_PRIVATE
            )
        }
        return prefs
    }

    /**
     * Check if app starts for the first time
     *
     * @return true if app starts for the first time, otherwise return false
     */
    val isFirstLaunch: Boolean
        get() = getPreferences().getBoolean(FIRST_LAUNCH, true)

    fun markFirstLaunchDone() {
        getPreferences().edit().putBoolean(FIRST_LAUNCH, false).apply()
    }

    /**
     * Check if the main screen is shown for the first time
     *
     * @return true if the main screen is shown for the first time, otherwise return false
     */
    val isFirstMainUi: Boolean
        get() = getPreferences().getBoolean(FIRST_MAIN, true)

    fun markFirstMainUiDone() {
        getPreferences().edit().putBoolean(FIRST_MAIN, false).apply()
    }

    /**
     * Status of the “rate this app” dialog.
     * @return STATE_OFF, STATE_ON or STATE_DONE
     */
    val ratedDialogStatus: Int
        get() = getPreferences().getInt(KEY_SHOW_RATED_DIALOG_STATUS, STATE_OFF)

    /**
     * Mark that “rate this app” dialog should be shown
     */
    fun markRatedDialogStatus() {
        // Only moves OFF to ON. Once markRatedDialogDone has stored STATE_DONE, later calls leave
        // it there, so the dialog is never re-armed.
        if (ratedDialogStatus == STATE_OFF) {
            getPreferences().edit().putInt(KEY_SHOW_RATED_DIALOG_STATUS, STATE_ON).apply()
        }
    }

    fun markRatedDialogDone() {
        getPreferences().edit().putInt(KEY_SHOW_RATED_DIALOG_STATUS, STATE_DONE).apply()
    }

    /**
     * Save time that app is open
     */
    fun recordOpenTime() {
        // Stores wall-clock milliseconds since the epoch. apply() updates the in-memory value at
        // once and writes to disk in the background, so openTime reflects it immediately.
        getPreferences().edit().putLong(KEY_OPEN_TIME, System.currentTimeMillis()).apply()
    }

    /**
     * 0 means no open time has been recorded yet.
     */
    val openTime: Long
        get() = getPreferences().getLong(KEY_OPEN_TIME, 0)

    /**
     * Record time when "rate this app" dialog is showed
     */
    fun recordRateDialogShown() {
        getPreferences().edit().putLong(KEY_SHOWED_RATE_DIALOG, System.currentTimeMillis()).apply()
    }

    /**
     * 0 means the dialog has never been shown, so an elapsed-time check against it counts from the
     * epoch.
     */
    val rateDialogShownTime: Long
        get() = getPreferences().getLong(KEY_SHOWED_RATE_DIALOG, 0)

    /**
     * Selected sorting type
     */
    var sortType: Int
        get() {
            // When nothing is saved, sorting is by file size (3), not by file name (0).
            return getPreferences().getInt(KEY_SORT_TYPE, SORT_TYPE_FILE_SIZE)
        }
        set(type) {
            getPreferences().edit().putInt(KEY_SORT_TYPE, type).apply()
        }

    /**
     * Get selected sorting order, possibly values are 0 - descending order and 1 - ascending order.
     *
     * @return selected oder.
     */
    fun getSortOrder(): Int {
        return getPreferences().getInt(KEY_SORT_ORDER, AppSettings.SORT_DESCENDING_ORDER)
    }

    /**
     * Change sorting order, possible values are:
     * <ul>
     * <li>[.SORT_DESCENDING_ORDER]</li>
     * <li>[.SORT_ASCENDING_ORDER]</li>
     */
    fun setSortOrder(order: Int) {
        getPreferences().edit().putInt(KEY_SORT_ORDER, order).apply()
    }

    fun getFolderSortOrder(): Int {
        return getPreferences().getInt(KEY_FOLDER_SORT_ORDER, SORT_DESCENDING_ORDER)
    }

    fun setFolderSortOrder(order: Int) {
        getPreferences().edit().putInt(KEY_FOLDER_SORT_ORDER, order).apply()
    }

    var mainGrid: Int
        get() {
            return getPreferences().getInt(KEY_MAIN_GRID, 0)
        }
        set(type) {
            getPreferences().edit().putInt(KEY_MAIN_GRID, type).apply()
        }

    var folderSortType: Int
        get() {
            // The default 1 has the same value as SORT_TYPE_TIME_DESCEND.
            return getPreferences().getInt(KEY_FOLDER_SORT_TYPE, 1)
        }
        set(type) {
            getPreferences().edit().putInt(KEY_FOLDER_SORT_TYPE, type).apply()
        }

    var pdfView: Int
        get() = getPreferences().getInt(KEY_PDF_VIEW, 0)
        set(mode) {
            getPreferences().edit().putInt(KEY_PDF_VIEW, mode).apply()
        }

    var pageLayout: Int
        get() = getPreferences().getInt(PAGE_LAYOUT, 0)
        set(mode) {
            getPreferences().edit().putInt(PAGE_LAYOUT, mode).apply()
        }

    var pageTransition: Int
        get() = getPreferences().getInt(PAGE_TRANSITION, 0)
        set(mode) {
            getPreferences().edit().putInt(PAGE_TRANSITION, mode).apply()
        }

    var scrollDirection: Int
        get() = getPreferences().getInt(SCROLL_DIRECTION, 0)
        set(mode) {
            getPreferences().edit().putInt(SCROLL_DIRECTION, mode).apply()
        }

    /**
     * Get default watermark color value that is used when user adds watermark, possible value is a color value, such as Color.RED.
     *
     * @return color value of watermark.
     */
    var watermarkColor: Int
        get() = getPreferences().getInt(KEY_WATERMARK_COLOR, Color.RED)
        set(color) {
            getPreferences().edit().putInt(KEY_WATERMARK_COLOR, color).apply()
        }
    /**
     * Stays true until disableWatermarkRemind runs. Nothing here sets it back to true.
     */
    val isWatermarkRemind: Boolean
        get() = getPreferences().getBoolean(KEY_WATERMARK_REMIND, true)

    fun disableWatermarkRemind() {
        getPreferences().edit().putBoolean(KEY_WATERMARK_REMIND, false).apply()
    }

    /**
     * Current app language
     */
    var currentLanguage: String
        get() = getPreferences().getString(KEY_CURRENT_LANGUAGE, "")!!
        set(language) {
            getPreferences().edit().putString(KEY_CURRENT_LANGUAGE, language).apply()
        }

    /**
     * Selected signature color as a color value
     */
    var signatureColor: Int
        get() = getPreferences().getInt(KEY_SIGNATURE_COLOR, Color.BLACK)
        set(color) {
            getPreferences().edit().putInt(KEY_SIGNATURE_COLOR, color).apply()
        }

    /**
     * Selected signature width, the default value is 1.
     */
    var signatureWidth: Int
        get() = getPreferences().getInt(KEY_SIGNATURE_WIDTH, 1)
        set(width) {
            getPreferences().edit().putInt(KEY_SIGNATURE_WIDTH, width).apply()
        }

    /**
     * Check if synchronizing documents is enabled or not.
     */
    fun isSyncDocuments(): Boolean {
        // Enabled by default, and this object only offers a way to turn it off.
        return getPreferences().getBoolean(KEY_SYNC_DOCUMENTS, true)
    }

    /**
     * Disable synchronizing documents
     */
    fun disableSyncDocuments() {
        getPreferences().edit().putBoolean(KEY_SYNC_DOCUMENTS, false).apply()
    }

    fun getStorageDetails():String{
        // The same non-null default as currentLanguage applies here.
        return getPreferences().getString(KEY_STORAGE_DETAILS, "")!!
    }
    fun setStorageDetails(content:String){
        getPreferences().edit().putString(KEY_STORAGE_DETAILS,content).apply()
    }

    var storagePercent: Int
        get() = getPreferences().getInt(KEY_STORAGE_PERCENT,0)
        set(storage) = getPreferences().edit().putInt(KEY_STORAGE_PERCENT,storage).apply()


    var storageTotal:String
        get() = getPreferences().getString(KEY_STORAGE_TOTAL,"")!!
        set(total) = getPreferences().edit().putString(KEY_STORAGE_TOTAL, total).apply()

    var syncStorage:Boolean
        get() = getPreferences().getBoolean(KEY_SYNC_STORAGE,true)
        set(isSync) = getPreferences().edit().putBoolean(KEY_SYNC_STORAGE, isSync).apply()

    var isScanHiddenFolder:Boolean
        get() = getPreferences().getBoolean(KEY_SCAN_HIDDEN_FOLDER,false)
        set(isShow) = getPreferences().edit().putBoolean(KEY_SCAN_HIDDEN_FOLDER,isShow).apply()

    var isMarque: Boolean
        get() = getPreferences().getBoolean(KEY_MARQUE, true)
        set(isMarque) = getPreferences().edit().putBoolean(KEY_MARQUE, isMarque).apply()

    /**
     * These strings are the stored keys. Changing one makes its previously saved value
     * unreachable, and its getter returns the default again.
     */
    const val KEY_SIGNATURE_COLOR = "key_signature_color"
    const val KEY_SORT_TYPE = "key_sort_type"
    const val KEY_WATERMARK_COLOR = "key_watermark_color"
    const val KEY_SIGNATURE_WIDTH = "key_signature_width"
    const val KEY_WATERMARK_REMIND = "key_watermark_remind"
    private const val KEY_CURRENT_LANGUAGE = "current_language"
    const val KEY_SYNC_DOCUMENTS = "key_sync_documents"
    const val KEY_SHOW_RATED_DIALOG_STATUS = "key_show_rated_dialog_status"
    const val KEY_OPEN_TIME = "key_open_time"
    private const val KEY_SHOWED_RATE_DIALOG = "key_showed_rate_dialog"
    const val FIRST_LAUNCH = "first_launch"
    private const val FIRST_MAIN = "first_main_ui"
    const val KEY_STORAGE_DETAILS = "key_storage_details"
    const val KEY_SORT_ORDER = "key_sort_order"
    const val KEY_FOLDER_SORT_ORDER = "key_folder_sort_order"
    const val KEY_MAIN_GRID = "key_main_grid"
    const val KEY_FOLDER_SORT_TYPE = "key_folder_sort_type"
    const val KEY_PDF_VIEW = "key_pdf_view"
    const val PAGE_LAYOUT = "page_layout"
    const val PAGE_TRANSITION = "page_transition"
    const val SCROLL_DIRECTION = "scroll_direction"
    const val KEY_STORAGE_PERCENT="key_storage_percent"
    const val KEY_STORAGE_TOTAL="key_storage_total"
    const val KEY_SYNC_STORAGE="key_sync_storage"
    const val KEY_SCAN_HIDDEN_FOLDER="key_scan_hidden_folder"

    const val KEY_PREMIUM_VIP = "key_premium_vip"
    const val KEY_MARQUE = "key_marque"

    const val STATE_OFF = 0
    const val STATE_ON = 1

    /**
     * The main list and the folder list both default to descending order (0).
     */
    const val SORT_DESCENDING_ORDER = 0
    const val SORT_ASCENDING_ORDER = 1
    const val SORT_TYPE_FILENAME = 0 // sort by file name
    const val SORT_TYPE_TIME_DESCEND = 1 // sort by last modification date - descending order
    private const val SORT_TYPE_FILE_SIZE = 3 // sort by file size - descending order

    /**
     * Private, so callers compare ratedDialogStatus against STATE_OFF and STATE_ON and treat any
     * other value as done.
     */
    private const val STATE_DONE = 2

}
