/*
 * Lazily builds and caches one Room AppDatabase stored in "office3.db", shared through instance.
 * setContext must be called first, because the database getter dereferences appContext with !! and
 * throws if it is null.
 */
package app.database

import android.content.Context
import androidx.room.Room
import com.garnelia.pdfviewer.common.db.AppDatabase

class DatabaseHolder {

    private var cachedDatabase: AppDatabase? = null
    var appContext: Context? = null

    fun setContext(context: Context) {
        this.appContext = context.applicationContext
    }


    val database: AppDatabase
        get() {
            if (cachedDatabase == null) {
                val context = appContext!!.applicationContext
                cachedDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "office3.db")
                    .build()
            }
            return cachedDatabase!!
        }


    companion object {
        val instance = DatabaseHolder()
    }

}
