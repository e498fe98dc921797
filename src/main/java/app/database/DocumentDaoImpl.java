/*
 * Maps DocumentBean objects to rows of the document_files SQLite table through Room, covering
 * inserts, updates, deletes, counts and many filtered or ordered listings. Writes use adapters or
 * shared statements built in the constructor, and each write runs inside a begin, mark-successful,
 * end transaction, so a statement that throws leaves the table as it was. Reads wrap a pooled
 * RoomSQLiteQuery in a Callable and pass it to RxRoom, so each returned Flowable runs the query on
 * subscription and again whenever document_files changes, including changes made by this class's
 * own write methods. The twelve columns appear in one fixed order in the INSERT, the UPDATE and
 * every DocumentBean constructor call, and that order must stay aligned in all of them when a
 * column is added or moved.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.garnelia.pdfviewer.common.bean.DocumentBean;
import com.garnelia.pdfviewer.common.bean.FileTypeCountSum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * All adapters and shared statements are bound to the single RoomDatabase given to the
 * constructor, so a transaction opened on that database covers whichever statement runs inside it.
 */
public final class DocumentDaoImpl implements DocumentDao {
    /**
     * Every read, write and transaction in this class goes through this instance, and the RxRoom
     * flowables watch its invalidation tracker for changes to document_files.
     */
    public final RoomDatabase database;
    /**
     * Binds and runs the INSERT OR IGNORE statement for each bean passed in; within this class
     * only insertIgnoreAll uses it.
     */
    public final EntityInsertionAdapter<DocumentBean> __insertionAdapterOfDocumentBean;
    /**
     * Deletes rows matched on path alone; delete uses it for one bean and deleteAll for an array
     * of beans.
     */
    public final EntityDeletionOrUpdateAdapter<DocumentBean> __deletionAdapterOfDocumentBean;
    /**
     * Rewrites all twelve columns of the rows whose path equals the bean's path; update is its
     * only user here.
     */
    public final EntityDeletionOrUpdateAdapter<DocumentBean> __updateAdapterOfDocumentBean;
    /**
     * Compiled DELETE keyed by a raw path string, so deleteByPath can remove rows without building
     * a DocumentBean first.
     */
    public final SharedSQLiteStatement deleteByPathStatement;
    /**
     * Compiled UPDATE that writes lastOpenTime only, so the other eleven columns of the matched
     * row keep their stored values.
     */
    public final SharedSQLiteStatement updateLastOpenTimeStatement;

    /**
     * No SQL is compiled or executed while constructing; each holder below builds its statement
     * from createQuery when it is first used, so this object can be created cheaply alongside the
     * database.
     */
    public DocumentDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfDocumentBean = new EntityInsertionAdapter<DocumentBean>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a bean whose row would break a table constraint,
                // such as a duplicate of an existing unique value, instead of throwing; a
                // conflicting bean therefore leaves the stored row with its old values, including
                // favorite, page and lastOpenTime.
                return "INSERT OR IGNORE INTO `document_files` (`icon`,`path`,`parentFile`,`fileName`,`length`,`lastUpdateTime`,`fileType`,`favorite`,`favoriteTime`,`lastOpenTime`,`page`,`colorFilter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }


            // Placeholders are 1-based and follow the column list in the INSERT above. The three
            // text columns bind NULL for a null getter because bindString does not accept null;
            // every numeric getter is bound as a long. For a bean with path "/a.pdf" and page 3,
            // index 2 receives "/a.pdf" and index 11 receives 3.
            @Override
            public void bind(SupportSQLiteStatement stmt, DocumentBean value) {
                stmt.bindLong(1, value.getIcon());
                if (value.getPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPath());
                }
                if (value.getParentFile() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getParentFile());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileName());
                }
                // Length, times, flags and page values are widened to long for binding; SQLite
                // stores them as integers, and reads convert them back with getInt or getLong.
                stmt.bindLong(5, value.getLength());
                stmt.bindLong(6, value.getLastUpdateTime());
                stmt.bindLong(7, value.getFileType());
                stmt.bindLong(8, value.getFavorite());
                stmt.bindLong(9, value.getFavoriteTime());
                stmt.bindLong(10, value.getLastOpenTime());
                stmt.bindLong(11, value.getPage());
                stmt.bindLong(12, value.getColorFilter());
            }
        };
        this.__deletionAdapterOfDocumentBean = new EntityDeletionOrUpdateAdapter<DocumentBean>(__db) {
            @Override
            public String createQuery() {
                // The match uses path only, so two beans with the same path but different other
                // fields delete the same row.
                return "DELETE FROM `document_files` WHERE `path` = ?";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, DocumentBean value) {
                // A null path binds NULL, and because path = NULL is never true in SQL, deleting
                // such a bean removes nothing and raises no error.
                if (value.getPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPath());
                }
            }
        };
        this.__updateAdapterOfDocumentBean = new EntityDeletionOrUpdateAdapter<DocumentBean>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo just this statement. Path
                // is both written at index 2 and matched at index 13 with the same value, so this
                // statement can't move a row to a new path: a bean with a new path rewrites
                // whatever row already holds that path, or no row at all.
                return "UPDATE OR ABORT `document_files` SET `icon` = ?,`path` = ?,`parentFile` = ?,`fileName` = ?,`length` = ?,`lastUpdateTime` = ?,`fileType` = ?,`favorite` = ?,`favoriteTime` = ?,`lastOpenTime` = ?,`page` = ?,`colorFilter` = ? WHERE `path` = ?";
            }


            // Indexes 1 to 12 mirror the insert binding column for column; index 13 fills the
            // WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement stmt, DocumentBean value) {
                stmt.bindLong(1, value.getIcon());
                if (value.getPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPath());
                }
                if (value.getParentFile() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getParentFile());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileName());
                }
                stmt.bindLong(5, value.getLength());
                stmt.bindLong(6, value.getLastUpdateTime());
                stmt.bindLong(7, value.getFileType());
                stmt.bindLong(8, value.getFavorite());
                stmt.bindLong(9, value.getFavoriteTime());
                stmt.bindLong(10, value.getLastOpenTime());
                stmt.bindLong(11, value.getPage());
                stmt.bindLong(12, value.getColorFilter());
                // The WHERE path is bound from the same getter as index 2; a null path binds NULL
                // here, which matches no row, so update returns 0 for such a bean.
                if (value.getPath() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPath());
                }
            }
        };
        this.deleteByPathStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row whose path equals the bound string; the caller supplies the
                // path directly rather than through a bean.
                return "DELETE FROM document_files WHERE path = ?";
            }
        };
        this.updateLastOpenTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Index 1 is the new lastOpenTime value and index 2 is the path to match; no other
                // column is touched.
                return "UPDATE document_files SET lastOpenTime = ? WHERE path = ?";
            }
        };
    }

    /**
     * Blocking delete of the row matching the bean's path, run in its own transaction on the
     * caller's thread. If the statement throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the change back. No count is returned, so deleting a path that is not
     * stored completes silently.
     */
    @Override
    public void delete(final DocumentBean documentBean) {
        // Room's guard against running this blocking call while a coroutine-based transaction is
        // active; it throws instead of letting the write run outside that transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the bean's path into the shared DELETE and executes it once.
            this.__deletionAdapterOfDocumentBean.handle(documentBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns how many rows were rewritten: the count of rows whose path equals the bean's path,
     * or 0 when none matched and nothing changed, which lets callers detect a missing row without
     * a separate lookup.
     */
    @Override
    public int update(final DocumentBean documentBean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle runs the UPDATE and returns executeUpdateDelete's affected-row count; that
            // value becomes the method's result once the transaction commits.
            int result = this.__updateAdapterOfDocumentBean.handle(documentBean) + 0;
            this.database.setTransactionSuccessful();
            // Returning from inside try still runs the finally block, so the transaction is ended
            // and committed before the count reaches the caller.
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deferred batch delete: nothing runs until the Completable is subscribed, and each new
     * subscription repeats the deletes. All beans share one transaction, so if any delete throws
     * none are kept and the Completable signals the error; an empty array opens and commits an
     * empty transaction and completes normally.
     */
    @Override
    public Completable deleteAll(final DocumentBean... documentBeans) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Room's beginTransaction rejects the main thread unless the database allows
                // main-thread queries, so subscribers need to run this on a background scheduler.
                DocumentDaoImpl.this.database.beginTransaction();
                try {
                    // handleMultiple binds and executes the shared DELETE once per bean, in array
                    // order, using the path of each.
                    DocumentDaoImpl.this.__deletionAdapterOfDocumentBean.handleMultiple(documentBeans);
                    DocumentDaoImpl.this.database.setTransactionSuccessful();
                    // Completable.fromCallable discards the returned value; null only marks that
                    // the work finished.
                    return null;
                } finally {
                    DocumentDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    /**
     * Deferred batch insert inside one transaction. Beans that conflict with a table constraint
     * are skipped by OR IGNORE rather than failing the batch, so the Completable can complete even
     * when none of the beans produced a new row. Each subscription runs the inserts again.
     */
    @Override
    public Completable insertIgnoreAll(final DocumentBean... documentBeans) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                DocumentDaoImpl.this.database.beginTransaction();
                try {
                    // insert binds and executes the shared INSERT once per bean in array order; a
                    // bean that throws for a reason other than an ignored conflict aborts the
                    // whole batch through the rollback below.
                    DocumentDaoImpl.this.__insertionAdapterOfDocumentBean.insert(documentBeans);
                    DocumentDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    DocumentDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    /**
     * Deferred delete of every row with the given path; a null path binds NULL and so deletes
     * nothing. Each subscription acquires the statement, binds the same path again and repeats the
     * delete.
     */
    @Override
    public Completable deleteByPath(final String path) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // acquire hands back the shared compiled statement, or a separate one if another
                // caller is using it at the moment; it must be released afterwards so later calls
                // can reuse it.
                SupportSQLiteStatement _stmt = DocumentDaoImpl.this.deleteByPathStatement.acquire();
                String str = path;
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                // The transaction starts after binding; binding only sets values on the statement
                // and does not touch the table.
                DocumentDaoImpl.this.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, but this method
                    // discards it, so callers can't tell whether a row existed.
                    _stmt.executeUpdateDelete();
                    DocumentDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    DocumentDaoImpl.this.database.endTransaction();
                    // Released last, after the transaction has ended, whether the delete succeeded
                    // or threw.
                    DocumentDaoImpl.this.deleteByPathStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Blocking single-column update run immediately on the calling thread, unlike the Completable
     * methods. Because it writes document_files, flowables such as findRecentlyOpened re-query
     * after it commits: calling it with a path and time 5 moves that row into findRecentlyOpened's
     * result and ranks it by 5 against the others.
     */
    @Override
    public void updateLastOpenTime(final String path, final long time) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and given back in
        // finally, after the transaction ends.
        SupportSQLiteStatement _stmt = this.updateLastOpenTimeStatement.acquire();
        // Index 1 is the SET value and index 2 the WHERE value; exchanging the two indexes would
        // try to match path against the time and store the path text as lastOpenTime.
        _stmt.bindLong(1, time);
        if (path == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, path);
        }
        this.database.beginTransaction();
        try {
            // The affected-row count is ignored; a path with no stored row commits a transaction
            // that changed nothing.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateLastOpenTimeStatement.release(_stmt);
        }
    }

    /**
     * Emits every row with the largest lastUpdateTime first, then emits again whenever
     * document_files changes. The callable owns one pooled query, acquired when getAll is called
     * and held for as long as the callable lives, because the Flowable may call it many times.
     */
    @Override
    public Flowable<List<DocumentBean>> getAll() {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            // Kept as a field rather than a local so every rerun of call() reuses the same
            // acquired query instead of acquiring a new one each time the table changes.
            RoomSQLiteQuery _statement;

            {
                // The argument count is 0 because the SQL has no placeholders; the query is
                // acquired when getAll runs, not when the Flowable is subscribed.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files order by lastUpdateTime desc", 0);
            }

            // Reads the whole result into a new list on each run, so each emission is a separate
            // list object built from the table as it stands at that moment.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                // With the copy flag false the live cursor is read directly, and the null argument
                // means no cancellation signal, so a long read runs to completion.
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, before the row loop; if a
                    // column is missing from the result, getColumnIndexOrThrow throws
                    // IllegalArgumentException rather than letting a field be read from the wrong
                    // position.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // Pre-sized to the cursor's row count; an empty table produces an empty list,
                    // never null.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Arguments follow the constructor's field order. Only path, parentFile
                        // and fileName are checked with isNull and may come back null; the other
                        // nine columns are read directly with getInt or getLong.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or a row
                    // conversion throws.
                    _cursor.close();
                }
            }

            // Returns the query to Room's pool only when the callable is garbage-collected;
            // releasing it after each call() would break the next rerun triggered by a table
            // change.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // false means the query is not wrapped in a transaction; the table array names
        // document_files as the table whose invalidation makes RxRoom run the callable again and
        // emit the new list.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Emits all rows ordered by fileName from A to Z under SQLite's default binary collation, so
     * uppercase letters sort before lowercase: "Zeta.pdf" comes before "alpha.pdf". Rows with a
     * NULL fileName sort first, because SQLite treats NULL as smaller than any text.
     */
    @Override
    public Flowable<List<DocumentBean>> findAllOrderByNameAsc() {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            // Held for the callable's lifetime so each change-triggered rerun reuses the same
            // acquired query.
            RoomSQLiteQuery _statement;

            {
                // No placeholders, so the argument count is 0 and nothing needs binding before the
                // first run.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files order by fileName asc", 0);
            }

            // Builds a fresh list on every emission; the mapping matches getAll's, only the row
            // order differs.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // Lookups by name keep the mapping independent of the table's physical column
                    // order, which SELECT * returns as declared.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // Sized from getCount; zero rows give an empty list.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Text columns keep null when stored as NULL; numeric columns are read as
                        // int or long in the constructor's order.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Closed on every path out of call(), including exceptions.
                    _cursor.close();
                }
            }

            // Releases the pooled query only once this callable is unreachable, since the Flowable
            // may invoke call() again after any table change.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // RxRoom re-runs the callable after each write to document_files and emits the newly
        // sorted list.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Same rows as findAllOrderByNameAsc in reverse: "alpha.pdf" comes before "Zeta.pdf" under
     * binary collation, and rows with a NULL fileName come last.
     */
    @Override
    public Flowable<List<DocumentBean>> findAllOrderByNameDesc() {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // Only the sort direction differs from the ascending name query; there are no
                // parameters to bind.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files order by fileName desc", 0);
            }

            // Each run creates a new list, so a subscriber holding an earlier emission is not
            // affected by later ones.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // Index lookups happen before reading any row; a renamed column would throw
                    // here on the first run.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // An empty table yields an empty list rather than null.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // path, parentFile and fileName may be null; every other field is read as
                        // a number.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // The finally block releases the cursor whether the loop finishes or throws.
                    _cursor.close();
                }
            }

            // Tied to garbage collection of the callable because call() can run many times during
            // the Flowable's life.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Emits on subscription and again each time document_files is invalidated.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Emits all rows ordered by length from largest to smallest; stored lengths 300, 5 and 120
     * emit in the order 300, 120, 5. Rows with equal lengths have no guaranteed relative order
     * because only one sort key is given.
     */
    @Override
    public Flowable<List<DocumentBean>> findAllOrderByLengthDesc() {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // Sorts numerically on the length column; no parameters are bound.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files order by length desc", 0);
            }

            // Rebuilds the whole list on each run rather than patching the previous emission.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // All twelve indexes are resolved before the loop so the loop body only reads
                    // values.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // The initial capacity equals the number of matched rows.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor receives values in the fixed twelve-column order used
                        // throughout this class.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Releases the cursor on success and on failure alike.
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable is collected, because reruns
            // reuse it.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Re-queries whenever document_files changes, so a size change written to the table shows
        // up in the next emission.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Emits all rows ordered by length from smallest to largest; stored lengths 300, 5 and 120
     * emit as 5, 120, 300. Ties in length have no guaranteed order.
     */
    @Override
    public Flowable<List<DocumentBean>> findAllOrderByLengthAsc() {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // The argument count of 0 matches the SQL's lack of placeholders.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files order by length asc", 0);
            }

            // Same mapping as the other list queries; only the ORDER BY direction differs from
            // findAllOrderByLengthDesc.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // A column missing from the result makes this throw IllegalArgumentException
                    // on the first run.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // An empty table gives an empty list.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Nullable text columns are checked with isNull; numeric columns are read
                        // directly.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally so no cursor is left open if reading fails.
                    _cursor.close();
                }
            }

            // Deferred release keeps the query available for every rerun the Flowable triggers.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Emits the sorted list on subscribe and after every change to document_files.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Runs the same SQL as getAll, so the two emit identical lists: newest lastUpdateTime first,
     * with ties in no guaranteed order.
     */
    @Override
    public Flowable<List<DocumentBean>> findAllOrderByUpdateTimeDesc() {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // No parameters to bind; the count of 0 matches the SQL.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files order by lastUpdateTime desc", 0);
            }

            // Creates a fresh list per run from the current table contents.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // Indexes resolved once per run, before reading any row.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // Capacity comes from the cursor's row count.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Values are passed in the constructor's twelve-column order.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Released in finally whatever happens in the loop.
                    _cursor.close();
                }
            }

            // Released only after the callable is collected, since each table change reruns call()
            // with this query.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // The callable is rerun and re-emitted after each write to document_files.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Emits all rows with the smallest lastUpdateTime first; stored times 9, 2 and 5 emit as 2, 5,
     * 9. Rows sharing a time have no guaranteed relative order.
     */
    @Override
    public Flowable<List<DocumentBean>> findAllOrderByUpdateTimeAsc() {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // Ascending order on one numeric column with no bound parameters.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files order by lastUpdateTime asc", 0);
            }

            // Same row mapping as the descending update-time query; only the order differs.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // A missing column throws here rather than producing a bean with misread
                    // fields.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // An empty table yields an empty list.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Text fields may be null; numeric fields are read as int or long.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally on both success and failure.
                    _cursor.close();
                }
            }

            // Release is deferred to garbage collection because the Flowable may call call() again
            // later.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Re-emits whenever document_files is invalidated.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Runs the same SQL as findAllOrderByUpdateTimeAsc, so the two emit identical lists ordered
     * from the smallest lastUpdateTime upward.
     */
    @Override
    public Flowable<List<DocumentBean>> findAllEarliestUpdated() {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // No placeholders, so the argument count is 0.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files order by lastUpdateTime asc", 0);
            }

            // Builds a new list from the current table on each run.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // Column positions are resolved by name before the loop.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // Sized from the cursor's count; zero rows give an empty list.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor receives the twelve values in the class's fixed column
                        // order.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally so errors do not leave the cursor open.
                    _cursor.close();
                }
            }

            // The pooled query stays acquired until this callable is collected.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Emits again after each write to document_files.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Emits only rows with lastOpenTime above 0, most recently opened first: stored values 0, 7
     * and 3 emit the rows with 7 then 3, and the 0 row is left out. updateLastOpenTime with a
     * positive time is what adds a row to this list.
     */
    @Override
    public Flowable<List<DocumentBean>> findRecentlyOpened() {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // The filter drops rows whose lastOpenTime is 0 or negative; the ORDER BY then
                // ranks the rest by that same column descending.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files where lastOpenTime > 0  order by lastOpenTime desc ", 0);
            }

            // Re-runs on every table change, so a row whose lastOpenTime becomes positive appears
            // in the next emission.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // Indexes resolved once per run; the filter does not change the returned
                    // columns.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // When no row passes the filter the list is empty, not null.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // All twelve fields are read, not just the ones used by the filter.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed whether mapping succeeds or throws.
                    _cursor.close();
                }
            }

            // Release waits for garbage collection because the query is reused by each rerun.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Any write to document_files re-runs this filter and emits the new list.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Emits only rows whose favorite equals exactly 1, newest favoriteTime first; a row with
     * favorite 0 or any value other than 1 is excluded. Favorites with equal favoriteTime have no
     * guaranteed order.
     */
    @Override
    public Flowable<List<DocumentBean>> findFavorites() {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // The literal 1 is part of the SQL, so no argument is bound and the count is 0.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files where favorite = 1  order by favoriteTime desc ", 0);
            }

            // A fresh list per run reflects the favorites as stored at that moment.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // Column indexes resolved by name before the loop.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // No favorite rows produce an empty list.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The favorite and favoriteTime values read here are the ones the WHERE
                        // and ORDER BY used.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally regardless of errors.
                    _cursor.close();
                }
            }

            // Released only when the callable is collected, since reruns reuse the query.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Clearing or setting a favorite through update triggers a new emission here.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Emits rows of one fileType ordered by fileName A to Z under binary collation, so uppercase
     * names precede lowercase and NULL names come first. The type is fixed when this method is
     * called; observing another type needs another call and a new Flowable.
     */
    @Override
    public Flowable<List<DocumentBean>> findByTypeOrderByNameAsc(final int type) {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // One placeholder, so the argument count is 1.
                this._statement = RoomSQLiteQuery.acquire("SELECT * from document_files where fileType =? order by fileName asc ", 1);
                // Bound once in the initializer, so every rerun of call() filters on the same type
                // value.
                this._statement.bindLong(1, type);
            }

            // Builds a new list on each run from the rows matching the bound type.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                // The query carries its bound type across runs; nothing is rebound here.
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, this._statement, false, null);
                try {
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // A type with no rows gives an empty list.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The fileType read back always equals the bound type because of the WHERE
                        // clause.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is released on every path out of call().
                    _cursor.close();
                }
            }

            // The bound query is released only after the callable is collected.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Re-runs on any change to document_files, including rows of other types, and emits the
        // list for this type again.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Rows of one fileType ordered by fileName from Z to A in binary collation, with NULL names
     * last; the type is fixed for this Flowable.
     */
    @Override
    public Flowable<List<DocumentBean>> findByTypeOrderByNameDesc(final int type) {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // One placeholder for the type, hence an argument count of 1.
                this._statement = RoomSQLiteQuery.acquire("SELECT * from document_files where fileType =? order by fileName desc ", 1);
                // The type is bound once when the callable is created and reused by every rerun.
                this._statement.bindLong(1, type);
            }

            // Each run returns a new list limited to the bound type.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, this._statement, false, null);
                try {
                    // Indexes resolved by name before any row is read.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // No rows of this type produce an empty list.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // All twelve columns are mapped in the class's fixed order.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally even when reading throws.
                    _cursor.close();
                }
            }

            // Releasing at garbage collection keeps the bound query usable for every rerun.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Emits again whenever document_files changes.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Rows of one fileType ordered from smallest to largest length; lengths 40, 10 and 25 of that
     * type emit as 10, 25, 40, and ties have no guaranteed order.
     */
    @Override
    public Flowable<List<DocumentBean>> findByTypeOrderByLengthAsc(final int type) {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // Filter first, then sort; only the type is a parameter.
                this._statement = RoomSQLiteQuery.acquire("SELECT * from document_files where fileType =? order by length asc ", 1);
                // Binding at creation fixes the type for the lifetime of this Flowable.
                this._statement.bindLong(1, type);
            }

            // A new list is created per run.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, this._statement, false, null);
                try {
                    // Column lookups precede the loop so each row only reads values.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // Empty when no stored row has the bound type.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Nullable text columns are checked with isNull; numeric columns are read
                        // directly.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Closing happens in finally.
                    _cursor.close();
                }
            }

            // Deferred release keeps the query alive for reruns.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // RxRoom re-queries after every write to document_files.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Rows of one fileType from largest to smallest length; lengths 40, 10 and 25 of that type
     * emit as 40, 25, 10.
     */
    @Override
    public Flowable<List<DocumentBean>> findByTypeOrderByLengthDesc(final int type) {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // One bound parameter for the type filter.
                this._statement = RoomSQLiteQuery.acquire("SELECT * from document_files where fileType =? order by length desc ", 1);
                // Bound once; later reruns reuse the same value.
                this._statement.bindLong(1, type);
            }

            // Rebuilds the list on each run from the current table.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, this._statement, false, null);
                try {
                    // A missing column would throw here on the first run.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // No matching rows give an empty list.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor receives the twelve values in the fixed order.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Released in finally.
                    _cursor.close();
                }
            }

            // Released only when this callable becomes unreachable.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Emits on subscribe and after each table change.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Rows of one fileType with the smallest lastUpdateTime first; update times 8, 3 and 6 of that
     * type emit as 3, 6, 8.
     */
    @Override
    public Flowable<List<DocumentBean>> findByTypeOrderByUpdateTimeAsc(final int type) {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // The single placeholder takes the type; the sort key is fixed in the SQL.
                this._statement = RoomSQLiteQuery.acquire("SELECT * from document_files where fileType =? order by lastUpdateTime asc ", 1);
                // Bound once for the whole life of the Flowable.
                this._statement.bindLong(1, type);
            }

            // Each run returns a newly built list.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, this._statement, false, null);
                try {
                    // Indexes resolved once per run before reading rows.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // Empty list when the type has no rows.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Text fields may be null; the rest are numeric reads.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Cursor closed on success and on failure.
                    _cursor.close();
                }
            }

            // Pooled query released when the callable is collected.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Re-emits after any write to document_files.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Rows of one fileType with the largest lastUpdateTime first; times 8, 3 and 6 of that type
     * emit as 8, 6, 3.
     */
    @Override
    public Flowable<List<DocumentBean>> findByTypeOrderByUpdateTimeDesc(final int type) {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // Same SQL as findByTypeLatestUpdated and get, so all three emit identical lists
                // for the same type.
                this._statement = RoomSQLiteQuery.acquire("SELECT * from document_files where fileType =? order by lastUpdateTime desc ", 1);
                // Bound once at creation; reruns reuse it.
                this._statement.bindLong(1, type);
            }

            // Fresh list per run, filtered to the bound type.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, this._statement, false, null);
                try {
                    // Column indexes looked up by name before the loop.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // A type with no rows yields an empty list.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The twelve fields are mapped in the fixed column order.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally whatever the loop does.
                    _cursor.close();
                }
            }

            // Released only when the callable is collected.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Emits again whenever document_files changes.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Emits rows of one fileType with the newest lastUpdateTime first, the same SQL and result as
     * findByTypeOrderByUpdateTimeDesc for the same type.
     */
    @Override
    public Flowable<List<DocumentBean>> findByTypeLatestUpdated(final int type) {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // One placeholder for the type filter.
                this._statement = RoomSQLiteQuery.acquire("SELECT * from document_files where fileType =? order by lastUpdateTime desc ", 1);
                // Fixed for the life of this Flowable by binding it in the initializer.
                this._statement.bindLong(1, type);
            }

            // Builds the list anew on each run.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, this._statement, false, null);
                try {
                    // Indexes resolved before reading any row.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // Empty when the type has no rows.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Nullable text columns are checked; numeric columns are read directly.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed in finally.
                    _cursor.close();
                }
            }

            // Deferred release keeps the bound query alive for reruns.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // RxRoom re-runs this after each write to document_files.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * columnType and desc are forwarded unchanged to the interface's default logic together with
     * this DAO instance.
     */
    @Override
    public Flowable<List<DocumentBean>> findSortedByColumn(final int columnType, final boolean desc) {
        // Delegates to the interface's default implementation
        return DocumentDao.DefaultImpls.findSortedByColumn(this, columnType, desc);
    }

    /**
     * columnType, type and desc are forwarded unchanged together with this DAO instance.
     */
    @Override
    public Flowable<List<DocumentBean>> findByTypeSorted(final int columnType, final int type, final boolean desc) {
        // Delegates to the interface's default implementation
        return DocumentDao.DefaultImpls.findByTypeSorted(this, columnType, type, desc);
    }

    /**
     * Emits the number of rows whose fileType equals type and re-emits after each table change.
     * count(*) always yields one row, even when nothing matches, so a type with no rows emits 0.
     */
    @Override
    public Flowable<Integer> countByType(final int type) {
        // Holds one query bound to the type; the callable returns a single Integer rather than a
        // list.
        Callable<Integer> callable = new Callable<Integer>() {
            RoomSQLiteQuery _statement;

            {
                // One placeholder, so the argument count is 1.
                this._statement = RoomSQLiteQuery.acquire("SELECT count(*) from document_files where fileType =?", 1);
                // Bound once; every rerun counts the same type.
                this._statement.bindLong(1, type);
            }

            // Reads the first column of the first row, which is the count produced by count(*).
            @Override
            public Integer call() throws Exception {
                // The query is executed against the current table each time the Flowable re-runs.
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, this._statement, false, null);
                try {
                    Integer num = null;
                    // moveToFirst succeeds whenever there is a row, and count(*) produces one, so
                    // the count is read: 3 matching rows give 3.
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            num = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    // For this SQL the value is the count read from the single row.
                    return num;
                } finally {
                    _cursor.close();
                }
            }

            // Released when the callable is collected, since reruns reuse the bound query.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Any write to document_files re-runs the count, even one that doesn't change it, so equal
        // values may be emitted again.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Emits the total number of rows in document_files and emits again after every table change;
     * an empty table emits 0 because count(*) still returns one row.
     */
    @Override
    public Flowable<Integer> countAll() {
        Callable<Integer> callable = new Callable<Integer>() {
            RoomSQLiteQuery _statement;

            {
                // No placeholders, so the argument count is 0.
                _statement = RoomSQLiteQuery.acquire("SELECT count(*) from document_files", 0);
            }

            // Reads the single count value from column 0.
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    Integer num = null;
                    // The one result row is read here; for a table with 4 rows the value is 4.
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            num = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    _cursor.close();
                }
            }

            // Released only when the callable is collected.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Each write to document_files triggers a new count.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Blocking count of rows with the given path, run on the calling thread; unlike the Flowable
     * counts it acquires and releases its query within this one call. A path that is not stored
     * returns 0, and a null path binds NULL, which matches nothing and also returns 0.
     */
    @Override
    public int countByPath(final String path) {
        // Acquired per call, so the finally block below must release it to return it to Room's
        // pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) from document_files where path = ?", 1);
        // bindString does not accept null, so a null path is bound as SQL NULL instead.
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        // Room's guard against running this blocking query inside a coroutine-based transaction.
        this.database.assertNotSuspendingTransaction();
        // The live cursor is read directly, with no copy and no cancellation signal.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The fallback of 0 covers a result with no rows; count(*) normally returns one, so a
            // stored path gives its row count, such as 1.
            int _result = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the query is released, on both normal return and
            // exception.
            _statement.release();
        }
    }

    /**
     * Emits the rows whose path equals the given path as a list, which is empty when no row
     * matches and re-emits after each table change. A null path binds NULL and therefore always
     * emits an empty list.
     */
    @Override
    public Flowable<List<DocumentBean>> findByPath(final String path) {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // One placeholder for the path, so the argument count is 1.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files where path = ?", 1);
                // The path is bound once in the initializer and reused on every rerun.
                String str = path;
                if (str == null) {
                    _statement.bindNull(1);
                } else {
                    _statement.bindString(1, str);
                }
            }

            // Returns all matching rows as a list rather than a single bean, so callers must
            // handle zero or several elements.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                // Runs the bound query against the current table on each invocation.
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // Indexes resolved before reading any row.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // Zero matches give an empty list, not null.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The path read back equals the bound path, as the WHERE clause requires.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally on every path out of call().
                    _cursor.close();
                }
            }

            // The bound query is released only when the callable is collected.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // A later insert or delete of this path changes the next emission.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Emits one FileTypeCountSum per distinct fileType with that type's row count, re-emitted
     * after each change. Rows of types 1, 1 and 2 produce (1, 2) and (2, 1); an empty table emits
     * an empty list.
     */
    @Override
    public Flowable<List<FileTypeCountSum>> countByFileType() {
        Callable<List<FileTypeCountSum>> callable = new Callable<List<FileTypeCountSum>>() {
            RoomSQLiteQuery _statement;

            {
                // GROUP BY collapses rows of the same fileType into one result row; no ORDER BY is
                // given, so the order of the groups is not fixed by this SQL.
                _statement = RoomSQLiteQuery.acquire("SELECT fileType, COUNT(*) AS totalCount FROM document_files GROUP BY fileType", 0);
            }

            // Columns are read by position because the result has only the two selected columns,
            // not the table's twelve.
            @Override
            public List<FileTypeCountSum> call() throws Exception {
                ArrayList<FileTypeCountSum> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // Capacity equals the number of distinct types.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 is fileType and column 1 is totalCount, following the SELECT
                        // order; swapping the selected columns would swap the constructor
                        // arguments.
                        arrayList.add(new FileTypeCountSum(_cursor.getInt(0), _cursor.getInt(1)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally whether mapping succeeds or throws.
                    _cursor.close();
                }
            }

            // Released when the callable is collected.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Any write to document_files re-runs the grouping.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Emits rows whose fileName contains keyWords anywhere, ordered by lastUpdateTime ascending,
     * and re-emits after each change. "rep" becomes the pattern %rep% and matches "report.pdf" and
     * "Prep.pdf"; SQLite's LIKE ignores case for ASCII letters by default.
     */
    @Override
    public Flowable<List<DocumentBean>> searchByName(final String keyWords) {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // The keyword is concatenated between two % wildcards inside SQL, so a % or _
                // typed in keyWords also acts as a wildcard; an empty keyword gives %%, which
                // matches every non-NULL fileName.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files where fileName LIKE '%' || ? || '%'  order by lastUpdateTime ", 1);
                // The keyword is bound once when the Flowable is created; a new search text needs
                // a new call.
                String str = keyWords;
                // A null keyword binds NULL, and concatenating NULL yields NULL, so the LIKE never
                // matches and the list is empty.
                if (str == null) {
                    _statement.bindNull(1);
                } else {
                    _statement.bindString(1, str);
                }
            }

            // Builds a new list of matches on each run.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // Indexes resolved by name before reading rows.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // No matches give an empty list.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Rows are mapped in the fixed twelve-column order.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed in finally.
                    _cursor.close();
                }
            }

            // The bound query is released once the callable is collected.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Re-runs the search after every write to document_files.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Same substring match as searchByName, additionally restricted to one fileType; "rep" with
     * type 2 matches only type-2 rows whose name contains "rep", ordered by lastUpdateTime
     * ascending.
     */
    @Override
    public Flowable<List<DocumentBean>> searchByNameAndType(final String keyWords, final int type) {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // Two placeholders: index 1 is the keyword inside the LIKE pattern and index 2 is
                // the type, so the argument count is 2.
                _statement = RoomSQLiteQuery.acquire("SELECT * from document_files where fileName LIKE '%' || ? || '%' and fileType=? order by lastUpdateTime ", 2);
                // Bound once in the initializer for the life of the Flowable.
                String str = keyWords;
                // A null keyword makes the whole WHERE fail, so the result is empty regardless of
                // type.
                if (str == null) {
                    _statement.bindNull(1);
                } else {
                    _statement.bindString(1, str);
                }
                // The type goes to index 2 because it is the second placeholder in the SQL text.
                _statement.bindLong(2, type);
            }

            // Each run returns a new list filtered by both bound values.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // Column indexes are resolved before the loop.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // An empty list results when no row matches both conditions.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Nullable text columns are checked with isNull; the rest are numeric
                        // reads.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally.
                    _cursor.close();
                }
            }

            // The bound query is released when the callable is collected.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Emits again after each write to document_files.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Emits rows of one fileType with the newest lastUpdateTime first; its SQL is the same as
     * findByTypeOrderByUpdateTimeDesc and findByTypeLatestUpdated.
     */
    @Override
    public Flowable<List<DocumentBean>> get(final int type) {
        Callable<List<DocumentBean>> callable = new Callable<List<DocumentBean>>() {
            RoomSQLiteQuery _statement;

            {
                // One placeholder for the type, so the argument count is 1.
                this._statement = RoomSQLiteQuery.acquire("SELECT * from document_files where fileType =? order by lastUpdateTime desc ", 1);
                // Bound once; every rerun filters on the same type.
                this._statement.bindLong(1, type);
            }

            // Builds a fresh list per run.
            @Override
            public List<DocumentBean> call() throws Exception {
                ArrayList<DocumentBean> arrayList;
                Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, this._statement, false, null);
                try {
                    // Indexes are looked up by name before any row is read.
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfParentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFile");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
                    int _cursorIndexOfLastOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenTime");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfColorFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFilter");
                    // An empty list results when the type has no rows.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The twelve values are passed in the constructor's order.
                        arrayList.add(new DocumentBean(_cursor.getInt(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath), _cursor.isNull(_cursorIndexOfParentFile) ? null : _cursor.getString(_cursorIndexOfParentFile), _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastUpdateTime), _cursor.getInt(_cursorIndexOfFileType), _cursor.getInt(_cursorIndexOfFavorite), _cursor.getLong(_cursorIndexOfFavoriteTime), _cursor.getLong(_cursorIndexOfLastOpenTime), _cursor.getInt(_cursorIndexOfPage), _cursor.getInt(_cursorIndexOfColorFilter)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed in finally.
                    _cursor.close();
                }
            }

            // Released only once the callable is collected.
            @Override
            public void finalize() {
                this._statement.release();
            }
        };
        // Re-runs after every write to document_files.
        return RxRoom.createFlowable(this.database, false, new String[]{"document_files"}, callable);
    }

    /**
     * Empty because every column in this DAO maps directly to an int, long or String, which Room
     * reads and binds without a TypeConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
