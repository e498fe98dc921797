package app.database

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garnelia.pdfviewer.common.bean.DocumentBean
import com.garnelia.pdfviewer.common.bean.FileTypeCountSum
import o00O0Oo0.o000O0_2
import o00O0Oo0.o0oO0Ooo_2
import o0oo0Oo.o0000Ooo_2
import o0oo0Oo.o000Oo0_2

@Dao
interface DocumentDao {
    @o00O0Oo0.o0000Ooo_2
    fun insert(bean: DocumentBean)

    @o00O0Oo0.o0000Ooo_2
    fun insertAll(vararg beans: DocumentBean): o0000Ooo_2


    /**
     * With IGNORE, beans clashing on a unique key are skipped and the rest still inserted.
     */
    @o000O0_2(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnoreAll(vararg bean: DocumentBean): o0000Ooo_2

    @o0oO0Ooo_2
    fun update(bean: DocumentBean): Int

    /**
     * Same query as findByTypeLatestUpdated and findByTypeOrderByUpdateTimeDesc.
     */
    @Query("SELECT * from document_files where fileType =:type order by lastUpdateTime desc ")
    fun get(type: Int): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files order by lastUpdateTime desc")
    fun getAll(): o000Oo0_2<List<DocumentBean>>

    /**
     * Same query as getAll.
     */
    @Query("SELECT * from document_files order by lastUpdateTime desc")
    fun findAllOrderByUpdateTimeDesc(): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files order by lastUpdateTime asc")
    fun findAllOrderByUpdateTimeAsc(): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by lastUpdateTime asc ")
    fun findByTypeOrderByUpdateTimeAsc(type: Int): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by lastUpdateTime desc ")
    fun findByTypeLatestUpdated(type: Int): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by lastUpdateTime desc ")
    fun findByTypeOrderByUpdateTimeDesc(type: Int): o000Oo0_2<List<DocumentBean>>

    /**
     * Same query as findAllOrderByUpdateTimeAsc.
     */
    @Query("SELECT * from document_files order by lastUpdateTime asc")
    fun findAllOldestFirst(): o000Oo0_2<List<DocumentBean>>

    /**
     * The keyword is wrapped in % for a substring match, so a % or _ inside it also acts as a
     * wildcard, and an empty keyword matches every non-null name. With no direction given, the
     * order is oldest update first.
     */
    @Query("SELECT * from document_files where fileName LIKE '%' || :keyWords || '%'  order by lastUpdateTime ")
    fun searchByName(keyWords: String): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files where fileName LIKE '%' || :keyWords || '%' and fileType=:type order by lastUpdateTime ")
    fun searchByNameAndType(keyWords: String, type: Int): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files where path = :path")
    fun findByPath(path: String): o000Oo0_2<List<DocumentBean>>

    /**
     * findRecentlyOpened skips rows whose lastOpenTime is 0, so a positive time here is what makes
     * a document appear there.
     */
    @Query("UPDATE document_files SET lastOpenTime = :time WHERE path = :path")
    fun updateLastOpenTime(path: String, time: Long)

    @Query("DELETE FROM document_files WHERE path = :path")
    fun deleteByPath(path: String): o0000Ooo_2

    /**
     * A lastOpenTime of 0 counts as never opened.
     */
    @Query("SELECT * from document_files where lastOpenTime > 0  order by lastOpenTime desc ")
    fun findRecentlyOpened(): o000Oo0_2<List<DocumentBean>>

    /**
     * Only rows with favorite stored as 1, most recently favorited first.
     */
    @Query("SELECT * from document_files where favorite = 1  order by favoriteTime desc ")
    fun findFavorites(): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT count(*) from document_files")
    fun countAll(): o000Oo0_2<Int>

    /**
     * One row per fileType present; a type with no documents gets no row, not a zero count.
     */
    @Query("SELECT fileType, COUNT(*) AS totalCount FROM document_files GROUP BY fileType")
    fun countByFileType(): o000Oo0_2<List<FileTypeCountSum>>

    /**
     * Returns a plain Int, so the count is produced on the calling thread.
     */
    @Query("SELECT count(*) from document_files where path = :path")
    fun countByPath(path: String): Int

    @Query("SELECT count(*) from document_files where fileType =:type")
    fun countByType(type: Int): o000Oo0_2<Int>


    @Query("SELECT * from document_files order by fileName asc")
    fun findAllOrderByNameAsc(): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by fileName asc ")
    fun findByTypeOrderByNameAsc(type: Int): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files order by fileName desc")
    fun findAllOrderByNameDesc(): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by fileName desc ")
    fun findByTypeOrderByNameDesc(type: Int): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files order by length asc")
    fun findAllOrderByLengthAsc(): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by length asc ")
    fun findByTypeOrderByLengthAsc(type: Int): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files order by length desc")
    fun findAllOrderByLengthDesc(): o000Oo0_2<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by length desc ")
    fun findByTypeOrderByLengthDesc(type: Int): o000Oo0_2<List<DocumentBean>>

    // columnType: 1 = file name, 2 = size, anything else = update time
    fun findAllSortedByColumn(columnType: Int, desc: Boolean): o000Oo0_2<List<DocumentBean>> {
        return when (columnType) {
            1 -> {
                if (desc) findAllOrderByNameDesc() else findAllOrderByNameAsc()
            }

            2 -> {
                if (desc) findAllOrderByLengthDesc() else findAllOrderByLengthAsc()
            }

            else -> {
                // Descending by update time reuses getAll, which has that exact ordering.
                if (desc) getAll() else findAllOrderByUpdateTimeAsc()
            }
        }
    }

    // columnType: 1 = file name, 2 = size, 3 = update time
    fun findByTypeSortedByColumn(
        columnType: Int,
        type: Int,
        desc: Boolean
    ): o000Oo0_2<List<DocumentBean>> {
        // Column types other than 1 to 3 fall back to newest update first in both branches.
        return when (columnType) {
            1 -> if (desc) findByTypeOrderByNameDesc(type) else findByTypeOrderByNameAsc(
                type
            )

            2 -> if (desc) findByTypeOrderByLengthDesc(type) else findByTypeOrderByLengthAsc(
                type
            )

            3 -> if (desc) findByTypeOrderByUpdateTimeDesc(type) else findByTypeOrderByUpdateTimeAsc(
                type
            )

            else -> if (desc) get(type) else findByTypeLatestUpdated(type)
        }
    }
}
