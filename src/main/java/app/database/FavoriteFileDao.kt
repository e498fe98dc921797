/*
 * Room DAO for the favorite_files table. It offers Flowable listings by type or overall, newest
 * lastUpdateTime first, plus blocking inserts, updates, path lookups and deletes by path.
 */
package app.database

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garnelia.pdfviewer.common.bean.FavoriteFileBean
import androidx.room.Insert
import androidx.room.Delete
import androidx.room.Update
import io.reactivex.Flowable

@Dao
interface FavoriteFileDao {

    /**
     * Uses the default abort strategy, so inserting a bean whose key already exists throws;
     * insertOrReplaceAll overwrites instead.
     */
    @Insert
    fun insert(bean: FavoriteFileBean)

    @Query("SELECT * from favorite_files where fileType =:type order by lastUpdateTime desc ")
    fun get(type: Int): Flowable<List<FavoriteFileBean>>

    @Query("SELECT * from favorite_files order by lastUpdateTime desc")
    fun getAll(): Flowable<List<FavoriteFileBean>>

    @Query("DELETE from favorite_files where path =:path")
    fun deleteByPath(path: String)


    @Insert
    fun insertAll(vararg beans: FavoriteFileBean)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceAll(vararg bean: FavoriteFileBean)

    @Query("SELECT * from favorite_files where path = :path")
    fun findByPath(path: String):  List<FavoriteFileBean>

    @Update
    fun update(bean: FavoriteFileBean)


}
