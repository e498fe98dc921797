/*
 * Room DAO for the recent_files table, with blocking writes and path lookups and Flowable
 * listings. getAll orders rows by lastOpenTime, while get(type) orders them by lastUpdateTime.
 */
package app.database

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garnelia.pdfviewer.common.bean.RecentFileBean
import androidx.room.Insert
import androidx.room.Delete
import androidx.room.Update
import io.reactivex.Flowable

@Dao
interface RecentFileDao {

    /**
     * Uses the default abort strategy, so a duplicate key throws instead of replacing the row;
     * insertOrReplaceAll overwrites.
     */
    @Insert
    fun insert(bean: RecentFileBean)

    @Query("SELECT * from recent_files where fileType =:type order by lastUpdateTime desc ")
    fun get(type: Int): Flowable<List<RecentFileBean>>

    @Query("SELECT * from recent_files order by lastOpenTime desc")
    fun getAll(): Flowable<List<RecentFileBean>>

    /**
     * Runs synchronously and yields an empty list when no row has this path.
     */
    @Query("SELECT * from recent_files where path = :path")
    fun findByPath(path: String): List<RecentFileBean>

    @Query("DELETE from recent_files where path =:path")
    fun deleteByPath(path: String)


    @Insert
    fun insertAll(vararg beans: RecentFileBean)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceAll(vararg bean: RecentFileBean)


    @Update
    fun update(bean: RecentFileBean)


}
