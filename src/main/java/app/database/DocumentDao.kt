/*
 * Room DAO over the document_files table, offering inserts, deletes, updates, path lookups, counts
 * and many sorted listings. Methods returning Flowable emit the current rows and emit again
 * whenever the table changes, as Room does with RxJava. Completable methods run only when
 * subscribed, and the rest run synchronously on the calling thread. findSortedByColumn and
 * findByTypeSorted choose one of the fixed-order queries from a column code and a direction, since
 * SQL cannot bind an ORDER BY direction as a parameter.
 */
package app.database

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garnelia.pdfviewer.common.bean.DocumentBean
import com.garnelia.pdfviewer.common.bean.FileTypeCountSum
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface DocumentDao {
    @Delete
    fun delete(bean: DocumentBean)

    @Delete
    fun deleteAll(vararg beans: DocumentBean): Completable


    /**
     * IGNORE skips any bean whose primary or unique key already exists instead of failing the
     * whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnoreAll(vararg bean: DocumentBean): Completable

    /**
     * Returns the number of rows matched by the bean's primary key, which is 0 when the bean is
     * not stored.
     */
    @Update
    fun update(bean: DocumentBean): Int

    @Query("SELECT * from document_files where fileType =:type order by lastUpdateTime desc ")
    fun get(type: Int): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files order by lastUpdateTime desc")
    fun getAll(): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files order by lastUpdateTime desc")
    fun findAllOrderByUpdateTimeDesc(): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files order by lastUpdateTime asc")
    fun findAllOrderByUpdateTimeAsc(): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by lastUpdateTime asc ")
    fun findByTypeOrderByUpdateTimeAsc(type: Int): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by lastUpdateTime desc ")
    fun findByTypeLatestUpdated(type: Int): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by lastUpdateTime desc ")
    fun findByTypeOrderByUpdateTimeDesc(type: Int): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files order by lastUpdateTime asc")
    fun findAllEarliestUpdated(): Flowable<List<DocumentBean>>

    /**
     * The keyword is wrapped in % wildcards, so it matches anywhere in fileName. Any % or _ inside
     * keyWords also acts as a wildcard, and SQLite's LIKE ignores ASCII case. Results come oldest
     * update first because ORDER BY defaults to ascending.
     */
    @Query("SELECT * from document_files where fileName LIKE '%' || :keyWords || '%'  order by lastUpdateTime ")
    fun searchByName(keyWords: String): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files where fileName LIKE '%' || :keyWords || '%' and fileType=:type order by lastUpdateTime ")
    fun searchByNameAndType(keyWords: String, type: Int): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files where path = :path")
    fun findByPath(path: String): Flowable<List<DocumentBean>>

    /**
     * Changes only the lastOpenTime column and leaves the other fields of the row as they are. A
     * positive time here is what makes the row appear in findRecentlyOpened.
     */
    @Query("UPDATE document_files SET lastOpenTime = :time WHERE path = :path")
    fun updateLastOpenTime(path: String, time: Long)

    @Query("DELETE FROM document_files WHERE path = :path")
    fun deleteByPath(path: String): Completable

    /**
     * A lastOpenTime of 0 or less marks a document that was never opened, so it is left out.
     */
    @Query("SELECT * from document_files where lastOpenTime > 0  order by lastOpenTime desc ")
    fun findRecentlyOpened(): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files where favorite = 1  order by favoriteTime desc ")
    fun findFavorites(): Flowable<List<DocumentBean>>

    @Query("SELECT count(*) from document_files")
    fun countAll(): Flowable<Int>

    /**
     * Each row gives one fileType with its totalCount, mapped by column name onto
     * FileTypeCountSum. Types with no documents produce no row.
     */
    @Query("SELECT fileType, COUNT(*) AS totalCount FROM document_files GROUP BY fileType")
    fun countByFileType(): Flowable<List<FileTypeCountSum>>

    /**
     * This is a blocking count returned as a plain Int, so it runs on the calling thread rather
     * than through Rx.
     */
    @Query("SELECT count(*) from document_files where path = :path")
    fun countByPath(path: String): Int

    @Query("SELECT count(*) from document_files where fileType =:type")
    fun countByType(type: Int): Flowable<Int>


    @Query("SELECT * from document_files order by fileName asc")
    fun findAllOrderByNameAsc(): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by fileName asc ")
    fun findByTypeOrderByNameAsc(type: Int): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files order by fileName desc")
    fun findAllOrderByNameDesc(): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by fileName desc ")
    fun findByTypeOrderByNameDesc(type: Int): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files order by length asc")
    fun findAllOrderByLengthAsc(): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by length asc ")
    fun findByTypeOrderByLengthAsc(type: Int): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files order by length desc")
    fun findAllOrderByLengthDesc(): Flowable<List<DocumentBean>>

    @Query("SELECT * from document_files where fileType =:type order by length desc ")
    fun findByTypeOrderByLengthDesc(type: Int): Flowable<List<DocumentBean>>

    // columnType: 1 = file name, 2 = size, anything else = update time
    fun findSortedByColumn(columnType: Int, desc: Boolean): Flowable<List<DocumentBean>> {
        // Example: columnType 2 with desc true returns findAllOrderByLengthDesc, largest files
        // first. columnType 0 with desc false falls to the update-time branch and returns the
        // oldest updates first.
        return when (columnType) {
            1 -> {
                if (desc) findAllOrderByNameDesc() else findAllOrderByNameAsc()
            }

            2 -> {
                if (desc) findAllOrderByLengthDesc() else findAllOrderByLengthAsc()
            }

            else -> {
                if (desc) getAll() else findAllOrderByUpdateTimeAsc()
            }
        }
    }

    // columnType: 1 = file name, 2 = size, 3 = update time
    fun findByTypeSorted(
        columnType: Int,
        type: Int,
        desc: Boolean
    ): Flowable<List<DocumentBean>> {
        // Example: columnType 1, type 3 and desc false return findByTypeOrderByNameAsc(3), which
        // gives the rows of type 3 in ascending fileName order.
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
