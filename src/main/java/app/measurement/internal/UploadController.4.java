package app.measurement.internal;

import annotations.EventCallbackAnnotation;
import app.compat.SdkVisibility;
import app.service.util.Preconditions;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UploadController implements ContextProvider {

    public AdStorageHelper adStorageHelper;
    public ClientUploader dispatcher;
    public LazyClient backoff;
    public AppMetadataStore database;
    public FileChannel fileChannel;
    public boolean presistStatus;
    @SdkVisibility
    public long backoffActiveUntilMs;
    public List pendingBundles;
    public String appIdForStorage;
    public CachedSession cachedSession;
    public FileLock storageLock;
    public List copiedList;

    public int batchCount;
    public int closeCount;

    public boolean fetchInProgress;
    public final Map configs;
    public final AppMeasurementService logger;
    public final AppContextHolder appContext;
    public final Map appMetadataMap;

    public long lastConfigFetch;

    @EventCallbackAnnotation()
    public final void updateConditionalUserPropertyInternal(final ConditionalUserProperty conditionalProperty, final AppMetadata appMetadata) {
        Preconditions.checkNotNull(conditionalProperty);
        Preconditions.checkNotEmptyString(conditionalProperty.origin);
        Preconditions.checkNotNull(conditionalProperty.name);
        Preconditions.checkNotNull(conditionalProperty.value);
        Preconditions.checkNotEmptyString(conditionalProperty.value.name);
        getSettings().checkOnWorkerThread();
        ensureInitialized();
        boolean _validateAppMetadata = validateAppMetadata(appMetadata);
        if (!_validateAppMetadata) {
            return;
        }

        // A disabled app only has its app record refreshed; no property data is written.
        if (!appMetadata.enabled) {
            upsertUserRecord(appMetadata);
            return;
        }
        // Works on a copy so the caller's object is never changed. The copy starts inactive and
        // becomes active only through the two branches below.
        final ConditionalUserProperty processedList = new ConditionalUserProperty(conditionalProperty);
        boolean activatedNow = false;
        processedList.active = false;
        requireInitialized(database);
        database.beginTransaction();
        try {
            requireInitialized(database);
            final ConditionalUserProperty existingProperty = database.getConditionalProperty(Preconditions.checkNotNull(processedList.origin),
                    processedList.value.name);
            // A mismatch in the name field is only logged; the update still goes ahead, and an
            // active stored row keeps its own name.
            if ((existingProperty != null) && (!existingProperty.name.equals(processedList.name))) {
                getConfig().warn().log(
                        "Updating a conditional user property with different origin. name, origin, origin (from DB)",
                        appContext.getLogFormatter().formatUserProperty(processedList.value.name), processedList.name, existingProperty.name);
            }
            // An already active property keeps its stored name, creation time, trigger settings
            // and value timestamp and origin. Only the value itself is replaced.
            if ((existingProperty != null) && (existingProperty.active)) {
                processedList.name = existingProperty.name;
                processedList.creationTimestamp = existingProperty.creationTimestamp;
                processedList.triggerTimeout = existingProperty.triggerTimeout;
                processedList.triggerEventName = existingProperty.triggerEventName;
                processedList.triggerEvent = existingProperty.triggerEvent;
                processedList.active = true;
                processedList.value = new UserAttributeParcel(processedList.value.name, existingProperty.value.timestamp,
                        processedList.value.getValue(), existingProperty.value.origin);
            } else if (TextUtils.isEmpty(processedList.triggerEventName)) {
                processedList.value = new UserAttributeParcel(processedList.value.name, processedList.creationTimestamp, processedList.value.getValue(),
                        processedList.value.origin);
                processedList.active = true;
                activatedNow = true;
            }
            if (processedList.active) {
                final UserAttributeParcel keyedData = processedList.value;
                final UserPropertyRecord userProperty = new UserPropertyRecord(Preconditions.checkNotNull(processedList.origin),
                        processedList.name, keyedData.name, keyedData.timestamp, Preconditions.checkNotNull(keyedData.getValue()));
                requireInitialized(database);
                // A false result means the active user property limit was reached. The error is
                // logged, but the conditional property below is still stored.
                if (database.upsertUserProperty(userProperty)) {
                    getConfig().debug().log("User property updated immediately", conditionalProperty.origin,
                            appContext.getLogFormatter().formatUserProperty(userProperty.appId), userProperty.value);

                } else {
                    getConfig().error().log("(2)Too many active user properties, ignoring",
                            AppIdFormatter.safeAppId(conditionalProperty.origin), appContext.getLogFormatter().formatUserProperty(userProperty.appId),
                            userProperty.value);
                }
                // The trigger event is logged only when activation happens in this call, not when
                // an already active property is updated.
                if (activatedNow && (processedList.triggerEvent != null)) {
                    logEvent(new EventParcel(processedList.triggerEvent, processedList.creationTimestamp), appMetadata);
                }

            }
            requireInitialized(database);
            final boolean added = database.upsertConditionalProperty(processedList);
            if (added) {
                getConfig().debug().log("Conditional property added", conditionalProperty.origin,
                        appContext.getLogFormatter().formatUserProperty(processedList.value.name), processedList.value.getValue());
            } else {
                getConfig().error().log("Too many conditional properties, ignoring",
                        AppIdFormatter.safeAppId(conditionalProperty.origin), appContext.getLogFormatter().formatUserProperty(processedList.value.name),
                        processedList.value.getValue());
            }
            requireInitialized(database);
            // Reached only if nothing above threw; otherwise endTransaction rolls back every write
            // made in this call.
            database.setTransactionSuccessful();
        } finally {
            requireInitialized(database);
            database.endTransaction();
        }
    }

    @EventCallbackAnnotation()
    public final void updateConditionalUserProperty(final ConditionalUserProperty conditionalProperty) {
        // If no app metadata can be built for the origin, the update is silently dropped.
        final AppMetadata appMetadata = buildAppMetadata(Preconditions.checkNotNull(conditionalProperty.origin));
        if (appMetadata != null)
            updateConditionalUserPropertyInternal(conditionalProperty, appMetadata);
    }

    @EventCallbackAnnotation()
    public final void clearConditionalUserPropertyInternal(final ConditionalUserProperty conditionalProperty, final AppMetadata appMetadata) {
        Preconditions.checkNotNull(conditionalProperty);
        Preconditions.checkNotEmptyString(conditionalProperty.origin);
        Preconditions.checkNotNull(conditionalProperty.value);
        Preconditions.checkNotEmptyString(conditionalProperty.value.name);
        getSettings().checkOnWorkerThread();
        ensureInitialized();

        if (!validateAppMetadata(appMetadata))
            return;

        if (!appMetadata.enabled) {
            upsertUserRecord(appMetadata);
            return;
        }
        requireInitialized(database);
        database.beginTransaction();
        try {
            upsertUserRecord(appMetadata);
            final String appId = Preconditions.checkNotNull(conditionalProperty.origin);
            requireInitialized(database);
            final ConditionalUserProperty existingProperty = database.getConditionalProperty(appId, conditionalProperty.value.name);
            // A missing property is only warned about; the transaction still commits the app
            // record refresh.
            if (existingProperty == null) {
                getConfig().warn().log("Conditional user property doesn't exist", AppIdFormatter.safeAppId(conditionalProperty.origin),
                        appContext.getLogFormatter().formatUserProperty(conditionalProperty.value.name));
            } else {
                getConfig().debug().log("Removing conditional user property", conditionalProperty.origin,
                        appContext.getLogFormatter().formatUserProperty(conditionalProperty.value.name));
                requireInitialized(database);
                database.deleteConditionalProperty(appId, conditionalProperty.value.name);
                // Inactive properties never wrote a user attribute, so only active ones need that
                // row deleted.
                if (existingProperty.active) {
                    requireInitialized(database);
                    database.deleteUserAttribute(appId, conditionalProperty.value.name);
                }
                if (conditionalProperty.expiredEvent != null) {
                    Bundle storesBundle = null;
                    // The expired event's params are copied when present and stay null otherwise.
                    if (conditionalProperty.expiredEvent.params != null)
                        storesBundle = conditionalProperty.expiredEvent.params.copyBundle();
                    logEvent(Preconditions.checkNotNull(getUtils().buildEvent(appId, Preconditions.checkNotNull(conditionalProperty.expiredEvent).origin,
                            storesBundle, existingProperty.name, conditionalProperty.expiredEvent.timestamp, true, true)), appMetadata);
                }

            }
            requireInitialized(database);
            database.setTransactionSuccessful();
        } finally {
            requireInitialized(database);
            database.endTransaction();
        }
    }

    @EventCallbackAnnotation()
    public final void clearConditionalUserProperty(final ConditionalUserProperty conditionalProperty) {
        final AppMetadata appMetadata = buildAppMetadata(Preconditions.checkNotNull(conditionalProperty.origin));
        if (appMetadata != null)
            clearConditionalUserPropertyInternal(conditionalProperty, appMetadata);
    }

    @EventCallbackAnnotation()
    public final void removeUserProperty(final UserAttributeParcel parcelableData, final AppMetadata appMetadata) {
        getSettings().checkOnWorkerThread();
        ensureInitialized();
        if (!validateAppMetadata(appMetadata))
            return;

        if (!appMetadata.enabled) {
            upsertUserRecord(appMetadata);
            return;
        }
        UserAttributeParcel keyedData = parcelableData;
        // When the manifest supplies a value, removing "_npa" stores that value instead (true
        // becomes 1, false becomes 0, origin "auto") and returns without deleting anything.
        if (("_npa".equals(keyedData.name)) && (appMetadata.optional != null)) {
            getConfig().debug().log("Falling back to manifest metadata value for ad personalization");
            final long bundle = getScheduler().currentTimeMillis();
            boolean adValue = appMetadata.optional;
            long adUnSet = adValue ? 1L : 0L;
            keyedData = new UserAttributeParcel("_npa", bundle, adUnSet, "auto");
            setUserProperty(keyedData, appMetadata);
            return;
        }
        getConfig().debug().log("Removing user property", appContext.getLogFormatter().formatUserProperty(keyedData.name));
        requireInitialized(database);
        database.beginTransaction();
        try {
            upsertUserRecord(appMetadata);
            // Removing "_id" also removes "_lair" in the same transaction.
            if ("_id".equals(keyedData.name)) {
                requireInitialized(database);
                database.deleteUserAttribute(Preconditions.checkNotNull(appMetadata.packageName), "_lair");
            }
            requireInitialized(database);
            database.deleteUserAttribute(Preconditions.checkNotNull(appMetadata.packageName), keyedData.name);
            requireInitialized(database);
            database.setTransactionSuccessful();
            // Logged before endTransaction, so the message appears even though the commit happens
            // in the finally block.
            getConfig().debug().log("User property removed", appContext.getLogFormatter().formatUserProperty(keyedData.name));
        } finally {
            requireInitialized(database);
            database.endTransaction();
        }
    }

    @EventCallbackAnnotation()
    public final void initialize() {
        getSettings().checkOnWorkerThread();
        requireInitialized(database);
        database.onStartup();
        // The first init time is recorded only once; later startups leave a nonzero value
        // unchanged.
        if (adStorageHelper.firstInitTime.get() == 0L) {
            adStorageHelper.firstInitTime.set(getScheduler().currentTimeMillis());
        }
        scheduleUpload();
    }

    @EventCallbackAnnotation()
    @SdkVisibility()
    public final void resetAnalyticsData(final AppMetadata appMetadata) {
        // Snapshot of pendingBundles taken before the app's rows are deleted.
        if (this.pendingBundles != null)
            this.copiedList = new ArrayList<Long>(this.pendingBundles);
        final AppMetadataStore appMetadataStore = this.database;
        requireInitialized(appMetadataStore);
        final String packageName = Preconditions.checkNotNull(appMetadata.packageName);
        Preconditions.checkNotEmptyString(packageName);
        appMetadataStore.checkOnWorkerThread();
        appMetadataStore.checkInitialized();
        // These deletes run outside a transaction. An exception partway leaves the tables already
        // cleared empty, and it is logged rather than rethrown.
        try {
            final SQLiteDatabase writableDatabase = appMetadataStore.getWritableDatabase();
            final String str = "app_id=?";
            final String[] selectionArgs = new String[] { packageName };
            // Total rows removed across all tables; for example, 1 app row and 40 raw events give
            // 41.
            final int delete = writableDatabase.delete("apps", str, selectionArgs) + 0 + writableDatabase.delete("events", str, selectionArgs)
                    + writableDatabase.delete("user_attributes", str, selectionArgs)
                    + writableDatabase.delete("conditional_properties", str, selectionArgs)
                    + writableDatabase.delete("raw_events", str, selectionArgs)
                    + writableDatabase.delete("raw_events_metadata", str, selectionArgs)
                    + writableDatabase.delete("queue", str, selectionArgs)
                    + writableDatabase.delete("audience_filter_values", str, selectionArgs)
                    + writableDatabase.delete("main_event_params", str, selectionArgs)
                    + writableDatabase.delete("default_event_params", str, selectionArgs);
            if (delete > 0) {
                appMetadataStore.context.getConfig().info().log("Reset analytics data. app, records", packageName, delete);
            }
        } catch (SQLiteException exception) {

            appMetadataStore.context.getConfig().error().log("Error resetting analytics data. appId, error",
                    AppIdFormatter.safeAppId(packageName), exception);
        }
        // Runs even after a failed reset, so an enabled app has its metadata processed again.
        if (appMetadata.enabled) {
            processAppMetadata(appMetadata);
        }
    }

    @EventCallbackAnnotation()
    public final void setCurrentScreen(final String s, final CachedSession cachedSession2) {
        getSettings().checkOnWorkerThread();
        // Once an app id is held, a different app can replace it only by supplying a session. A
        // null session is accepted only for the same app or when none is held yet.
        if (this.appIdForStorage != null && !this.appIdForStorage.equals(s) && cachedSession2 == null)
            return;
        appIdForStorage = s;
        cachedSession = cachedSession2;
    }

    @Override
    public final ClockSource getSettings() {
        return Preconditions.checkNotNull(appContext).getSettings();
    }

    @EventCallbackAnnotation()
    public final void setConsent(final String s, final ConsentSettings consentRequest) {
        getSettings().checkOnWorkerThread();
        this.ensureInitialized();
        // The in-memory map is updated before the write, so it keeps the new consent even if
        // storing it fails.
        appMetadataMap.put(s, consentRequest);
        AppMetadataStore appMetadataStore = database;
        requireInitialized(appMetadataStore);
        Preconditions.checkNotNull(s);
        Preconditions.checkNotNull(consentRequest);
        appMetadataStore.checkOnWorkerThread();
        appMetadataStore.checkInitialized();
        ContentValues values = new ContentValues();
        values.put("app_id", s);
        values.put("consent_state", consentRequest.toConsentString());
        try {
            // conflict algorithm 5 replaces an existing row
            if (appMetadataStore.getWritableDatabase().insertWithOnConflict("consent_settings", null, values, 5) == -1L) {
                appMetadataStore.context.getConfig().error()
                        .log("Failed to insert/update consent setting (got -1). appId", AppIdFormatter.safeAppId(s));
            }
        } catch (SQLiteException exception) {
            appMetadataStore.context.getConfig().error()
                    .log("Error storing consent setting. appId, error", AppIdFormatter.safeAppId(s), exception);
        }
    }
}
