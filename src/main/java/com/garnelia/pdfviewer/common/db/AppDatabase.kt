/*
 * Room database holding the document and highlight entities at schema version 1, with no exported
 * schema, and exposing one DAO for each; Room generates the implementation.
 */
package com.garnelia.pdfviewer.common.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.DocumentDao
import app.database.HighlightDao
import com.garnelia.pdfviewer.common.bean.DocumentBean
import com.garnelia.pdfviewer.common.bean.HighlightBean

@Database(entities = [DocumentBean::class, HighlightBean::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun documentDao(): DocumentDao

    abstract fun highlightDao(): HighlightDao
}
