/*
 * Room DAO that stores highlights per document path and page, and every listing query returns them
 * in ascending id order. Deletes can target a whole document, a single page of one document, or
 * specific beans.
 */
package app.database

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garnelia.pdfviewer.common.bean.HighlightBean
import androidx.room.Insert
import androidx.room.Delete
import io.reactivex.Flowable

@Dao
interface HighlightDao {

    @Query("SELECT * from highlight order by id asc")
    fun getAll(): Flowable<List<HighlightBean>>

    @Query("SELECT * from highlight where path = :path order by id asc")
    fun findAllByPath(path: String): Flowable<List<HighlightBean>>

    @Query("DELETE from highlight where path = :path")
    fun deleteByPath(path: String)

    @Delete
    fun delete(bean: HighlightBean)

    @Query("SELECT * from highlight where path = :path and page =:page  order by id asc")
    fun findByPage(path: String, page: Int): Flowable<List<HighlightBean>>

    @Query("DELETE from highlight where path = :path and page = :page")
    fun deleteByPathAndPage(path: String, page: Int)

    /**
     * REPLACE overwrites a stored highlight with the same primary key, so saving edited beans
     * updates them in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceAll(vararg bean: HighlightBean)

    @Delete
    fun deleteAll(vararg bean: HighlightBean)

}
