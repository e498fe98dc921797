/*
 * Keeps the measurement upload controller's data in one SQLite database: per-app rows with their
 * daily counters, event aggregates, user and conditional properties, raw events with their shared
 * metadata, and the upload queue. Each public method checks that it runs on the worker thread and,
 * for most, that the store is initialized, then opens the database lazily through the helper and
 * runs one or a few statements. Reads map cursor columns back onto record objects, and writes
 * build ContentValues from them; user property and conditional property values are stored as typed
 * SQLite columns, and the Parcelable events of conditional properties and the default event
 * parameters are stored as marshalled Parcel bytes. Most SQLiteExceptions are logged and turned
 * into null, -1, an empty list or no change; only the small count and max queries rethrow them.
 * Several public methods are aliases that call one implementation, so a change to that
 * implementation applies under every name.
 */
package app.measurement.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.flags.EventBundle;
import app.flags.GeneratedMessage;
import app.service.util.Preconditions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import proto.EventWrapper;

/**
 * The upload controller's SQLite store. Its tables are the ones the controller's SQL names (apps,
 * events, user_attributes, conditional_properties, raw_events, raw_events_metadata, queue,
 * event_filters, property_filters, audience_filter_values, consent_settings, default_event_params,
 * main_event_params); their columns are those that SQL and the controller's ContentValues use, plus
 * one per field of the records stored here. Every value goes into SQL as a parameter.
 */
public final class AppMetadataStore extends InitializableDelegate {
    /**
     * File name passed to SQLiteOpenHelper, so the database lives in the app's private database
     * directory under this name.
     */
    public static final String DATABASE_NAME = "google_app_measurement.db";
    /**
     * The helper's schema version; onUpgrade only reruns the create statements, so raising it adds
     * missing tables but changes no existing table.
     */
    public static final int DATABASE_VERSION = 1;

    /** The columns of apps: one per AppRecord field, the fetch times, the daily counters. */
    private static final String[] APP_COLUMNS = {
            "app_id", "app_instance_id", "gmp_app_id", "admob_app_id", "referrer", "allowed_events", "consent", "user_id",
            "app_key", "app_name", "pending_deep_link", "first_open", "bundle_index", "first_open_time", "last_session_time",
            "last_bundle_time", "session_id", "session_start", "session_length", "last_engagement", "engagement_time",
            "measurement_enabled", "install_time", "app_instance_token", "last_active_time", "config_fetched_time",
            "daily_active", "failed_config_fetch_time", "last_timestamp", "store_name", "android_id", "restricted_account",
            "first_open_count", "day", "daily_events_count", "daily_public_events_count", "daily_conversions_count",
            "daily_error_events_count", "daily_realtime_events_count"};

    /**
     * Run in this order on create, on each open and on upgrade; every statement uses IF NOT
     * EXISTS, so rerunning them leaves existing tables and their rows alone, and a column added
     * here reaches only databases created afterwards.
     */
    private static final String[] CREATE_STATEMENTS = {
            "CREATE TABLE IF NOT EXISTS apps (app_id TEXT PRIMARY KEY, app_instance_id TEXT, gmp_app_id TEXT,"
                    + " admob_app_id TEXT, referrer TEXT, allowed_events TEXT, consent INTEGER, user_id TEXT, app_key TEXT,"
                    + " app_name TEXT, pending_deep_link TEXT, first_open INTEGER, bundle_index INTEGER, first_open_time INTEGER,"
                    + " last_session_time INTEGER, last_bundle_time INTEGER, session_id INTEGER, session_start INTEGER,"
                    + " session_length INTEGER, last_engagement INTEGER, engagement_time INTEGER, measurement_enabled INTEGER,"
                    + " install_time INTEGER, app_instance_token TEXT, last_active_time INTEGER, config_fetched_time INTEGER,"
                    + " daily_active INTEGER, failed_config_fetch_time INTEGER, last_timestamp INTEGER, store_name TEXT,"
                    + " android_id INTEGER, restricted_account INTEGER, first_open_count INTEGER, day INTEGER,"
                    + " daily_events_count INTEGER, daily_public_events_count INTEGER, daily_conversions_count INTEGER,"
                    + " daily_error_events_count INTEGER, daily_realtime_events_count INTEGER)",
            "CREATE TABLE IF NOT EXISTS events (app_id TEXT NOT NULL, name TEXT NOT NULL, start_time INTEGER, end_time INTEGER,"
                    + " count INTEGER, sum INTEGER, last_updated INTEGER, session_id INTEGER, min_session_id INTEGER,"
                    + " max_session_id INTEGER, opted_in INTEGER, PRIMARY KEY (app_id, name))",
            "CREATE TABLE IF NOT EXISTS user_attributes (app_id TEXT NOT NULL, name TEXT NOT NULL, origin TEXT,"
                    + " set_timestamp INTEGER, value BLOB, PRIMARY KEY (app_id, name))",
            "CREATE TABLE IF NOT EXISTS conditional_properties (app_id TEXT NOT NULL, origin TEXT, name TEXT NOT NULL,"
                    + " value BLOB, active INTEGER, trigger_event_name TEXT, trigger_timeout INTEGER, timed_out_event BLOB,"
                    + " creation_timestamp INTEGER, triggered_event BLOB, triggered_timestamp INTEGER, time_to_live INTEGER,"
                    + " expired_event BLOB, PRIMARY KEY (app_id, name))",
            "CREATE TABLE IF NOT EXISTS raw_events (app_id TEXT NOT NULL, name TEXT NOT NULL, timestamp INTEGER NOT NULL,"
                    + " metadata_fingerprint INTEGER NOT NULL, data BLOB NOT NULL, realtime INTEGER)",
            "CREATE TABLE IF NOT EXISTS raw_events_metadata (app_id TEXT NOT NULL, metadata_fingerprint INTEGER NOT NULL,"
                    + " metadata BLOB NOT NULL, PRIMARY KEY (app_id, metadata_fingerprint))",
            "CREATE TABLE IF NOT EXISTS queue (app_id TEXT NOT NULL, bundle_end_timestamp INTEGER NOT NULL, data BLOB NOT NULL,"
                    + " has_realtime INTEGER, retry_count INTEGER)",
            "CREATE TABLE IF NOT EXISTS event_filters (app_id TEXT NOT NULL, audience_id INTEGER NOT NULL,"
                    + " filter_id INTEGER NOT NULL, event_name TEXT NOT NULL, data BLOB NOT NULL,"
                    + " PRIMARY KEY (app_id, event_name, audience_id, filter_id))",
            "CREATE TABLE IF NOT EXISTS property_filters (app_id TEXT NOT NULL, audience_id INTEGER NOT NULL,"
                    + " filter_id INTEGER NOT NULL, property_name TEXT NOT NULL, data BLOB NOT NULL,"
                    + " PRIMARY KEY (app_id, property_name, audience_id, filter_id))",
            "CREATE TABLE IF NOT EXISTS audience_filter_values (app_id TEXT NOT NULL, audience_id INTEGER NOT NULL,"
                    + " current_results BLOB, PRIMARY KEY (app_id, audience_id))",
            "CREATE TABLE IF NOT EXISTS consent_settings (app_id TEXT PRIMARY KEY, consent_state TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS default_event_params (app_id TEXT PRIMARY KEY, parameters BLOB NOT NULL)",
            "CREATE TABLE IF NOT EXISTS main_event_params (app_id TEXT NOT NULL, event_id TEXT NOT NULL,"
                    + " children_to_process INTEGER NOT NULL, main_event BLOB NOT NULL, PRIMARY KEY (app_id))"};

    /** The component the controller is built on, under each name the controller reaches it by. */
    public final AppContextHolder2 app;
    public final AppContextHolder2 appContext;
    public final AppContextHolder2 context;
    public final AppContextHolder2 host;
    /** The controller this store belongs to. */
    public final UploadController controller;
    public final UploadController service;
    /**
     * One helper per store; it opens the database file only on the first getWritableDatabase call
     * and hands back the same open database after that.
     */
    public final DatabaseHelper helper;

    /**
     * Takes the context holder from the controller; building the helper does not touch the disk,
     * so the constructor does no database work.
     */
    public AppMetadataStore(UploadController controller) {
        // Hands the controller to InitializableDelegate, whose checkInitialized is called by most
        // of the methods below before they use the database.
        super(controller);
        AppContextHolder2 holder = controller.getAppContext();
        this.app = holder;
        this.appContext = holder;
        this.context = holder;
        this.host = holder;
        this.controller = controller;
        this.service = controller;
        this.helper = new DatabaseHelper(holder.getContext(), DATABASE_NAME);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /** The SQLite helper: creates the tables on first use. */
    public static final class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * The null cursor factory gives the default SQLite cursors.
         */
        DatabaseHelper(Context context, String name) {
            super(context, name, null, DATABASE_VERSION);
        }

        /**
         * Also reached from onOpen and onUpgrade, so it must stay idempotent: every statement it
         * runs has to tolerate tables that already exist.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String statement : CREATE_STATEMENTS) {
                db.execSQL(statement);
            }
        }

        /**
         * Reruns the create statements on every open, so a table dropped or never created is
         * restored before any query runs.
         */
        @Override
        public void onOpen(SQLiteDatabase db) {
            onCreate(db);
        }

        /**
         * Upgrades add only the tables that are missing; the old and new version numbers are not
         * looked at.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onCreate(db);
        }
    }

    // Threads and transactions.

    public final SQLiteDatabase getWritableDatabase() {
        // The thread check comes first, so a call from the wrong thread is stopped before the
        // database file is opened.
        checkOnWorkerThread();
        return helper.getWritableDatabase();
    }

    /**
     * Every database path in this class goes through this check, including getWritableDatabase
     * itself.
     */
    public final void checkOnWorkerThread() {
        app.getSettings().checkOnWorkerThread();
    }

    /**
     * Same check as checkOnWorkerThread, under the name other callers use.
     */
    public final void checkThread() {
        checkOnWorkerThread();
    }

    /**
     * Only the thread check; nothing is loaded here.
     */
    public final void ensureLoaded() {
        checkOnWorkerThread();
    }

    /** Opens the database when it is not open yet. */
    public final void checkOpen() {
        // The database handle is discarded; the call is made for its side effect of opening the
        // file, creating the tables when needed.
        getWritableDatabase();
    }

    /**
     * Transactions nest in SQLite's Android API; each beginTransaction needs a matching
     * endTransaction, and only a setTransactionSuccessful before that end commits the work.
     */
    public final void beginTransaction() {
        checkInitialized();
        getWritableDatabase().beginTransaction();
    }

    public final void setTransactionSuccessful() {
        checkInitialized();
        getWritableDatabase().setTransactionSuccessful();
    }

    /**
     * Without a prior setTransactionSuccessful this rolls the transaction back.
     */
    public final void endTransaction() {
        checkInitialized();
        getWritableDatabase().endTransaction();
    }

    /** Drops the queued bundles that ended longer ago than the longest upload delay. */
    public final void onStartup() {
        // Stale queue rows are deleted by distance from now in either direction, so a bundle
        // stamped far in the future, for example after a clock change, is removed as well.
        checkOnWorkerThread();
        checkInitialized();
        try {
            long now = app.getClock().currentTimeMillis();
            long maxDelay = MeasurementConfig.getMaxUploadDelay();
            // Both values are bound as strings and the cast makes the comparison numeric; for
            // example, with now 1000 and a maximum delay of 100, a bundle ending at 850 is deleted
            // (150 > 100) while one ending at 950 stays.
            int deleted = getWritableDatabase().delete("queue", "abs(bundle_end_timestamp - ?) > cast(? as integer)",
                    new String[] {String.valueOf(now), String.valueOf(maxDelay)});
            if (deleted > 0) {
                // The second logged value is the oldest end time that was kept, now minus the
                // maximum delay.
                app.getLogger().verbose().log("Deleted stale rows. rowsDeleted, before", deleted, now - maxDelay);
            }
        } catch (SQLiteException e) {
            // A failed cleanup is only logged; startup goes on and the stale rows are tried again
            // next time.
            app.getLogger().error().log("Error deleting stale records", e);
        }
    }

    // Small queries.

    private long queryLong(String sql, String[] args, long defaultValue) {
        // Returns the first column of the first row as a long; an empty result or a SQL NULL gives
        // the default, so max() over an empty table yields the default rather than 0 from the
        // NULL.
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery(sql, args);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
            return defaultValue;
        } catch (SQLiteException e) {
            app.getLogger().error().log("Database error", sql, e);
            // Unlike the other readers this one logs and rethrows, so callers such as hasRows and
            // the count checks in the upsert methods see the SQLiteException.
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * First column of the first row, or null for no row; a SQLiteException is logged and also
     * yields null, so callers cannot tell an empty table from a failed query.
     */
    private String queryString(String sql, String[] args) {
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery(sql, args);
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (SQLiteException e) {
            app.getLogger().error().log("Database error", sql, e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** True when any table named holds a row. */
    public final boolean hasRows() {
        // The raw events are counted first and the queue only when that count is zero, because the
        // || stops at the first true.
        return queryLong("select count(1) > 0 from raw_events", null, 0L) != 0L || hasPendingUploads();
    }

    /** True when bundles wait in the queue. */
    public final boolean hasPendingUploads() {
        // count(1) > 0 gives 1 or 0, which queryLong returns as it is.
        return queryLong("select count(1) > 0 from queue", null, 0L) != 0L;
    }

    /** True when real-time raw events wait to be bundled. */
    public final boolean hasPendingAdUploads() {
        // Only rows flagged realtime = 1 count; a NULL flag counts as not real-time.
        return queryLong("select count(1) > 0 from raw_events where realtime = 1", null, 0L) != 0L;
    }

    /** The time of the newest raw event; 0 when there is none. */
    public final long getLastUploadTime() {
        // max() over no rows is NULL, which queryLong maps to the default 0.
        return queryLong("select max(timestamp) from raw_events", null, 0L);
    }

    /** The end time of the newest queued bundle; 0 when there is none. */
    public final long getLastAdUploadTime() {
        return queryLong("select max(bundle_end_timestamp) from queue", null, 0L);
    }

    /** The app of the oldest queued bundle, real-time bundles first; null when the queue is empty. */
    public final String getNextAppIdToUpload() {
        // Real-time bundles sort first, then the oldest rowid; for example, with app A at rowid 1
        // without real-time data and app B at rowid 2 with it, B is returned.
        return queryString("select app_id from queue order by has_realtime desc, rowid asc limit 1;", null);
    }

    /** The app of the oldest raw event; null when there is none. */
    public final String getNextAppId() {
        // Rowid order is insertion order here, since rows are never updated to new rowids.
        return queryString("select app_id from raw_events order by rowid asc limit 1;", null);
    }

    /** One value of the app's row, by column; -1 when the app has no row. */
    public final long getAppLong(String appId, String column) {
        // The app id is checked before any database work.
        Preconditions.checkNotEmptyString(appId);
        // The column name goes into the query as an identifier, not as a bound parameter, so only
        // names listed in APP_COLUMNS are let through and any other string throws before reaching
        // SQL.
        if (!Arrays.asList(APP_COLUMNS).contains(column)) {
            throw new IllegalArgumentException("Not a column of apps: " + column);
        }
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("apps", new String[] {column}, "app_id=?", new String[] {appId}, null, null, null);
            if (!cursor.moveToFirst()) {
                // A missing row gives -1, a stored NULL gives 0, and a query error gives -1 as
                // well, so -1 alone does not tell a missing app from a failed read.
                return -1L;
            }
            return cursor.isNull(0) ? 0L : cursor.getLong(0);
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error reading app value. appId", AppConfig.formatAppId(appId), e);
            return -1L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Apps.

    public final AppRecord getAppRecord(String appId) {
        // Returns null both when no row exists and when the query fails; callers that treat null
        // as a new app will then build a fresh record.
        Preconditions.checkNotEmptyString(appId);
        checkOnWorkerThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            // Selecting APP_COLUMNS keeps the cursor indexes below in the same order as that
            // array; a column inserted into the middle of the array shifts every index after it.
            cursor = getWritableDatabase().query("apps", APP_COLUMNS, "app_id=?", new String[] {appId}, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            AppRecord record = new AppRecord(app, appId);
            record.appInstanceId = cursor.getString(1);
            record.gmpAppId = cursor.getString(2);
            record.adsConsent = cursor.getString(3);
            record.referrer = cursor.getString(4);
            String allowed = cursor.getString(5);
            // Split with limit -1 keeps trailing empty items, so "a,b," becomes three entries and
            // joining them back in updateAppRecord gives the same text.
            record.params = allowed == null ? null : new ArrayList<>(Arrays.asList(allowed.split(",", -1)));
            // A NULL consent column stays null, distinct from false.
            record.consent = cursor.isNull(6) ? null : cursor.getLong(6) != 0L;
            record.userId = cursor.getString(7);
            record.appKey = cursor.getString(8);
            record.appName = cursor.getString(9);
            record.pendingDeepLink = cursor.getString(10);
            record.idOffset = cursor.getLong(11);
            record.count = cursor.getLong(12);
            record.lastOpenTime = cursor.getLong(13);
            record.tabAccessTime = cursor.getLong(14);
            record.lastCount = cursor.getLong(15);
            record.deepLinkSessionId = cursor.getLong(16);
            record.deepLinkAccessTime = cursor.getLong(17);
            record.totalInstances = cursor.getLong(18);
            record.receivedCount = cursor.getLong(19);
            record.activeTimeMillis = cursor.getLong(20);
            record.measurementEnabled = cursor.getLong(21) != 0L;
            record.installTime = cursor.getLong(22);
            record.appInstanceToken = cursor.getString(23);
            record.lastTimestamp = cursor.getLong(24);
            record.postTimestamp = cursor.getLong(25);
            // A NULL here reads as true, so a row written before this column was set counts as
            // daily active.
            record.dailyActive = cursor.isNull(26) || cursor.getLong(26) != 0L;
            record.creationTime = cursor.getLong(27);
            record.timestamp = cursor.getLong(28);
            record.storeName = cursor.getString(29);
            record.androidId = cursor.getLong(30);
            // Only indexes 0 to 31 are read; first_open_count, the day and the daily counters in
            // the rest of the row are left to their own methods.
            record.restrictedAccount = cursor.getLong(31) != 0L;
            // Called after all fields are set from the row.
            record.clearDirty();
            return record;
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error querying app. appId", AppConfig.formatAppId(appId), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Alias of getAppRecord under the name other callers use.
     */
    public final AppRecord getApp(String appId) {
        return getAppRecord(appId);
    }

    /**
     * Another alias of getAppRecord.
     */
    public final AppRecord findAppRecord(String appId) {
        return getAppRecord(appId);
    }

    /** Writes the app's row (the counters other writers keep are left as they are). */
    public final void updateAppRecord(AppRecord record) {
        // Only the columns put below are written; first_open_count, day and the daily counters are
        // absent from the values, so an update keeps them and an insert leaves them NULL.
        Preconditions.checkNotNull(record);
        checkOnWorkerThread();
        checkInitialized();
        ContentValues values = new ContentValues();
        values.put("app_id", record.appId);
        values.put("app_instance_id", record.appInstanceId);
        values.put("gmp_app_id", record.gmpAppId);
        values.put("admob_app_id", record.adsConsent);
        values.put("referrer", record.referrer);
        // Joined with commas, the form getAppRecord splits again; an entry that itself holds a
        // comma would come back as two entries.
        values.put("allowed_events", record.params == null ? null : android.text.TextUtils.join(",", record.params));
        // A null consent is stored as SQL NULL so it reads back as null rather than false.
        values.put("consent", record.consent == null ? null : (record.consent ? 1L : 0L));
        values.put("user_id", record.userId);
        values.put("app_key", record.appKey);
        values.put("app_name", record.appName);
        values.put("pending_deep_link", record.pendingDeepLink);
        values.put("first_open", record.idOffset);
        values.put("bundle_index", record.count);
        values.put("first_open_time", record.lastOpenTime);
        values.put("last_session_time", record.tabAccessTime);
        values.put("last_bundle_time", record.lastCount);
        values.put("session_id", record.deepLinkSessionId);
        values.put("session_start", record.deepLinkAccessTime);
        values.put("session_length", record.totalInstances);
        values.put("last_engagement", record.receivedCount);
        values.put("engagement_time", record.activeTimeMillis);
        values.put("measurement_enabled", record.measurementEnabled ? 1L : 0L);
        values.put("install_time", record.installTime);
        values.put("app_instance_token", record.appInstanceToken);
        values.put("last_active_time", record.lastTimestamp);
        values.put("config_fetched_time", record.postTimestamp);
        values.put("daily_active", record.dailyActive ? 1L : 0L);
        values.put("failed_config_fetch_time", record.creationTime);
        values.put("last_timestamp", record.timestamp);
        values.put("store_name", record.storeName);
        values.put("android_id", record.androidId);
        values.put("restricted_account", record.restrictedAccount ? 1L : 0L);
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Update first so the row's other columns survive; only when no row matched is an
            // insert tried, and CONFLICT_IGNORE makes that insert return -1 instead of replacing a
            // row that appeared in between.
            if (db.update("apps", values, "app_id = ?", new String[] {record.appId}) == 0L
                    && db.insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_IGNORE) == -1L) {
                // Logged only when both the update matched no row and the insert returned -1.
                app.getLogger().error().log("Failed to insert/update app (got -1). appId", AppConfig.formatAppId(record.appId));
            }
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error storing app. appId", AppConfig.formatAppId(record.appId), e);
        }
    }

    /**
     * Alias of updateAppRecord; inserting and updating are the same upsert.
     */
    public final void insertAppRecord(AppRecord record) {
        updateAppRecord(record);
    }

    /**
     * Another alias of updateAppRecord.
     */
    public final void putAppRecord(AppRecord record) {
        updateAppRecord(record);
    }

    /** The app's default event parameters; null when none are stored. */
    public final Bundle getAppIdentity(String appId) {
        // Reads the default_event_params row, not the apps row; the blob is a marshalled Bundle.
        Preconditions.checkNotEmptyString(appId);
        checkOnWorkerThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery("select parameters from default_event_params where app_id=?", new String[] {appId});
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The blob is turned back into a Bundle by unmarshallBundle; a SQLiteException in the
            // query is logged and gives null like a missing row.
            return unmarshallBundle(cursor.getBlob(0));
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error selecting default event parameters", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Daily counters (in the app's row).

    /**
     * Adds delta to the day's counters that are asked for and returns them all; a new day starts
     * them at 0.
     */
    public final UsageCounters incrementUsage(long day, String appId, long delta, boolean total, boolean publicEvent,
            boolean conversion, boolean error, boolean realtime) {
        // Reads and writes the counters in two statements without a transaction of its own;
        // callers that need them atomic must wrap the call.
        Preconditions.checkNotEmptyString(appId);
        checkOnWorkerThread();
        checkInitialized();
        // Returned even when the app is unknown or the query fails, so the caller always gets a
        // counters object, just never one that was stored.
        UsageCounters counters = new UsageCounters();
        String[] columns = {"day", "daily_events_count", "daily_public_events_count", "daily_conversions_count",
                "daily_error_events_count", "daily_realtime_events_count"};
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("apps", columns, "app_id=?", new String[] {appId}, null, null, null);
            if (!cursor.moveToFirst()) {
                app.getLogger().warn().log("Not updating daily counts, app is not known. appId", AppConfig.formatAppId(appId));
                return counters;
            }
            // The stored counts carry over only for the same day; for any other day they are
            // dropped and the new day's counts start from the fresh object's values plus delta.
            if (cursor.getLong(0) == day) {
                counters.eventCount = cursor.getLong(1);
                counters.publicEventCount = cursor.getLong(2);
                counters.conversionCount = cursor.getLong(3);
                counters.errorEventCount = cursor.getLong(4);
                counters.realtimeEventCount = cursor.getLong(5);
            }
            // Each flag adds delta to its own counter only; for example, with day 5 stored as 7
            // events and 2 conversions, a call for day 5 with delta 1, total and conversion set
            // returns 8 and 3, while a call for day 6 ignores the stored 7 and 2.
            if (total) {
                counters.eventCount += delta;
            }
            if (publicEvent) {
                counters.publicEventCount += delta;
            }
            if (conversion) {
                counters.conversionCount += delta;
            }
            if (error) {
                counters.errorEventCount += delta;
            }
            if (realtime) {
                counters.realtimeEventCount += delta;
            }
            // realtimeCount mirrors realtimeEventCount after the increment so both fields hold the
            // same value.
            counters.realtimeCount = counters.realtimeEventCount;
            ContentValues values = new ContentValues();
            values.put("day", day);
            values.put("daily_events_count", counters.eventCount);
            values.put("daily_public_events_count", counters.publicEventCount);
            values.put("daily_conversions_count", counters.conversionCount);
            values.put("daily_error_events_count", counters.errorEventCount);
            values.put("daily_realtime_events_count", counters.realtimeEventCount);
            // Writes the day and all five counters back, including those left unchanged, so a day
            // change resets every counter in the row at once.
            db.update("apps", values, "app_id=?", new String[] {appId});
            return counters;
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error updating daily counts. appId", AppConfig.formatAppId(appId), e);
            return counters;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** The day's counters, each one asked for raised by one. */
    public final UsageCounters getEventCount(long day, String appId, boolean total, boolean publicEvent, boolean conversion,
            boolean error, boolean realtime) {
        // Despite the name, this increments: each counter asked for goes up by one and is stored.
        return incrementUsage(day, appId, 1L, total, publicEvent, conversion, error, realtime);
    }

    /** The day's counters, each one asked for raised by one. */
    public final UsageCounters getUsageCounters(long day, String appId, boolean total, boolean publicEvent, boolean conversion,
            boolean error, boolean realtime) {
        // Same as getEventCount: each flagged counter is raised by one and stored.
        return getEventCount(day, appId, total, publicEvent, conversion, error, realtime);
    }

    // Event aggregates (events).

    public final MeasurementRecord getMeasurementRecord(String appId, String name) {
        // Both keys are checked before the query, since together they form the events primary key.
        Preconditions.checkNotEmptyString(appId);
        Preconditions.checkNotEmptyString(name);
        checkOnWorkerThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().query("events",
                    new String[] {"start_time", "end_time", "count", "sum", "last_updated", "session_id", "min_session_id",
                            "max_session_id", "opted_in"},
                    "app_id=? and name=?", new String[] {appId, name}, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The first five columns are read as plain longs, while session ids and opted_in keep
            // NULL as null; opted_in is true only for a stored 1.
            return new MeasurementRecord(appId, name, cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getLong(3),
                    cursor.getLong(4), cursor.isNull(5) ? null : cursor.getLong(5), cursor.isNull(6) ? null : cursor.getLong(6),
                    cursor.isNull(7) ? null : cursor.getLong(7), cursor.isNull(8) ? null : cursor.getLong(8) == 1L);
        } catch (SQLiteException e) {
            // Errors log both the app and the event name and give null, the same result as a
            // missing row.
            app.getLogger().error().log("Error querying events. appId", AppConfig.formatAppId(appId), name, e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Alias of getMeasurementRecord.
     */
    public final MeasurementRecord getEventRecord(String appId, String name) {
        return getMeasurementRecord(appId, name);
    }

    /**
     * Another alias of getMeasurementRecord.
     */
    public final MeasurementRecord getEventAggregate(String appId, String name) {
        return getMeasurementRecord(appId, name);
    }

    public final void upsertMeasurementRecord(MeasurementRecord record) {
        // Every column is written, so the record must carry all its values; fields left null
        // become SQL NULL.
        Preconditions.checkNotNull(record);
        checkOnWorkerThread();
        checkInitialized();
        ContentValues values = new ContentValues();
        values.put("app_id", record.appId);
        values.put("name", record.origin);
        values.put("start_time", record.startTime);
        values.put("end_time", record.endTime);
        values.put("count", record.count);
        values.put("sum", record.sum);
        values.put("last_updated", record.lastUpdated);
        values.put("session_id", record.sessionId);
        values.put("min_session_id", record.minSessionId);
        values.put("max_session_id", record.maxSessionId);
        // A null opted-in flag is stored as NULL so it reads back as null rather than false.
        values.put("opted_in", record.optedIn == null ? null : (record.optedIn ? 1L : 0L));
        try {
            // CONFLICT_REPLACE deletes any row with the same (app_id, name) and inserts this one,
            // giving the row a new rowid.
            if (getWritableDatabase().insertWithOnConflict("events", null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                app.getLogger().error().log("Failed to insert/update event aggregates (got -1). appId", AppConfig.formatAppId(record.appId));
            }
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error storing event aggregates. appId", AppConfig.formatAppId(record.appId), e);
        }
    }

    /**
     * Alias of upsertMeasurementRecord.
     */
    public final void updateEventAggregate(MeasurementRecord record) {
        upsertMeasurementRecord(record);
    }

    /** How many event names the app has aggregates for. */
    public final long getEventNameCount(String appId) {
        // Uses queryLong, so a SQLiteException propagates to the caller.
        Preconditions.checkNotEmptyString(appId);
        // Underscore is a LIKE wildcard, so it is escaped with '!' to match a literal leading
        // underscore; for example "_e" is left out of the count and "purchase" is counted.
        return queryLong("select count(1) from events where app_id=? and name not like '!_%' escape '!'", new String[] {appId}, 0L);
    }

    // User properties (user_attributes). A record's positions are (app id, origin, property name).

    public final UserPropertyRecord getUserProperty(String appId, String name) {
        // Both the app id and the name are checked before the query.
        Preconditions.checkNotEmptyString(appId);
        Preconditions.checkNotEmptyString(name);
        checkOnWorkerThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().query("user_attributes", new String[] {"set_timestamp", "value", "origin"},
                    "app_id=? and name=?", new String[] {appId, name}, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            Object value = readValue(cursor, 1);
            // A value stored as NULL or as a blob makes readValue return null, and the whole
            // property then reads as absent.
            if (value == null) {
                return null;
            }
            return new UserPropertyRecord(appId, cursor.getString(2), name, cursor.getLong(0), value);
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error querying user property. appId", AppConfig.formatAppId(appId), name, e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** The app's user properties, up to 1000, by name. */
    public final List getUserProperties(String appId) {
        Preconditions.checkNotEmptyString(appId);
        checkOnWorkerThread();
        checkInitialized();
        List<UserPropertyRecord> properties = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Ordered by rowid and limited to 1000 rows, so with more rows only the 1000 oldest by
            // rowid come back.
            cursor = getWritableDatabase().query("user_attributes", new String[] {"name", "origin", "set_timestamp", "value"},
                    "app_id=?", new String[] {appId}, null, null, "rowid", "1000");
            while (cursor.moveToNext()) {
                Object value = readValue(cursor, 3);
                // A row whose value readValue cannot decode is logged and skipped, so the list can
                // hold fewer rows than the table.
                if (value == null) {
                    app.getLogger().error().log("Read invalid user property value, ignoring it. appId", AppConfig.formatAppId(appId));
                    continue;
                }
                properties.add(new UserPropertyRecord(appId, cursor.getString(1), cursor.getString(0), cursor.getLong(2), value));
            }
            return properties;
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error querying user properties. appId", AppConfig.formatAppId(appId), e);
            // On error the caller gets an empty immutable list, so adding to the result then
            // fails.
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Stores the property. A new public name (one not starting with "_") is refused once the app
     * holds the most public properties its config allows; false then.
     */
    public final boolean upsertUserProperty(UserPropertyRecord record) {
        // The record must not be null; the check runs before any database work.
        Preconditions.checkNotNull(record);
        checkOnWorkerThread();
        checkInitialized();
        String appId = record.name;
        String name = record.appId;
        // The limit applies only to a new public name: updating a name that exists, or writing one
        // that starts with "_", skips the count. For example, with a limit of 25 and 25 public
        // properties stored, a new "color" is refused while a new value for an existing one is
        // written.
        if (getUserProperty(appId, name) == null && !name.startsWith("_")) {
            // Counts stored public names with the same escaped LIKE as getEventNameCount; the
            // count goes through queryLong, so a SQLiteException here is thrown to the caller.
            long count = queryLong("select count(1) from user_attributes where app_id=? and name not like '!_%' escape '!'",
                    new String[] {appId}, 0L);
            if (count >= app.getMeasurementConfig().getMaxUserPropertyCount(appId)) {
                return false;
            }
        }
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("origin", record.origin);
        values.put("name", name);
        values.put("set_timestamp", record.creationTimestamp);
        // putValue throws IllegalArgumentException for any value that is not a String, Long or
        // Double, null included, before the write is tried.
        putValue(values, "value", record.value);
        try {
            // CONFLICT_REPLACE overwrites the row with the same (app_id, name).
            if (getWritableDatabase().insertWithOnConflict("user_attributes", null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                app.getLogger().error().log("Failed to insert/update user property (got -1). appId", AppConfig.formatAppId(appId));
            }
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error storing user property. appId", AppConfig.formatAppId(appId), e);
        }
        // true means the limit let the write through; a failed write is only logged and still
        // returns true.
        return true;
    }

    /**
     * Alias of upsertUserProperty that keeps its result.
     */
    public final boolean insertUserProperty(UserPropertyRecord record) {
        return upsertUserProperty(record);
    }

    /**
     * Another alias of upsertUserProperty; the limit check is in the shared method.
     */
    public final boolean addIfUnderLimit(UserPropertyRecord record) {
        return upsertUserProperty(record);
    }

    /**
     * Alias of upsertUserProperty that drops its result, so a refusal over the limit is not
     * reported to the caller.
     */
    public final void saveUserProperty(UserPropertyRecord record) {
        upsertUserProperty(record);
    }

    /**
     * Another alias that drops the result.
     */
    public final void putUserProperty(UserPropertyRecord record) {
        upsertUserProperty(record);
    }

    public final void deleteUserProperty(String appId, String name) {
        Preconditions.checkNotEmptyString(appId);
        Preconditions.checkNotEmptyString(name);
        checkOnWorkerThread();
        checkInitialized();
        try {
            // Deleting a property that does not exist changes nothing and raises no error.
            getWritableDatabase().delete("user_attributes", "app_id=? and name=?", new String[] {appId, name});
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error deleting user property. appId", AppConfig.formatAppId(appId), name, e);
        }
    }

    /**
     * Alias of deleteUserProperty.
     */
    public final void deleteUserAttribute(String appId, String name) {
        deleteUserProperty(appId, name);
    }

    // Conditional properties. A property's app id is its origin field, its key the name of its value.

    public final ConditionalUserProperty getConditionalProperty(String appId, String name) {
        Preconditions.checkNotEmptyString(appId);
        Preconditions.checkNotEmptyString(name);
        // Goes through the shared reader, so the same thread and init checks and the same error
        // handling apply; the primary key allows at most one match.
        List properties = queryConditionalProperties("app_id=? and name=?", new String[] {appId, name});
        return properties.isEmpty() ? null : (ConditionalUserProperty) properties.get(0);
    }

    /** The conditional properties the selection (given SQL, with its values as parameters) picks, up to 1000. */
    public final List queryConditionalProperties(String selection, String[] selectionArgs) {
        // The selection is SQL text from the caller and is put into the query as given, with only
        // selectionArgs bound as parameters.
        checkOnWorkerThread();
        checkInitialized();
        List<ConditionalUserProperty> properties = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().query("conditional_properties",
                    new String[] {"app_id", "origin", "name", "value", "active", "trigger_event_name", "trigger_timeout",
                            "timed_out_event", "creation_timestamp", "triggered_event", "triggered_timestamp", "time_to_live",
                            "expired_event"},
                    selection, selectionArgs, null, null, "rowid", "1001");
            while (cursor.moveToNext()) {
                // The 1001st row is logged and dropped, so at most 1000 properties come back.
                if (properties.size() >= 1000) {
                    app.getLogger().error().log("Read more than the max allowed conditional properties, ignoring extra", 1000);
                    break;
                }
                String appId = cursor.getString(0);
                String origin = cursor.getString(1);
                String name = cursor.getString(2);
                Object value = readValue(cursor, 3);
                boolean active = cursor.getInt(4) != 0;
                // The attribute takes its timestamp from triggered_timestamp;
                // upsertConditionalProperty writes the attribute's timestamp into that same
                // column.
                UserAttributeParcel attribute = new UserAttributeParcel(name, cursor.getLong(10), value, origin);
                // The three event columns are decoded by readEvent, which gives null for a NULL
                // column.
                properties.add(new ConditionalUserProperty(appId, origin, attribute, cursor.getLong(8), active,
                        cursor.getString(5), readEvent(cursor, 7), cursor.getLong(6), readEvent(cursor, 9), cursor.getLong(11),
                        readEvent(cursor, 12)));
            }
            return properties;
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error querying conditional user property value", e);
            // On error the result is an empty immutable list, and getConditionalProperty then
            // reads that as no property.
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Stores the property; a new one is refused once the app holds 1000 (false then). */
    public final boolean upsertConditionalProperty(ConditionalUserProperty property) {
        Preconditions.checkNotNull(property);
        checkOnWorkerThread();
        checkInitialized();
        // The app id is required non-null; the section comment above says where it comes from.
        String appId = Preconditions.checkNotNull(property.origin);
        // The 1000 limit is checked only for a new name; an existing property can always be
        // overwritten. The count goes through queryLong, so a SQLiteException here reaches the
        // caller.
        if (getConditionalProperty(appId, property.value.name) == null
                && queryLong("select count(1) from conditional_properties where app_id=?", new String[] {appId}, 0L) >= 1000L) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("origin", property.name);
        values.put("name", property.value.name);
        // A null value throws; any type other than String, Long or Double throws from putValue.
        putValue(values, "value", Preconditions.checkNotNull(property.value.getValue()));
        values.put("active", property.active ? 1 : 0);
        values.put("trigger_event_name", property.triggerEventName);
        values.put("trigger_timeout", property.triggerTimeout);
        // Each event is marshalled through a Parcel; a null event becomes a NULL column, which
        // readEvent reads back as null.
        values.put("timed_out_event", marshall(property.timedOutEvent));
        values.put("creation_timestamp", property.creationTimestamp);
        values.put("triggered_event", marshall(property.triggerEvent));
        values.put("triggered_timestamp", property.value.timestamp);
        values.put("time_to_live", property.timeToLive);
        values.put("expired_event", marshall(property.expiredEvent));
        try {
            // CONFLICT_REPLACE keys on (app_id, name), so storing a property with an existing name
            // replaces it.
            if (getWritableDatabase().insertWithOnConflict("conditional_properties", null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                app.getLogger().error().log("Failed to insert/update conditional user property (got -1)", AppConfig.formatAppId(appId));
            }
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error storing conditional user property", AppConfig.formatAppId(appId), e);
        }
        // true also when the write itself failed and was only logged; false only for the limit.
        return true;
    }

    /**
     * Alias of upsertConditionalProperty that drops its result.
     */
    public final void updateConditional(ConditionalUserProperty property) {
        upsertConditionalProperty(property);
    }

    public final void deleteConditionalProperty(String appId, String name) {
        Preconditions.checkNotEmptyString(appId);
        Preconditions.checkNotEmptyString(name);
        checkOnWorkerThread();
        checkInitialized();
        try {
            // Missing rows are not an error; nothing is deleted then.
            getWritableDatabase().delete("conditional_properties", "app_id=? and name=?", new String[] {appId, name});
        } catch (SQLiteException e) {
            app.getLogger().error().log("Error deleting conditional property", AppConfig.formatAppId(appId), name, e);
        }
    }

    // Raw events and the queue.

    /**
     * Reads into the batch the raw events of one app (the given one, else the app of the oldest due
     * event) that share the first one's metadata: events no newer than maxRowId (when it is not -1)
     * that are real-time or no later than the cutoff. The batch's config is that metadata; its
     * timestamps list keeps each event's rowid.
     */
    public final void fetchEventBatch(String appId, long cutoff, long maxRowId, EventBatch batch) {
        Preconditions.checkNotNull(batch);
        checkOnWorkerThread();
        checkInitialized();
        // One database handle serves all three queries; the cursor is closed and reassigned
        // between them, and the finally block closes only the last one.
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            // The optional rowid bound adds one placeholder, so the argument list must gain a
            // matching value in the same order.
            String rowLimit = maxRowId == -1L ? "" : " and rowid <= ?";
            // A null or empty app id lets the first query pick from every app.
            boolean anyApp = appId == null || appId.isEmpty();
            List<String> args = new ArrayList<>();
            if (!anyApp) {
                args.add(appId);
            }
            // Arguments are added in the order of the placeholders in the query: app id, cutoff,
            // rowid bound. For example, app "x", cutoff 500 and maxRowId 40 give [x, 500, 40],
            // while no app and maxRowId -1 give just [500].
            args.add(String.valueOf(cutoff));
            if (maxRowId != -1L) {
                args.add(String.valueOf(maxRowId));
            }
            // The first query finds only the oldest eligible row, to learn which app and metadata
            // fingerprint the batch is built for.
            cursor = db.rawQuery("select app_id, metadata_fingerprint from raw_events where " + (anyApp ? "" : "app_id = ? and ")
                    + "(realtime = 1 or timestamp <= ?)" + rowLimit + " order by rowid limit 1;", args.toArray(new String[0]));
            if (!cursor.moveToFirst()) {
                // No eligible event leaves the batch untouched.
                return;
            }
            String batchAppId = cursor.getString(0);
            long fingerprint = cursor.getLong(1);
            // Closed before the cursor variable is reused; otherwise that first cursor would stay
            // open, as finally only sees the last one.
            cursor.close();
            // Asks for up to two rows but only the first one is used.
            cursor = db.query("raw_events_metadata", new String[] {"metadata"}, "app_id = ? and metadata_fingerprint = ?",
                    new String[] {batchAppId, String.valueOf(fingerprint)}, null, null, "rowid", "2");
            if (!cursor.moveToFirst()) {
                app.getLogger().error().log("Raw event metadata record is missing. appId", AppConfig.formatAppId(batchAppId));
                return;
            }
            // Starts from the default instance so that config stays set if the parse below throws
            // before the build.
            EventBundle config = EventBundle.getDefaultInstance();
            try {
                app.flags.EventBundleBuilder builder = EventBundle.newBuilder();
                GeneratedMessage.readInto(builder.buildPartial(), cursor.getBlob(0));
                config = (EventBundle) builder.build();
            } catch (IOException e) {
                app.getLogger().error().log("Data loss. Failed to merge raw event metadata. appId", AppConfig.formatAppId(batchAppId), e);
                // A metadata blob that cannot be parsed ends the fetch with the batch left as it
                // was; no events are added.
                return;
            }
            cursor.close();
            // The batch gets its config before any event is added.
            batch.config = config;
            // The event query repeats the eligibility filter with the same cutoff and rowid bound,
            // and also pins the app and fingerprint found above, so every event in the batch
            // shares that metadata.
            List<String> eventArgs = new ArrayList<>();
            eventArgs.add(batchAppId);
            eventArgs.add(String.valueOf(fingerprint));
            eventArgs.add(String.valueOf(cutoff));
            if (maxRowId != -1L) {
                eventArgs.add(String.valueOf(maxRowId));
            }
            // At most 1000 events are read in rowid order, oldest first.
            cursor = db.rawQuery("select rowid, name, timestamp, data from raw_events where app_id = ? and metadata_fingerprint = ?"
                    + " and (realtime = 1 or timestamp <= ?)" + rowLimit + " order by rowid limit 1000;", eventArgs.toArray(new String[0]));
            while (cursor.moveToNext()) {
                long rowId = cursor.getLong(0);
                proto.RawEvent event = EventWrapper.newBuilder();
                try {
                    GeneratedMessage.readInto(event.buildPartial(), cursor.getBlob(3));
                } catch (IOException e) {
                    app.getLogger().error().log("Data loss. Failed to merge raw event. appId", AppConfig.formatAppId(batchAppId), e);
                    // A raw event whose blob cannot be parsed is logged and skipped; the rest of
                    // the batch still loads.
                    continue;
                }
                // Name and timestamp come from their own columns, set after the blob is merged, so
                // they override any values the blob held.
                event.setName(cursor.getString(1)).setTimestamp(cursor.getLong(2));
                // The batch decides when it is full; a refused event ends the fetch, leaving that
                // event and any later ones for a later call.
                if (!batch.tryAdd(rowId, (EventWrapper) event.build())) {
                    return;
                }
            }
        } catch (SQLiteException e) {
            // A database error logs the app id given by the caller, which can be null when any app
            // was allowed.
            app.getLogger().error().log("Data loss. Error selecting raw event. appId", AppConfig.formatAppId(appId), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Adds one to the retry count of each queued bundle listed by rowid. */
    public final void incrementRetryCount(List rowIds) {
        // The list holds queue rowids; each is turned into a string and bound as a parameter.
        checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotNull(rowIds);
        // An empty list returns before the SQL is built, since "in ()" would not be valid.
        if (rowIds.isEmpty()) {
            return;
        }
        StringBuilder marks = new StringBuilder();
        String[] args = new String[rowIds.size()];
        // Builds one placeholder per rowid; for example three rowids give "?,?,?" and three
        // arguments.
        for (int i = 0; i < rowIds.size(); i++) {
            marks.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(rowIds.get(i));
        }
        try {
            // ifnull makes a NULL retry count read as 0, so the first increment stores 1.
            getWritableDatabase().execSQL("update queue set retry_count = ifnull(retry_count, 0) + 1 where rowid in (" + marks + ")", args);
        } catch (SQLiteException e) {
            // A failed increment is only logged; the counts then stay as they were.
            app.getLogger().error().log("Error incrementing retry count. error", e);
        }
    }

    // Values and parcels as stored.

    private static void putValue(ContentValues values, String column, Object value) {
        // Only String, Long and Double are stored; anything else, null included, throws
        // IllegalArgumentException, which no caller in this class catches.
        if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else {
            throw new IllegalArgumentException("Invalid value type");
        }
    }

    /**
     * The reverse of putValue: an integer column comes back as Long, a real as Double and text as
     * String.
     */
    private Object readValue(Cursor cursor, int index) {
        switch (cursor.getType(index)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(index);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(index);
            case Cursor.FIELD_TYPE_STRING:
                return cursor.getString(index);
            // NULL and BLOB columns are logged and give null, which the callers treat as an
            // unreadable value.
            default:
                app.getLogger().error().log("Loaded invalid value from database", cursor.getType(index));
                return null;
        }
    }

    private static byte[] marshall(Parcelable parcelable) {
        // A null Parcelable maps to a null byte array, so the column is stored as NULL.
        if (parcelable == null) {
            return null;
        }
        // Parcels come from a shared pool; the recycle in finally returns this one even if writing
        // throws.
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    private static EventParcel readEvent(Cursor cursor, int index) {
        // A NULL column gives a null event instead of an attempt to unmarshall missing bytes.
        if (cursor.isNull(index)) {
            return null;
        }
        byte[] bytes = cursor.getBlob(index);
        Parcel parcel = Parcel.obtain();
        try {
            // unmarshall leaves the read position at the end of the data, so it is moved back to
            // the start before createFromParcel reads.
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return EventParcel.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycled in finally so the pooled Parcel is returned even when the event cannot be
            // read.
            parcel.recycle();
        }
    }

    /**
     * Callers must pass a non-null blob; the parameters column is declared NOT NULL.
     */
    private static Bundle unmarshallBundle(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // Rewinds after unmarshall for the same reason as in readEvent.
            parcel.setDataPosition(0);
            // The class loader given to readBundle is this class's, used to resolve any Parcelable
            // values inside the bundle.
            return parcel.readBundle(AppMetadataStore.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
