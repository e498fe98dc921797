package app.database

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garnelia.pdfviewer.common.bean.FavoriteFileBean
import o00O0Oo0.o000O0_2
import o00O0Oo0.o0000Ooo_2
import o00O0Oo0.o0oO0Ooo_2
import o0oo0Oo.o000Oo0_2

@Dao
interface FavoriteFileDao {

    @o0000Ooo_2
    fun insert(bean: FavoriteFileBean)

    @Query("SELECT * from favorite_files where fileType =:type order by lastUpdateTime desc ")
    fun get(type: Int): o000Oo0_2<List<FavoriteFileBean>>

    /**
     * Ordered by update time, unlike RecentFileDao.getAll, which uses open time.
     */
    @Query("SELECT * from favorite_files order by lastUpdateTime desc")
    fun getAll(): o000Oo0_2<List<FavoriteFileBean>>

    @Query("DELETE from favorite_files where path =:path")
    fun deleteByPath(path: String)


    @o0000Ooo_2
    fun insertAll(vararg beans: FavoriteFileBean)


    /**
     * With REPLACE, a clashing row is deleted and the new one inserted.
     */
    @o000O0_2(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceAll(vararg bean: FavoriteFileBean)

    /**
     * Empty list when the path is not stored.
     */
    @Query("SELECT * from favorite_files where path = :path")
    fun findByPath(path: String):  List<FavoriteFileBean>

    @o0oO0Ooo_2
    fun update(bean: FavoriteFileBean)


}
