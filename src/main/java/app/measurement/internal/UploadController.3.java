package app.measurement.internal;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import annotation.OnWorkerThread;
import app.compat.SdkVisibility;
import connection.ServiceBinder;
import flags.FlagLoader;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Map;
import app.packageinfo.PackageHelperHolder;
import util.Checks;

public final class UploadController implements ComponentProvider {
    public UploadTimestamps uploadTimes;
    public AppMetadataStore database;
    public TaskScheduler scheduler;
    public MeasurementConfig config;
    public PlayStoreVersionCheck installReferrer;
    public boolean processingQueue;
    @SdkVisibility
    public long uploadDisabledTime;
    public boolean fetchInProgress;
    public List pendingBundles;
    public boolean uploadInProgress;
    public FileChannel fileChannel;
    public List retriedBundles;
    public CachedSession cachedSession;
    public boolean started = false;
    public final AppContextHolder appContext;
    public long nextQueueCheck;
    public final ClientUploader uploader;
    public final ConnectivityMonitor connectivity;
    public final EventStorage eventStorage;
    public final Map attributes;

    /**
     * Runs on the worker thread when a network upload ends. On success it deletes the uploaded
     * queue rows; on failure it records failure times and raises retry counts. In both cases it
     * reschedules and clears the in-progress flag.
     */
    @OnWorkerThread
    @SdkVisibility
    public final void handleUploadResponse(int code, Throwable error, byte[] response, String info) {
        getWorker().checkOnWorkerThread();
        ensureInitialized();
        try {
            // Treat a missing body as empty so the size logged below is 0 instead of a null
            // dereference.
            if (response == null) {
                response = new byte[0];
            }
            // Capture and clear the in-flight row ids before anything else. Whatever the outcome,
            // the batch is no longer pending. With no batch recorded, checkNotNull throws, and the
            // finally block still clears uploadInProgress.
            List rowIds = Checks.checkNotNull(pendingBundles);
            pendingBundles = null;
            // Only 200 or 204 with no error counts as delivered. Every other result, including a
            // 200 that carries an error, takes the retry path below.
            if ((code == 200 || code == 204) && error == null) {
                try {
                    uploadTimes.lastSuccessfulUpload.set(getClock().currentTimeMillis());
                    uploadTimes.lastFailedUpload.set(0L);
                    scheduleUpload();
                    getLogger().verbose().log("Successful upload. Got network response. code, size", code, response.length);
                    AppMetadataStore store = database;
                    requireInitialized(store);
                    store.beginTransaction();
                    try {
                        for (Long rowId : (List<Long>) rowIds) {
                            try {
                                AppMetadataStore rowStore = database;
                                requireInitialized(rowStore);
                                long id = rowId;
                                rowStore.checkOnWorkerThread();
                                rowStore.checkInitialized();
                                SQLiteDatabase db = rowStore.getWritableDatabase();
                                String[] args = {String.valueOf(id)};
                                try {
                                    if (db.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    rowStore.app.getLogger().error()
                                            .log("Failed to delete a bundle in a queue table", e);
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                // A failed delete is only tolerated for bundles listed as retried.
                                List retried = retriedBundles;
                                if (retried == null || !retried.contains(rowId)) {
                                    throw e;
                                }
                            }
                        }
                        store = database;
                        requireInitialized(store);
                        store.setTransactionSuccessful();
                    } finally {
                        store = database;
                        requireInitialized(store);
                        store.endTransaction();
                    }
                    retriedBundles = null;
                    ConnectivityMonitor monitor = connectivity;
                    requireInitialized(monitor);
                    // After a good upload, send again at once while connected and rows remain.
                    // Otherwise clear nextQueueCheck and let scheduleUpload pick the next time.
                    if (monitor.isConnected() && hasPendingData()) {
                        uploadQueuedData();
                    } else {
                        nextQueueCheck = -1L;
                        scheduleUpload();
                    }
                    uploadDisabledTime = 0L;
                    return;
                } catch (SQLiteException e) {
                    getLogger().error().log("Database error while trying to delete uploaded bundles", e);
                    uploadDisabledTime = getClock().elapsedRealtime();
                    getLogger().verbose().log("Disable upload, time", uploadDisabledTime);
                    return;
                }
            }
            getLogger().verbose().log("Network upload failed. Will retry later. code, error", code, error);
            uploadTimes.lastFailedUpload.set(getClock().currentTimeMillis());
            // 503 and 429 also stamp lastServiceUnavailable, on top of lastFailedUpload.
            if (code == 503 || code == 429) {
                uploadTimes.lastServiceUnavailable.set(getClock().currentTimeMillis());
            }
            AppMetadataStore store = database;
            requireInitialized(store);
            // A failed upload raises the retry count of every row in the batch, not just some of
            // them.
            store.incrementRetryCount(rowIds);
            scheduleUpload();
        } finally {
            uploadInProgress = false;
            onUploadFinished();
        }
    }

    /**
     * The connectivity value is ignored. Any change just reschedules, and scheduleUpload decides
     * what happens next.
     */
    public final void onConnectionChanged(boolean connected) {
        scheduleUpload();
    }

    /**
     * Runs on the worker thread for an app with measurement ids. It reconciles the stored app
     * record with the new metadata and sends "_au", first-open "_f", "_v" or "_cd" events as the
     * stored state requires.
     */
    @OnWorkerThread
    public final void processAppLaunch(AppMetadata metadata) {
        getWorker().checkOnWorkerThread();
        ensureInitialized();
        Checks.checkNotNull(metadata);
        Checks.checkNotEmpty(metadata.packageName);
        if (hasMeasurementIds(metadata)) {
            AppMetadataStore store = database;
            requireInitialized(store);
            AppRecord record = store.getAppRecord(metadata.packageName);
            // A stored record with no GMP app id that now receives one gets lastUpdate reset to 0
            // and its analytics data reset. This runs before the enabled check, so disabled apps
            // are reset too.
            if (record != null && TextUtils.isEmpty(record.getGmpAppId()) && !TextUtils.isEmpty(metadata.gmpAppId)) {
                record.setLastUpdate(0L);
                AppMetadataStore updateStore = database;
                requireInitialized(updateStore);
                updateStore.updateAppRecord(record);
                EventStorage storage = eventStorage;
                requireInitialized(storage);
                storage.resetAnalyticsData(metadata.packageName);
            }
            // Disabled apps only get their record upserted. No transaction is opened and no launch
            // events are sent.
            if (!metadata.enabled) {
                upsertAppRecord(metadata);
                return;
            }
            // maxAge doubles as the event time; 0 means use the current wall clock.
            long timestamp = metadata.maxAge;
            if (timestamp == 0L) {
                timestamp = getClock().currentTimeMillis();
            }
            appContext.getAppState().update();
            int appType = metadata.appType;
            // Only 0 (installed, first open "_f") and 1 (the "_v" path) are valid. Any other value
            // falls back to 0.
            if (appType != 0 && appType != 1) {
                getLogger().warn().log("Incorrect app type, assuming installed app. appId, appType",
                        MeasurementLog.formatAppId(metadata.packageName), appType);
                appType = 0;
            }
            AppMetadataStore transactionStore = database;
            requireInitialized(transactionStore);
            // Every write from here on shares one transaction. An exception skips
            // setTransactionSuccessful, and the finally block then ends the transaction without
            // committing.
            transactionStore.beginTransaction();
            try {
                AppMetadataStore propertyStore = database;
                requireInitialized(propertyStore);
                UserPropertyRecord npaProperty = propertyStore.getUserProperty(metadata.packageName, "_npa");
                // "_npa" is written here only when absent or previously set with origin "auto", so
                // values from any other origin are never overwritten. A null sequence removes an
                // existing auto value. A value equal to the stored one is not rewritten.
                if (npaProperty == null || "auto".equals(npaProperty.origin)) {
                    if (metadata.sequence != null) {
                        UserAttributeParcel attribute = new UserAttributeParcel("_npa", timestamp,
                                Long.valueOf(metadata.sequence.booleanValue() ? 1L : 0L), "auto");
                        if (npaProperty == null || !npaProperty.value.equals(attribute.longValue)) {
                            setUserProperty(attribute, metadata);
                        }
                    } else if (npaProperty != null) {
                        removeUserProperty(new UserAttributeParcel("_npa", timestamp, null, "auto"), metadata);
                    }
                }
                AppMetadataStore recordStore = database;
                requireInitialized(recordStore);
                AppRecord existing = recordStore.getAppRecord(Checks.checkNotNull(metadata.packageName));
                // When the app id check reports a change, every per-app table is cleared for this
                // app id. existing is set to null so no "_au" event is compared against stale
                // data. A delete error is only logged, and the launch carries on.
                if (existing != null && getConfigHelper().hasAppIdChanged(metadata.gmpAppId, existing.getGmpAppId(),
                        metadata.label, existing.getAdsConsent())) {
                    getLogger().warn().log("New GMP App Id passed in. Removing cached database data. appId",
                            MeasurementLog.formatAppId(existing.getAppId()));
                    AppMetadataStore deleteStore = database;
                    requireInitialized(deleteStore);
                    String appId = existing.getAppId();
                    deleteStore.checkInitialized();
                    deleteStore.checkOnWorkerThread();
                    Checks.checkNotEmpty(appId);
                    try {
                        SQLiteDatabase writableDatabase = deleteStore.getWritableDatabase();
                        String[] args = {appId};
                        int deleted = writableDatabase.delete("events", "app_id=?", args)
                                + writableDatabase.delete("user_attributes", "app_id=?", args)
                                + writableDatabase.delete("conditional_properties", "app_id=?", args)
                                + writableDatabase.delete("apps", "app_id=?", args)
                                + writableDatabase.delete("raw_events", "app_id=?", args)
                                + writableDatabase.delete("raw_events_metadata", "app_id=?", args)
                                + writableDatabase.delete("event_filters", "app_id=?", args)
                                + writableDatabase.delete("property_filters", "app_id=?", args)
                                + writableDatabase.delete("audience_filter_values", "app_id=?", args)
                                + writableDatabase.delete("consent_settings", "app_id=?", args);
                        // Flags are loaded before the default_event_params check. That table is
                        // cleared only when CLEAR_DEFAULT_EVENT_PARAMS is on.
                        FlagLoader.load();
                        if (deleteStore.app.getSettings().hasFlag(null, Flags.CLEAR_DEFAULT_EVENT_PARAMS)) {
                            deleted += writableDatabase.delete("default_event_params", "app_id=?", args);
                        }
                        if (deleted > 0) {
                            deleteStore.app.getLogger().verbose().log("Deleted application data. app, records", appId, deleted);
                        }
                    } catch (SQLiteException e) {
                        deleteStore.app.getLogger().error().log("Error deleting application data. appId, error",
                                MeasurementLog.formatAppId(appId), e);
                    }
                    existing = null;
                }
                if (existing != null) {
                    // Integer.MIN_VALUE in the stored field disables this comparison. In that case
                    // an "_au" event is sent only when a stored instance token exists and differs
                    // from the new one. The event carries the previous token as "_pv".
                    boolean versionChanged = existing.getLastActiveTime() != -2147483648L
                            && existing.getLastActiveTime() != metadata.timestampOffset;
                    String previousToken = existing.getAppInstanceToken();
                    // The non-short-circuit | evaluates both sides. Neither side has side effects,
                    // so the result equals ||.
                    if (versionChanged | (existing.getLastActiveTime() == -2147483648L && previousToken != null
                            && !previousToken.equals(metadata.token))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("_pv", previousToken);
                        processEvent(new EventParcel("_au", new EventParams(bundle), "auto", timestamp), metadata);
                    }
                }
                upsertAppRecord(metadata);
                MeasurementRecord launchRecord;
                if (appType == 0) {
                    AppMetadataStore launchStore = database;
                    requireInitialized(launchStore);
                    launchRecord = launchStore.getMeasurementRecord(metadata.packageName, "_f");
                } else {
                    AppMetadataStore launchStore = database;
                    requireInitialized(launchStore);
                    launchRecord = launchStore.getMeasurementRecord(metadata.packageName, "_v");
                }
                // A missing "_f" or "_v" record marks a first launch. Otherwise a "_cd" event is
                // sent, and only when metadata.visible is set.
                if (launchRecord == null) {
                    // Start of the hour following the launch.
                    long nextHour = (timestamp / 3600000L + 1L) * 3600000L;
                    if (appType == 0) {
                        setUserProperty(new UserAttributeParcel("_fot", timestamp, Long.valueOf(nextHour), "auto"), metadata);
                        getWorker().checkOnWorkerThread();
                        PlayStoreVersionCheck reporter = Checks.checkNotNull(installReferrer);
                        String referrerPackage = metadata.packageName;
                        if (referrerPackage == null || referrerPackage.isEmpty()) {
                            reporter.app.getLogger().debug().log("Install Referrer Reporter was called with invalid app package name");
                        } else {
                            reporter.app.getWorker().checkOnWorkerThread();
                            if (!reporter.isPlayStoreCompatible()) {
                                reporter.app.getLogger().info().log("Install Referrer Reporter is not available");
                            } else {
                                InstallReferrerConnection connection = new InstallReferrerConnection(reporter, referrerPackage);
                                reporter.app.getWorker().checkOnWorkerThread();
                                Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                                intent.setComponent(new ComponentName("com.android.vending",
                                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                                PackageManager packageManager = reporter.app.getContext().getPackageManager();
                                if (packageManager == null) {
                                    reporter.app.getLogger().debug()
                                            .log("Failed to obtain Package Manager to verify binding conditions for Install Referrer");
                                } else {
                                    List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
                                    if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                                        reporter.app.getLogger().info()
                                                .log("Play Service for fetching Install Referrer is unavailable on device");
                                    } else {
                                        // Only the first resolved service is checked. It must
                                        // belong to com.android.vending and have a class name.
                                        // Binding failures are logged and never stop the
                                        // first-open event below.
                                        ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                                        if (serviceInfo != null) {
                                            String servicePackage = serviceInfo.packageName;
                                            if (serviceInfo.name == null || !"com.android.vending".equals(servicePackage)
                                                    || !reporter.isPlayStoreCompatible()) {
                                                reporter.app.getLogger().warn()
                                                        .log("Play Store version 8.3.73 or higher required for Install Referrer");
                                            } else {
                                                Intent intent2 = new Intent(intent);
                                                try {
                                                    boolean bound = ServiceBinder.getInstance()
                                                            .bindService(reporter.app.getContext(), intent2, connection, 1);
                                                    reporter.app.getLogger().verbose().log("Install Referrer Service is",
                                                            bound ? "available" : "not available");
                                                } catch (RuntimeException e) {
                                                    reporter.app.getLogger().error()
                                                            .log("Exception occurred while binding to Install Referrer Service",
                                                            e.getMessage());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        getWorker().checkOnWorkerThread();
                        ensureInitialized();
                        // Defaults for the first-open event. _uwa, _pfo, _sys and _sysu start at 0
                        // and are raised below only when package data supports it. A missing
                        // PackageManager or package info still sends the event with these
                        // defaults.
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong("_c", 1L);
                        bundle2.putLong("_r", 1L);
                        bundle2.putLong("_uwa", 0L);
                        bundle2.putLong("_pfo", 0L);
                        bundle2.putLong("_sys", 0L);
                        bundle2.putLong("_sysu", 0L);
                        bundle2.putLong("_et", 1L);
                        if (metadata.sequenceFlag) {
                            bundle2.putLong("_dac", 1L);
                        }
                        String packageName = Checks.checkNotNull(metadata.packageName);
                        AppMetadataStore countStore = database;
                        requireInitialized(countStore);
                        Checks.checkNotEmpty(packageName);
                        countStore.checkOnWorkerThread();
                        countStore.checkInitialized();
                        long firstOpenCount = countStore.getAppLong(packageName, "first_open_count");
                        if (appContext.getContext().getPackageManager() == null) {
                            getLogger().error().log("PackageManager is null, first open report might be inaccurate. appId",
                                    MeasurementLog.formatAppId(packageName));
                        } else {
                            PackageInfo packageInfo;
                            try {
                                packageInfo = PackageHelperHolder.getInstance(appContext.getContext()).getPackageInfo(packageName, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                getLogger().error().log("Package info is null, first open report might be inaccurate. appId",
                                        MeasurementLog.formatAppId(packageName), e);
                                packageInfo = null;
                            }
                            if (packageInfo != null) {
                                long firstInstallTime = packageInfo.firstInstallTime;
                                // A firstInstallTime of 0 skips both _uwa and "_fi". Differing
                                // install and update times mean the app was updated since install.
                                // With UWA_ONLY_WITHOUT_FIRST_OPEN on, that sets _uwa only while
                                // first_open_count is 0.
                                if (firstInstallTime != 0L) {
                                    boolean neverUpdated = firstInstallTime == packageInfo.lastUpdateTime;
                                    if (!neverUpdated) {
                                        if (getSettings().hasFlag(null, Flags.UWA_ONLY_WITHOUT_FIRST_OPEN)) {
                                            if (firstOpenCount == 0L) {
                                                bundle2.putLong("_uwa", 1L);
                                            }
                                        } else {
                                            bundle2.putLong("_uwa", 1L);
                                        }
                                    }
                                    setUserProperty(new UserAttributeParcel("_fi", timestamp,
                                            Long.valueOf(neverUpdated ? 1L : 0L), "auto"), metadata);
                                }
                            }
                            ApplicationInfo applicationInfo;
                            try {
                                applicationInfo = PackageHelperHolder.getInstance(appContext.getContext())
                                        .getApplicationInfo(packageName, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                getLogger().error().log("Application info is null, first open report might be inaccurate. appId",
                                        MeasurementLog.formatAppId(packageName), e);
                                applicationInfo = null;
                            }
                            if (applicationInfo != null) {
                                // 1 is ApplicationInfo.FLAG_SYSTEM and 0x80 is
                                // FLAG_UPDATED_SYSTEM_APP.
                                if ((applicationInfo.flags & 1) != 0) {
                                    bundle2.putLong("_sys", 1L);
                                }
                                if ((applicationInfo.flags & 0x80) != 0) {
                                    bundle2.putLong("_sysu", 1L);
                                }
                            }
                        }
                        // A negative count is left out, so _pfo stays at its default of 0.
                        if (firstOpenCount >= 0L) {
                            bundle2.putLong("_pfo", firstOpenCount);
                        }
                        dispatchEvent(new EventParcel("_f", new EventParams(bundle2), "auto", timestamp), metadata);
                    } else {
                        setUserProperty(new UserAttributeParcel("_fvt", timestamp, Long.valueOf(nextHour), "auto"), metadata);
                        getWorker().checkOnWorkerThread();
                        ensureInitialized();
                        Bundle bundle3 = new Bundle();
                        bundle3.putLong("_c", 1L);
                        bundle3.putLong("_r", 1L);
                        bundle3.putLong("_et", 1L);
                        if (metadata.sequenceFlag) {
                            bundle3.putLong("_dac", 1L);
                        }
                        dispatchEvent(new EventParcel("_v", new EventParams(bundle3), "auto", timestamp), metadata);
                    }
                } else if (metadata.visible) {
                    Bundle bundle = new Bundle();
                    dispatchEvent(new EventParcel("_cd", new EventParams(bundle), "auto", timestamp), metadata);
                }
                AppMetadataStore commitStore = database;
                requireInitialized(commitStore);
                commitStore.setTransactionSuccessful();
            } finally {
                AppMetadataStore endStore = database;
                requireInitialized(endStore);
                endStore.endTransaction();
            }
        }
    }
}
