package app.measurement.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import app.annotation.EventCallbackAnnotation;
import app.flags.ParamsFlags;
import app.flags.ReferrerFlags;
import app.service.util.Checks;
import com.google.android.gms.measurement.internal.zzah;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class UploadController implements EventLoggerProvider {
    public final AppContextHolder2 appContext2;
    public final ConnectivityMonitor connectivity;
    public final ConditionChecker eventUtils;
    public final AppMeasurementService2 logger;
    public final Map attributes;
    public final Map appMetadataMap;
    public MeasurementContext metricsHelper;
    public AppMetadataStore database;
    public InstanceIdStore adStorageHelper;
    public LazyClient backoff;
    public ClientUploader dispatcher;
    public PlayStoreVersionCheck installReferrer;
    public DataSender dataSender;
    public List pendingEvents;
    public int batchCount;
    public FileChannel fileChannel;
    public int closeCount;
    public boolean uploadInProgress;
    /**
     * Returns true when the store has any rows, or when it is empty but still reports a non-empty
     * next app id. Must run on the worker thread.
     */
    public final boolean hasStoredConsent() {
        getSettings().checkOnWorkerThread();
        ensureInitialized();
        AppMetadataStore app_metadataStore = this.database;
        requireInitialized(app_metadataStore);
        if (!app_metadataStore.hasRows()) {
            AppMetadataStore app_metadataStore2 = this.database;
            requireInitialized(app_metadataStore2);
            if (TextUtils.isEmpty(app_metadataStore2.getNextAppId())) {
                return false;
            }
        }
        return true;
    }
    public final MeasurementContext getStore() {
        MeasurementContext metricsContext = this.metricsHelper;
        requireInitialized(metricsContext);
        return metricsContext;
    }
    @EventCallbackAnnotation
    public final AppRecord upsertUserRecord(AppMetadata appMetadata) {
        String instanceId;
        getSettings().checkOnWorkerThread();
        ensureInitialized();
        Checks.checkNotNull(appMetadata);
        Checks.checkNotEmpty(appMetadata.packageName);
        // An empty author leaves any existing attributes entry for this package in place.
        if (!appMetadata.author.isEmpty()) {
            this.attributes.put(appMetadata.packageName, new AttributeEntry(this, appMetadata.author, null));
        }
        AppMetadataStore app_metadataStore = this.database;
        requireInitialized(app_metadataStore);
        AppRecord appRecord = app_metadataStore.getAppRecord(appMetadata.packageName);
        // Stored consent for the package is combined with the policy string carried in
        // description. Every later consent check in this method uses the combined result.
        ConsentSettings packageNameConsentSettings = getConsentState(appMetadata.packageName).combineWith(ConsentSettings.fromPolicyString(appMetadata.description));
        zzah adStorage = zzah.AD_STORAGE;
        if (packageNameConsentSettings.isAllowed(adStorage)) {
            instanceId = this.adStorageHelper.getInstanceId(appMetadata.packageName, appMetadata.active);
        } else {
            instanceId = "";
        }
        if (appRecord == null) {
            appRecord = new AppRecord(this.appContext2, appMetadata.packageName);
            if (packageNameConsentSettings.isAllowed(zzah.ANALYTICS_STORAGE)) {
                appRecord.setAppName(generateRandomId(packageNameConsentSettings));
            }
            if (packageNameConsentSettings.isAllowed(adStorage)) {
                appRecord.setAppInstanceId(instanceId);
            }
        } else if (packageNameConsentSettings.isAllowed(adStorage) && instanceId != null && !instanceId.equals(appRecord.getAppInstanceId())) {
            appRecord.setAppInstanceId(instanceId);
            // The app name is regenerated only while measurement is active and the paired id is
            // not the all-zero UUID literal.
            if (appMetadata.active && !"00000000-0000-0000-0000-000000000000".equals(this.adStorageHelper.getIdPair(appMetadata.packageName, packageNameConsentSettings).first)) {
                appRecord.setAppName(generateRandomId(packageNameConsentSettings));
                AppMetadataStore app_metadataStore2 = this.database;
                requireInitialized(app_metadataStore2);
                if (app_metadataStore2.getUserProperty(appMetadata.packageName, "_id") != null) {
                    AppMetadataStore app_metadataStore3 = this.database;
                    requireInitialized(app_metadataStore3);
                    // "_lair" is written once, with value 1, and only for packages that already
                    // have an "_id" user property.
                    if (app_metadataStore3.getUserProperty(appMetadata.packageName, "_lair") == null) {
                        UserPropertyRecord userPropertyRecord = new UserPropertyRecord(appMetadata.packageName, "auto", "_lair", getScheduler().currentTimeMillis(), 1L);
                        AppMetadataStore app_metadataStore4 = this.database;
                        requireInitialized(app_metadataStore4);
                        app_metadataStore4.putUserProperty(userPropertyRecord);
                    }
                }
            }
        } else if (TextUtils.isEmpty(appRecord.getAppName()) && packageNameConsentSettings.isAllowed(zzah.ANALYTICS_STORAGE)) {
            appRecord.setAppName(generateRandomId(packageNameConsentSettings));
        }
        appRecord.setGmpAppId(appMetadata.name);
        appRecord.setAdsConsent(appMetadata.label);
        // Empty or zero incoming values leave the stored fields unchanged. Only non-null values
        // are copied for source.
        if (!TextUtils.isEmpty(appMetadata.locale)) {
            appRecord.setUserId(appMetadata.locale);
        }
        if (appMetadata.createdAt != 0) {
            appRecord.setLastBundleTime(appMetadata.createdAt);
        }
        if (!TextUtils.isEmpty(appMetadata.versionName)) {
            appRecord.setAppInstanceToken(appMetadata.versionName);
        }
        appRecord.setLastActiveTime(appMetadata.maxAge);
        String source = appMetadata.source;
        if (source != null) {
            appRecord.setSource(source);
        }
        appRecord.setFirstOpen(appMetadata.updatedAt);
        appRecord.setDailyActive(appMetadata.enabled);
        if (!TextUtils.isEmpty(appMetadata.checksum)) {
            appRecord.setPendingDeepLink(appMetadata.checksum);
        }
        appRecord.setMeasurementEnabled(appMetadata.active);
        appRecord.setConsent(appMetadata.optional);
        appRecord.setInstallTime(appMetadata.deadline);
        ReferrerFlags.check();
        // The referrer is copied only when both the global flag and the per-app flag are enabled.
        if (getConfigHelper().isEnabled(null, AdLoader.REFERRER_ENABLED)) {
            if (getConfigHelper().isEnabled(appMetadata.packageName, AdLoader.REFERRER_APP_ENABLED)) {
                appRecord.setReferrer(appMetadata.signature);
            }
        }
        ParamsFlags.check();
        if (getConfigHelper().isEnabled(null, AdLoader.PARAMS_ENABLED)) {
            appRecord.setParams(appMetadata.tags);
        } else {
            ParamsFlags.check();
            if (getConfigHelper().isEnabled(null, AdLoader.PARAMS_CLEARED)) {
                appRecord.setParams(null);
            }
        }
        if (appRecord.isDirty()) {
            AppMetadataStore app_metadataStore5 = this.database;
            requireInitialized(app_metadataStore5);
            app_metadataStore5.putAppRecord(appRecord);
        }
        return appRecord;
    }
    public final MeasurementConfig getConfigHelper() {
        return Checks.checkNotNull(this.appContext2).getMeasurementConfig();
    }
    public final AppMetadataStore getDatabase() {
        AppMetadataStore app_metadataStore = this.database;
        requireInitialized(app_metadataStore);
        return app_metadataStore;
    }
    public final NativeAd getSettings2() {
        return this.appContext2.getNativeAd();
    }
    public final ConnectivityMonitor getEventLogger2() {
        ConnectivityMonitor fileLogger = this.connectivity;
        requireInitialized(fileLogger);
        return fileLogger;
    }
    /**
     * Throws IllegalStateException until dataSender has been assigned.
     */
    public final DataSender getNetworkReceiver() {
        DataSender networkReceiver = dataSender;
        if (networkReceiver != null) {
            return networkReceiver;
        }
        throw new IllegalStateException("Network broadcast receiver not created");
    }
    public final AppMeasurementService2 getConsentStore() {
        AppMeasurementService2 consentStore = this.logger;
        requireInitialized(consentStore);
        return consentStore;
    }
    public final ClientUploader getEventStore() {
        ClientUploader eventStore = this.dispatcher;
        requireInitialized(eventStore);
        return eventStore;
    }
    public final EventStorage getClock2() {
        return Checks.checkNotNull(this.appContext2).getEventStorage();
    }
    public final ConditionChecker getTaskExecutor() {
        ConditionChecker taskExecutor = this.eventUtils;
        requireInitialized(taskExecutor);
        return taskExecutor;
    }
    @EventCallbackAnnotation
    public final String generateRandomId(ConsentSettings consentSettings) {
        if (!consentSettings.isAllowed(zzah.ANALYTICS_STORAGE)) {
            return null;
        }
        byte[] randomBytes = new byte[16];
        getClock2().getRandom().nextBytes(randomBytes);
        return String.format(Locale.US, "%032x", new BigInteger(1, randomBytes));
    }
    /**
     * Blocks the caller for up to 30000 ms (30 s) while the worker thread runs the lookup.
     * Interruption, failure or timeout is logged and returns null.
     */
    public final String fetchAppInstanceId(AppMetadata appMetadata) {
        Future future = getSettings().submit(new AppInstanceIdCallable(this, appMetadata));
        try {
            return (String) future.get(30000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException exception) {
            getConfig().error().log("Failed to get app instance id. appId", AppIdFormatter.format(appMetadata.packageName), exception);
            return null;
        }
    }
    @EventCallbackAnnotation
    public final ConsentSettings getConsentState(String packageName) {
        ConsentSettings consentSettings = ConsentSettings.EMPTY;
        getSettings().checkOnWorkerThread();
        ensureInitialized();
        ConsentSettings consentSettings2 = (ConsentSettings) this.appMetadataMap.get(packageName);
        if (consentSettings2 == null) {
            AppMetadataStore app_metadataStore = this.database;
            requireInitialized(app_metadataStore);
            Checks.checkNotNull(packageName);
            app_metadataStore.checkOnWorkerThread();
            app_metadataStore.checkInitialized();
            String[] selectionArgs = {packageName};
            SQLiteDatabase db = app_metadataStore.getWritableDatabase();
            Cursor cursor = null;
            String string;
            try {
                try {
                    cursor = db.rawQuery("select consent_state from consent_settings where app_id=? limit 1;", selectionArgs);
                    if (cursor.moveToFirst()) {
                        string = cursor.getString(0);
                    } else {
                        // No stored row: fall back to the default policy string
                        string = "G1";
                    }
                } catch (SQLiteException e) {
                    // The error is logged with the query text and rethrown, so the caller never
                    // receives default settings after a database failure.
                    app_metadataStore.host.getLogger().error().log("Database error", "select consent_state from consent_settings where app_id=? limit 1;", e);
                    throw e;
                }
            } finally {
                // The cursor is closed whether the query returned a row, returned none, or threw.
                if (cursor != null) {
                    cursor.close();
                }
            }
            consentSettings2 = ConsentSettings.fromPolicyString(string);
            // The parsed settings are handed to setConsent before returning.
            setConsent(packageName, consentSettings2);
        }
        return consentSettings2;
    }
    @EventCallbackAnnotation
    public final void enqueueTask(Runnable runnable) {
        // Worker thread only. The list is created lazily on the first call, and tasks keep their
        // insertion order.
        getSettings().checkOnWorkerThread();
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList();
        }
        this.pendingEvents.add(runnable);
    }
    public static AppContextHolder2 contextOf(UploadController uploadController) {
        return uploadController.appContext2;
    }

    public final void incrementOpenCount() {
        this.batchCount++;
    }


    public final void incrementCloseCount() {
        this.closeCount++;
    }
    @Override
    public final EventLogger getEventLogger() {
        throw null;
    }

    public final AppContextHolder2 getAppContext() {
        return this.appContext2;
    }

    public final InstanceIdStore getInstanceIdStore() {
        return this.adStorageHelper;
    }

}
