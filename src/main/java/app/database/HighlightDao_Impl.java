/*
 * Maps HighlightBean objects to and from the highlight table. Two adapters bind a bean's fields
 * into the insert and delete-by-id statements, and two shared statements delete by path or by path
 * and page. The three finders bind their arguments into a RoomSQLiteQuery and hand it to query(),
 * which wraps it in a Flowable.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnelia.pdfviewer.common.bean.HighlightBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the `highlight` table, written the way DocumentDaoImpl is (Room's annotation
 * processor is not run in this build). Writes are synchronous and each runs in its own
 * transaction; reads are Flowables that query again whenever the table changes.
 */
public final class HighlightDao_Impl implements HighlightDao {
    /**
     * The adapters and shared statements are built on this same database, so their writes run
     * inside the transactions begun on it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<HighlightBean> __insertionAdapterOfHighlightBean;
    public final EntityDeletionOrUpdateAdapter<HighlightBean> __deletionAdapterOfHighlightBean;
    /**
     * Reused across calls; every use is bracketed by acquire() and release() in the methods below.
     */
    public final SharedSQLiteStatement deleteByPathStatement;
    public final SharedSQLiteStatement deleteByPathAndPageStatement;

    public HighlightDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfHighlightBean = new EntityInsertionAdapter<HighlightBean>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is stored as NULL, so SQLite assigns the next id.
                return "INSERT OR REPLACE INTO `highlight` (`id`,`path`,`page`,`content`,`color`,`type`,`startX`,`startY`,`endX`,`endY`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HighlightBean value) {
                // Any non-zero id is bound as is, so under OR REPLACE saving a bean that already
                // has an id writes under that same id.
                stmt.bindLong(1, value.getId());
                // Nullable text is bound with bindNull, since bindString rejects a null value.
                if (value.getPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPath());
                }
                stmt.bindLong(3, value.getPage());
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                stmt.bindLong(5, value.getColor());
                stmt.bindLong(6, value.getType());
                // Coordinates go in as doubles and come back through getFloat in query(); a float
                // widened to double narrows back to the same float.
                stmt.bindDouble(7, value.getStartX());
                stmt.bindDouble(8, value.getStartY());
                stmt.bindDouble(9, value.getEndX());
                stmt.bindDouble(10, value.getEndY());
            }
        };
        this.__deletionAdapterOfHighlightBean = new EntityDeletionOrUpdateAdapter<HighlightBean>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `highlight` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HighlightBean value) {
                // Only the id is bound; the bean's other fields play no part in which row is
                // deleted.
                stmt.bindLong(1, value.getId());
            }
        };
        this.deleteByPathStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from highlight where path = ?";
            }
        };
        this.deleteByPathAndPageStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from highlight where path = ? and page = ?";
            }
        };
    }

    @Override
    public void delete(final HighlightBean bean) {
        // Fails fast when called inside one of Room's suspending transactions, before any
        // transaction is begun here.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__deletionAdapterOfHighlightBean.handle(bean);
            // Without this call endTransaction rolls back; an exception from handle skips it, so
            // the delete is undone.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll(final HighlightBean... beans) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All deletes share one transaction, so one failure keeps none of them; with no beans
            // an empty transaction commits.
            this.__deletionAdapterOfHighlightBean.handleMultiple(beans);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertOrReplaceAll(final HighlightBean... beans) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The array form of insert returns no row ids, so a bean saved with id 0 still holds 0
            // afterwards.
            this.__insertionAdapterOfHighlightBean.insert(beans);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByPath(final String path) {
        this.database.assertNotSuspendingTransaction();
        // Binding happens before the transaction, and release sits in the finally block, so the
        // statement is returned even when the update throws.
        SupportSQLiteStatement _stmt = this.deleteByPathStatement.acquire();
        // In SQL, path = NULL is never true, so a null path deletes no rows.
        if (path == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, path);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByPathStatement.release(_stmt);
        }
    }

    @Override
    public void deleteByPathAndPage(final String path, final int page) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByPathAndPageStatement.acquire();
        if (path == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, path);
        }
        _stmt.bindLong(2, page);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByPathAndPageStatement.release(_stmt);
        }
    }

    @Override
    public Flowable<List<HighlightBean>> getAll() {
        // The second argument of acquire is the number of placeholders to bind: 0 here, 1 and 2 in
        // the finders.
        return query(RoomSQLiteQuery.acquire("SELECT * from highlight order by id asc", 0));
    }

    @Override
    public Flowable<List<HighlightBean>> findAllByPath(final String path) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from highlight where path = ? order by id asc", 1);
        // As with deleteByPath, a null path matches no row, so the Flowable emits empty lists.
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        return query(_statement);
    }

    @Override
    public Flowable<List<HighlightBean>> findByPage(final String path, final int page) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from highlight where path = ? and page =?  order by id asc", 2);
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        _statement.bindLong(2, page);
        return query(_statement);
    }

    /** The highlights the bound statement selects, read again whenever the table changes. */
    private Flowable<List<HighlightBean>> query(final RoomSQLiteQuery _statement) {
        // call() runs once per emission, re-executing the same bound _statement, which therefore
        // has to outlive every run.
        Callable<List<HighlightBean>> callable = new Callable<List<HighlightBean>>() {
            @Override
            public List<HighlightBean> call() throws Exception {
                ArrayList<HighlightBean> arrayList;
                Cursor _cursor = DBUtil.query(HighlightDao_Impl.this.database, _statement, false, null);
                try {
                    // Columns are looked up by name on each run, so their order in SELECT * does
                    // not matter; a missing column throws.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfStartX = CursorUtil.getColumnIndexOrThrow(_cursor, "startX");
                    int _cursorIndexOfStartY = CursorUtil.getColumnIndexOrThrow(_cursor, "startY");
                    int _cursorIndexOfEndX = CursorUtil.getColumnIndexOrThrow(_cursor, "endX");
                    int _cursorIndexOfEndY = CursorUtil.getColumnIndexOrThrow(_cursor, "endY");
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Arguments follow the INSERT column order: id, path, page, content,
                        // color, type, then the four coordinates; only path and content may be
                        // null.
                        arrayList.add(new HighlightBean(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.getInt(_cursorIndexOfPage), _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent), _cursor.getInt(_cursorIndexOfColor), _cursor.getInt(_cursorIndexOfType), _cursor.getFloat(_cursorIndexOfStartX), _cursor.getFloat(_cursorIndexOfStartY), _cursor.getFloat(_cursorIndexOfEndX), _cursor.getFloat(_cursorIndexOfEndY)));
                    }
                    return arrayList;
                } finally {
                    // The cursor closes after each run, even on error, while the statement stays
                    // bound for the next one.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement is released only when the callable itself is collected, since any
                // later re-query still needs it.
                _statement.release();
            }
        };
        // false runs each query outside a transaction; the table list names what Room watches to
        // trigger a re-query.
        return RxRoom.createFlowable(this.database, false, new String[]{"highlight"}, callable);
    }

    public static List<Class<?>> getRequiredConverters() {
        // Empty, since every column maps to a primitive or a String.
        return Collections.emptyList();
    }
}
