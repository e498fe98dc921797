package app.database

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garnelia.pdfviewer.common.bean.RecentFileBean
import o00O0Oo0.o000O0_2
import o00O0Oo0.o0000Ooo_2
import o00O0Oo0.o0oO0Ooo_2
import o0oo0Oo.o000Oo0_2

@Dao
interface RecentFileDao {

    @o0000Ooo_2
    fun insert(bean: RecentFileBean)

    /**
     * Newest update first within one type; getAll orders by last open time instead.
     */
    @Query("SELECT * from recent_files where fileType =:type order by lastUpdateTime desc ")
    fun get(type: Int): o000Oo0_2<List<RecentFileBean>>

    @Query("SELECT * from recent_files order by lastOpenTime desc")
    fun getAll(): o000Oo0_2<List<RecentFileBean>>

    /**
     * Empty list when the path is not stored.
     */
    @Query("SELECT * from recent_files where path = :path")
    fun findByPath(path: String): List<RecentFileBean>

    @Query("DELETE from recent_files where path =:path")
    fun deleteByPath(path: String)


    @o0000Ooo_2
    fun insertAll(vararg beans: RecentFileBean)


    /**
     * With REPLACE, a row clashing on a unique key is deleted and the new one inserted.
     */
    @o000O0_2(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceAll(vararg bean: RecentFileBean)


    @o0oO0Ooo_2
    fun update(bean: RecentFileBean)


}
