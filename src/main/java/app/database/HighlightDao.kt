package app.database

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garnelia.pdfviewer.common.bean.HighlightBean
import o00O0Oo0.o000O0_2
import o00O0Oo0.o0000Ooo_2
import o0oo0Oo.o000Oo0_2

@Dao
interface HighlightDao {

    @Query("SELECT * from highlight order by id asc")
    fun getAll(): o000Oo0_2<List<HighlightBean>>

    /**
     * Every highlight of one file across all pages, ascending id; findByPage narrows this to one
     * page.
     */
    @Query("SELECT * from highlight where path = :path order by id asc")
    fun findAllByPath(path: String): o000Oo0_2<List<HighlightBean>>

    @Query("DELETE from highlight where path = :path")
    fun deleteByPath(path: String)

    @o0000Ooo_2
    fun insert(bean: HighlightBean)

    @Query("SELECT * from highlight where path = :path and page =:page  order by id asc")
    fun findByPage(path: String, page: Int): o000Oo0_2<List<HighlightBean>>

    /**
     * Clears a single page; deleteByPath clears the file's highlights on every page.
     */
    @Query("DELETE from highlight where path = :path and page = :page")
    fun deleteByPathAndPage(path: String, page: Int)

    /**
     * With REPLACE, a row clashing on a unique key is deleted before the new one is inserted.
     */
    @o000O0_2(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceAll(vararg bean: HighlightBean)

    @o0000Ooo_2
    fun insertAll(vararg bean: HighlightBean)

}
