/*
 * Builds and opens the app's SQLite database for Room. createOpenHelper hands the configured
 * factory a RoomOpenHelper whose delegate creates, drops, opens and checks the tables
 * document_files and highlight. createInvalidationTracker watches both tables, clearAllTables
 * empties them, and documentDao and highlightDao each build their DAO once on first use and return
 * that same object afterwards. The SQL, the column maps in onValidateSchema and IDENTITY_HASH are
 * checked against each other when the database opens, so they change together.
 */
package com.garnelia.pdfviewer.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.DocumentDao;
import app.database.DocumentDaoImpl;
import app.database.HighlightDao;
import app.database.HighlightDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * What Room's annotation processor would generate for AppDatabase (it is not run in this build).
 * Room.databaseBuilder finds this class by the name AppDatabase_Impl. The CREATE TABLE statements
 * follow the @Entity classes DocumentBean and HighlightBean column for column; a schema change
 * there must be made here too, with a new version and a migration.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * path is the primary key, so one row per file; parentFile is the only column allowed to be
     * null.
     */
    static final String CREATE_DOCUMENT_FILES = "CREATE TABLE IF NOT EXISTS `document_files` (`icon` INTEGER NOT NULL, `path` TEXT NOT NULL, `parentFile` TEXT, `fileName` TEXT NOT NULL, `length` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `fileType` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `favoriteTime` INTEGER NOT NULL, `lastOpenTime` INTEGER NOT NULL, `page` INTEGER NOT NULL, `colorFilter` INTEGER NOT NULL, PRIMARY KEY(`path`))";
    /**
     * id is AUTOINCREMENT, so SQLite assigns it when a row arrives with no id; all ten columns are
     * NOT NULL.
     */
    static final String CREATE_HIGHLIGHT = "CREATE TABLE IF NOT EXISTS `highlight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `page` INTEGER NOT NULL, `content` TEXT NOT NULL, `color` INTEGER NOT NULL, `type` INTEGER NOT NULL, `startX` REAL NOT NULL, `startY` REAL NOT NULL, `endX` REAL NOT NULL, `endY` REAL NOT NULL)";
    // Stored in room_master_table; a database holding another hash is refused as changed without
    // a version bump.
    static final String IDENTITY_HASH = "5d1c0e3b9a7f4c2e8b6a1d0f3e9c7b52";

    /**
     * volatile lets documentDao and highlightDao read these outside the lock and still see a fully
     * built DAO.
     */
    private volatile DocumentDao _documentDao;
    private volatile HighlightDao _highlightDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1: a database at another version goes through Room's migration path instead of
        // createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only for a new database; both statements use IF NOT EXISTS, so repeating
                // them does no harm.
                _db.execSQL(CREATE_DOCUMENT_FILES);
                _db.execSQL(CREATE_HIGHLIGHT);
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The single master row records the hash that RoomOpenHelper checks on every later
                // open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Both tables are dropped before the callbacks hear of the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `document_files`");
                _db.execSQL("DROP TABLE IF EXISTS `highlight`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks run in the order they were registered with the builder.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks see the new database only after createAllTables has made the
                        // tables.
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before any callback runs, so
                // callbacks can already query.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Sized for the twelve columns; the fields are name, type, not-null, primary key
                // position and default value.
                final HashMap<String, TableInfo.Column> _columnsDocumentFiles = new HashMap<String, TableInfo.Column>(12);
                _columnsDocumentFiles.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Position 1 marks path as the whole primary key; position 0 means a column is not
                // part of it.
                _columnsDocumentFiles.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // false here matches TEXT without NOT NULL in CREATE_DOCUMENT_FILES; a mismatch in
                // either fails the check.
                _columnsDocumentFiles.put("parentFile", new TableInfo.Column("parentFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentFiles.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentFiles.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentFiles.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentFiles.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentFiles.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentFiles.put("favoriteTime", new TableInfo.Column("favoriteTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentFiles.put("lastOpenTime", new TableInfo.Column("lastOpenTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentFiles.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentFiles.put("colorFilter", new TableInfo.Column("colorFilter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoDocumentFiles = new TableInfo("document_files", _columnsDocumentFiles, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // TableInfo.read gets the actual table from SQLite; equals compares columns,
                // foreign keys and indices.
                final TableInfo _existingDocumentFiles = TableInfo.read(_db, "document_files");
                if (!_infoDocumentFiles.equals(_existingDocumentFiles)) {
                    // A false result carries both descriptions, and Room refuses to open the
                    // database with that message.
                    return new RoomOpenHelper.ValidationResult(false, "document_files(com.garnelia.pdfviewer.common.bean.DocumentBean).\n"
                            + " Expected:\n" + _infoDocumentFiles + "\n"
                            + " Found:\n" + _existingDocumentFiles);
                }
                final HashMap<String, TableInfo.Column> _columnsHighlight = new HashMap<String, TableInfo.Column>(10);
                // id is the highlight table's sole primary key column, like path in
                // document_files.
                _columnsHighlight.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHighlight.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHighlight.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHighlight.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHighlight.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHighlight.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHighlight.put("startX", new TableInfo.Column("startX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHighlight.put("startY", new TableInfo.Column("startY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHighlight.put("endX", new TableInfo.Column("endX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHighlight.put("endY", new TableInfo.Column("endY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoHighlight = new TableInfo("highlight", _columnsHighlight, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingHighlight = TableInfo.read(_db, "highlight");
                if (!_infoHighlight.equals(_existingHighlight)) {
                    return new RoomOpenHelper.ValidationResult(false, "highlight(com.garnelia.pdfviewer.common.bean.HighlightBean).\n"
                            + " Expected:\n" + _infoHighlight + "\n"
                            + " Found:\n" + _existingHighlight);
                }
                // Both tables matched, so opening continues.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration builds the helper, so the builder's factory choice
        // applies here.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
        // Observers are notified when either table changes; there are no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "document_files", "highlight");
    }

    @Override
    public void clearAllTables() {
        // Room throws if this runs on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `document_files`");
            _db.execSQL("DELETE FROM `highlight`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint runs even when the deletes failed, since it sits in finally.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                // VACUUM cannot run inside a transaction, so it is skipped when a caller's
                // transaction is still open.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO reports the type converters it needs, so Room can check that the builder
        // supplied them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DocumentDao.class, DocumentDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HighlightDao.class, HighlightDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public DocumentDao documentDao() {
        // The first check skips the lock once the DAO exists; the second, inside the lock, keeps
        // two threads from each building one.
        if (_documentDao != null) {
            return _documentDao;
        } else {
            synchronized (this) {
                if (_documentDao == null) {
                    _documentDao = new DocumentDaoImpl(this);
                }
                return _documentDao;
            }
        }
    }

    @Override
    public HighlightDao highlightDao() {
        // Same double-checked pattern as documentDao, using this database object as the shared
        // lock.
        if (_highlightDao != null) {
            return _highlightDao;
        } else {
            synchronized (this) {
                if (_highlightDao == null) {
                    _highlightDao = new HighlightDao_Impl(this);
                }
                return _highlightDao;
            }
        }
    }
}
