/*
 * Stores PDF output settings in one private SharedPreferences file. Each getter reads its key and
 * falls back to a default when the key is absent, and each setter writes through apply(), which
 * queues the write without blocking. Callers get an instance from getInstance, which builds it
 * from the application context on the first call and returns the same object afterwards. Reading
 * storageLocation also creates that directory on disk when it is missing.
 */
package app.pdf

import android.content.Context
import java.io.File

class PdfPreferences private constructor(context: Context) {
    private val prefsName = "pdf_preference"
    val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    val fontColorKey = "DefaultFontColor"
    val pageColorKey = "DefaultPageColorTTP"
    val fontFamilyKey = "DefaultFontFamily"
    val defaultFontFamily = "TIMES_ROMAN"
    val fontSizeKey = "DefaultFontSize"
    val compressionKey = "DefaultCompression"
    val pageSizeKey = "DefaultPageSize"
    val imageBorderTextKey = "Image_border_text"
    val scaleTypeKey = "image_scale_type"
    val pageNumberStyleKey = "pref_page_number_style"
    val masterPasswordKey = "master_password"
    val storageLocationKey = "storage_location"
    val imageCacheLocationKey = "image_cache_location"


    val fontColor: Int
        get() = prefs.getInt(fontColorKey, -0x1000000)

    fun setFontColor(fontColor: Int) {
        prefs.edit().putInt(fontColorKey, fontColor).apply()
    }

    val fontFamily: String
        get() = prefs.getString(fontFamilyKey, defaultFontFamily)!!

    fun setFontFamily(fontFamily: String) {
        prefs.edit().putString(fontFamilyKey, fontFamily).apply()
    }

    val fontSize: Int
        get() = prefs.getInt(fontSizeKey, 11)

    fun setFontSize(fontSize: Int) {
        prefs.edit().putInt(fontSizeKey, fontSize).apply()

    }

    val pageColor: Int
        get() = prefs.getInt(pageColorKey, -0x1)

    fun setPageColor(pageColor: Int) {
        prefs.edit().putInt(pageColorKey, pageColor).apply()

    }

    val imageBorderText: Int
        get() = prefs.getInt(imageBorderTextKey, 0)

    fun setImageBorderText(imageBorderText: Int) {
        prefs.edit().putInt(imageBorderTextKey, imageBorderText).apply()
    }

    val scaleType: String
        get() = prefs.getString(scaleTypeKey, "maintain_aspect_ratio")!!

    fun setScaleType(scaleType: String) {
        prefs.edit().putString(scaleTypeKey, scaleType).apply()
    }

    var masterPassword: String
        get() = prefs.getString(masterPasswordKey, "AllDocumentsReader")!!
        set(pwd) {
            prefs.edit().putString(masterPasswordKey, pwd).apply()
        }

    val compression: Int
        get() = prefs.getInt(compressionKey, 30)

    fun setCompression(compression: Int) {
        prefs.edit().putInt(compressionKey, compression).apply()
    }

    val pageSize: String
        get() = prefs.getString(pageSizeKey, "A4")!!

    fun setPageSize(pageSize: String) {
        prefs.edit().putString(pageSizeKey, pageSize).apply()
    }

    /**
     * @return 存储目录，不存在时自动创建
     */
    val storageLocation: String
        get() {
            // With no stored location, this falls back to the app directory from CommonUtils.
            // mkdirs also creates any missing parent directories, and the path string is returned
            // whether or not creation succeeded.
            val s = prefs.getString(storageLocationKey, CommonUtils.getInstance().getAppDirectory())!!
            val file = File(s)
            if (!file.exists()) {
                file.mkdirs()
            }
            return s
        }

    /**
     * This is nullable: an absent key reads as null, and setting null makes putString remove the
     * key.
     */
    var pageNumberStyle: String?
        get() = prefs.getString(pageNumberStyleKey, null)
        set(pageNumberStyle) {
            prefs.edit().putString(pageNumberStyleKey, pageNumberStyle).apply()
        }

    companion object {
        private var instance: PdfPreferences? = null
        /**
         * Keeping the applicationContext means the cached singleton holds no reference to the
         * Activity that first asked for it.
         */
        fun getInstance(context: Context): PdfPreferences {
            if (instance == null) {
                instance = PdfPreferences(context.applicationContext)
            }
            return instance!!
        }
    }
}
