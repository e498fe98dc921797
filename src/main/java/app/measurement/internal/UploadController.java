/*
 * Coordinates on-device app measurement through one process-wide controller. Events, user
 * properties, conditional properties and consent for each app id flow through processEvent,
 * logEvent and setUserProperty into an AppMetadataStore, with one store transaction per call.
 * upload packs stored raw events into queue bundles with bundleRawEvents and sends one batch
 * through the ConnectivityMonitor; handleUploadResponse then deletes or retries those rows, while
 * fetchAppConfig and onConfigFetched keep each app's remote config current. scheduleUpload picks
 * the next attempt time from stored timestamps, backoffMs and retry flags. Most entry points check
 * the worker thread and ensureInitialized, and stopUploading runs queued tasks only while no
 * fetch, network call or upload flag is set.
 */
package app.measurement.internal;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import androidx.collection.ArrayMap;
import annotation.EventCallbackAnnotation;
import annotation.NonNull;
import app.compat.TaskScheduler;
import app.compat.SdkVisibility;
import app.flags.EventBundleBuilder;
import app.flags.FeatureFlags2;
import proto.RawEvent;
import app.flags.ProtoRecord;
import app.flags.ProtoRecordBuilder;
import app.service.util.Preconditions;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import annotation.OnWorkerThread;
import app.stats.ServiceBinder;
import app.packageinfo.PackageHelperHolder;
import util.Checks;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import android.util.Pair;
import app.annotation.BackgroundThread;
import app.flags.EventBatch;
import app.flags.ContainerBuilder;
import app.flags.EventBundle;
import com.google.android.gms.measurement.internal.zzah;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import android.os.Build;
import android.os.Parcelable;
import flags.UserProperty;
import proto.UserPropertyBuilder;
import java.util.Locale;
import proto.EventWrapper;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.nio.channels.OverlappingFileLockException;
import java.security.SecureRandom;
import app.flags.AbstractBuilder;
import proto.RemoteConfig;
import java.math.BigInteger;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Acts as the ComponentProvider for its helpers. getConfig, getContext, getScheduler, getSettings
 * and getEventLogger forward to appComponents or appContext, so helpers built with this controller
 * share one config, clock and worker. Several fields hold the same object under two or three
 * names, for example logger, configStore and appConfigStore, or adStorageHelper, uploadTimes and
 * persistedConfig.
 */
public final class UploadController implements ComponentProvider {
    /**
     * Written only inside the synchronized block of getInstance. volatile lets the unsynchronized
     * first null check there see a fully built controller.
     */
    public static volatile UploadController instance;
    public final Map eventCounters;
    /**
     * The one ConditionChecker built in the constructor. eventUtils and protoUtils are set to this
     * same object, so parameter lookups, hashing, compression and condition checks all go through
     * one instance.
     */
    public final ConditionChecker propertyManager;
    /**
     * Built from the context holder's app context. appContext2 holds the same object, and
     * getConfig, getContext and getScheduler read from it.
     */
    public final AppContextHolder2 appComponents;
    /**
     * Cache of CachedEntry objects filled by applyEventRules and keyed by that method's first
     * argument, which upload passes as the app id. An entry is replaced once its timestamp plus
     * the rule timeout flag is earlier than the current time.
     */
    public final Map appUsageTracker;
    /**
     * Becomes true only as the last step of initializeComponents. Until then ensureInitialized
     * throws, so calls that arrive before the background setup finishes fail instead of reaching
     * half-built components.
     */
    public boolean controllerReady = false;
    public long lastBackoffTimestamp;
    /**
     * Compared with operationCount at the end of initializeComponents. A difference is logged but
     * does not stop the controller from becoming ready.
     */
    public int backoffErrorCount;
    public List bundleOrderMap;
    public int operationCount;
    /**
     * The ClientUploader built in initializeComponents; getEventStore returns it after
     * requireInitialized.
     */
    public ClientUploader dispatcher;
    /**
     * Store for remote config and per-app rules: blocked events and apps, conversion and realtime
     * event lists, sample rates, and stored configs with their Last-Modified and ETag values.
     * configStore and appConfigStore refer to the same instance.
     */
    public final ConfigManager logger;
    /**
     * scheduleUpload arms the next attempt through schedule(delay) and disarms it through
     * cancel().
     */
    public LazyClient backoff;
    /**
     * Created without an initialize call in initializeComponents. getNetworkReceiver throws while
     * it is still null.
     */
    public DataSender dataSender;
    public MetricsHelper metricsHelper;
    /**
     * Kept once tryLock succeeds in acquireStorageLock. While it stays valid, later calls to that
     * method return true without touching the file.
     */
    public FileLock storageLock;
    /**
     * Channel of the locked file. checkStorageVersion reads and writes the four-byte storage
     * version through it.
     */
    public FileChannel fileChannel;
    /**
     * One PersistedConfig instance is stored here and in uploadTimes and persistedConfig, so a
     * timestamp written under one name is read under the others.
     */
    public PersistedConfig adStorageHelper;
    public PlayStoreVersionCheck installReferrer;
    /**
     * The SQLite-backed store. Nearly every use goes through requireInitialized first, so a call
     * before initializeComponents fails with an IllegalStateException rather than a
     * NullPointerException.
     */
    public AppMetadataStore database;
    /**
     * Network state and request runner. Its isConnected and isNetworkConnected results decide
     * whether upload and scheduleUpload go ahead, and getEventLogger2 returns it for drop reports.
     */
    public final ConnectivityMonitor connectivity;
    /**
     * getSettings reaches the worker through this delegate. upload also asks it whether the
     * service side, not this client, should upload.
     */
    public final PlainMeasurementDelegate appContext;
    @SdkVisibility
    public long lastActivityTimestamp;
    public List backoffData;
    public List eventsToSend;
    public String lastRetryUri;
    /**
     * Raised on the first checkStorageVersion call and not cleared there. The storage version is
     * therefore checked at most once per controller, even when flush runs again.
     */
    public boolean isUploading;
    /**
     * Raised by fetchAppConfig when a config request is enqueued.
     */
    public boolean isGmpAppIdUploading;
    public boolean uploadPending;
    public boolean uploadRunning;
    public UploadState uploadState;
    /**
     * Forwards events back to this controller. eventSink is a second EventForwarder built the same
     * way and passed with drop and error reports.
     */
    public final AppEventListener netThru = new EventForwarder(this);

    /**
     * Builds the helpers that need only this controller and the context, then hands the remaining
     * setup to the settings executor. Java requires final fields to be assigned in a constructor,
     * which is why the aliases below are set here and not in initializeComponents.
     */
    public UploadController(ContextHolder contextHolder, AppContextHolder2 appContextHolder) {
        Preconditions.checkNotNull(contextHolder);
        this.appComponents = AppContextHolder2.create(contextHolder.appContext, null, null);
        this.lastBackoffTimestamp = -1L;
        this.appContext = new PlainMeasurementDelegate(this);
        // Each helper is created with this controller and has initialize called before it is
        // stored in its final field.
        ConditionChecker rubberStamp = new ConditionChecker(this);
        rubberStamp.initialize();
        this.propertyManager = rubberStamp;
        ConnectivityMonitor diagnosticCommandConsumer = new ConnectivityMonitor(this);
        diagnosticCommandConsumer.initialize();
        this.connectivity = diagnosticCommandConsumer;
        ConfigManager log = new ConfigManager(this);
        log.initialize();
        this.logger = log;
        this.eventCounters = new HashMap();
        this.appUsageTracker = new HashMap();
        // The remaining setup runs as a task on the settings executor, so the constructor returns
        // before controllerReady is true.
        // The fields the other parts of this class declared, each on the one component it names.
        this.appContext2 = this.appComponents;
        this.eventUtils = this.propertyManager;
        this.protoUtils = this.propertyManager;
        this.appConfigStore = this.logger;
        this.configStore = this.logger;
        this.eventStorage = this.appComponents.getEventStorage();
        this.serviceContext = new ServiceContext(this);
        this.attributes = new HashMap();
        this.configs = new HashMap();
        this.appMetadataMap = new HashMap();
        // The uploader is made with the other upload components, as dispatcher.
        this.uploader = null;
        this.getSettings().submit(new DispatchRunnable(this, contextHolder));
    }

    // Adds the "_err" and "_ev" records unless the bundle already carries an error.
    @SdkVisibility
    public static final void addErrorEvent(RawEvent protoBundle, int errorCode, String errorMessage) {
        // Scans the records by their string value, and one already named "_err" ends the method,
        // so this call adds at most one error pair. Otherwise "_err" gets the code as its long
        // value and "_ev" the message as text. Example: bundleRawEvents passes code 19 with
        // "currency" for a bad currency.
        List recordsList = protoBundle.getRecordsList();
        for (int i = 0; i < recordsList.size(); ++i) {
            if (!"_err".equals(((ProtoRecord) recordsList.get(i)).getStringValue())) continue;
            return;
        }
        ProtoRecordBuilder eventNameRecord = ProtoRecord.newBuilder();
        eventNameRecord.setStringValue("_err");
        eventNameRecord.setLongValue(Long.valueOf(errorCode));
        ProtoRecord errorNumberRecord = (ProtoRecord) eventNameRecord.build();
        ProtoRecordBuilder errorMessageRecord = ProtoRecord.newBuilder();
        errorMessageRecord.setStringValue("_ev");
        errorMessageRecord.setTextValue(errorMessage);
        ProtoRecord errorReasonRecord = (ProtoRecord) errorMessageRecord.build();
        protoBundle.addRecord(errorNumberRecord);
        protoBundle.addRecord(errorReasonRecord);
    }

    /**
     * Removes only the first record whose string value equals the name, then stops. A name absent
     * from the list leaves the event unchanged. bundleRawEvents uses this to drop the "_r" and
     * "_c" markers.
     */
    @SdkVisibility
    public static final void removeEventByName(RawEvent bundle, @NonNull String eventName) {
        List recordsList = bundle.getRecordsList();
        for (int i = 0; i < recordsList.size(); ++i) {
            if (!eventName.equals(((ProtoRecord) recordsList.get(i)).getStringValue())) continue;
            bundle.removeRecord(i);
            return;
        }
    }

    /**
     * Guard used before almost every component call. null means the component was never created; a
     * false isInitialized means it was created but not set up. The argument is returned so the
     * check can wrap an expression.
     */
    public static final InitializableDelegate requireInitialized(InitializableDelegate initializableComponent) {
        if (initializableComponent == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!initializableComponent.isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + String.valueOf(initializableComponent.getClass()));
        }
        return initializableComponent;
    }

    /**
     * True when either the name or the label is non-empty. Through the aliases hasMeasurementIds
     * and validateAppMetadata, an app with both empty is skipped by setUserProperty,
     * removeUserProperty, the conditional-property methods and processAppLaunch.
     */
    public static final boolean hasAppIdentity(AppMetadata appMetadata) {
        return !TextUtils.isEmpty((CharSequence) appMetadata.name) || !TextUtils.isEmpty((CharSequence) appMetadata.label);
    }

    /**
     * Double-checked locking. The outer null check avoids the lock after the first call, and the
     * inner one stops two threads that both saw null from building two controllers. Only the first
     * caller's context is used; later contexts are checked for null and then ignored.
     */
    public static UploadController getInstance(Context context) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (UploadController.class) {
                if (instance == null) {
                    ContextHolder contextHolder = Preconditions.checkNotNull(new ContextHolder(context));
                    instance = new UploadController(contextHolder, null);
                }
            }
        }
        return instance;
    }

    /**
     * Creates the worker-side components in this order: install referrer checker, store, logger
     * wiring, persisted config, metrics helper, uploader, backoff client and data sender.
     * controllerReady is set last, so ensureInitialized keeps failing until all of them are in
     * place.
     */
    public static void initializeComponents(UploadController uploadController, ContextHolder contextHolder) {
        uploadController.getSettings().assertInitialized();
        uploadController.installReferrer = new PlayStoreVersionCheck(uploadController);
        AppMetadataStore appStateManager = new AppMetadataStore(uploadController);
        appStateManager.initialize();
        uploadController.database = appStateManager;
        uploadController.getConfigHelper().setLogger(Preconditions.checkNotNull(uploadController.logger));
        PersistedConfig storageHelper = new PersistedConfig(uploadController);
        storageHelper.initialize();
        uploadController.adStorageHelper = storageHelper;
        // The upload times are kept by the same preferences component.
        uploadController.uploadTimes = storageHelper;
        uploadController.persistedConfig = storageHelper;
        MetricsHelper metrics = new MetricsHelper(uploadController);
        metrics.initialize();
        uploadController.metricsHelper = metrics;
        ClientUploader uploader = new ClientUploader(uploadController);
        uploader.initialize();
        uploadController.dispatcher = uploader;
        LazyClient throttleManager = new LazyClient(uploadController);
        throttleManager.initialize();
        uploadController.backoff = throttleManager;
        uploadController.dataSender = new DataSender(uploadController);
        // A mismatch between the two counters is only logged; the controller still becomes ready.
        if (uploadController.backoffErrorCount != uploadController.operationCount) {
            uploadController.getConfig().error().logValues("Not all upload components initialized", uploadController.backoffErrorCount, uploadController.operationCount);
        }
        uploadController.controllerReady = true;
    }

    // Builds the app metadata from the stored app record and passes the event on.
    @EventCallbackAnnotation
    public final void processEventForApp(EventParcel event, String appId) {
        // Metadata is built only from an app record with a non-empty app version. Otherwise the
        // event is dropped with the debug log at the end.
        AppMetadataStore store = this.database;
        requireInitialized(store);
        AppRecord app = store.getApp(appId);
        if (app != null && !TextUtils.isEmpty(app.getAppVersion())) {
            // isAppVersionMatching returns null when the package is not installed. That case only
            // logs a warning (none for "_ui") and still processes the event; FALSE drops the
            // event; TRUE goes on.
            Boolean versionMatches = this.isAppVersionMatching(app);
            if (versionMatches == null) {
                if (!"_ui".equals(event.name)) {
                    this.getConfig().warn().logValue("Could not find package. appId", AppConfig.formatAppId(appId));
                }
            } else if (!versionMatches) {
                this.getConfig().error().logValue("App version does not match; dropping event. appId", AppConfig.formatAppId(appId));
                return;
            }
            String gmpAppId = app.getGmpAppId();
            String appVersion = app.getAppVersion();
            long versionCode = app.getVersionCode();
            String installSource = app.getInstallSource();
            long gmpVersion = app.getGmpVersion();
            long devCertHash = app.getDevCertHash();
            boolean measurementEnabled = app.isMeasurementEnabled();
            String instanceId = app.getInstanceId();
            app.getAndroidId();
            boolean personalizationEnabled = app.isPersonalizationEnabled();
            String adsConsent = app.getAdsConsent();
            Boolean collectionEnabled = app.getCollectionEnabled();
            long moduleVersion = app.getModuleVersion();
            List allowedEvents = app.getAllowedEvents();
            // Consent settings are passed on as their encoded string. The literal zeros, false
            // values and nulls fill slots the stored record does not provide.
            String storageSettings = this.getStorageSettings(appId).encode();
            this.processEvent(event,
                    new AppMetadata(appId, gmpAppId, appVersion, versionCode, installSource, gmpVersion, devCertHash, null,
                    measurementEnabled, false, instanceId, 0L, 0L, 0, personalizationEnabled, false, adsConsent,
                    collectionEnabled, moduleVersion, allowedEvents, null, storageSettings, "", null));
            return;
        }
        this.getConfig().debug().logValue("No app data available; dropping event", appId);
    }

    @Override
    public final AppConfig getConfig() {
        return ((AppContextHolder2) Preconditions.checkNotNull(this.appComponents)).getConfig();
    }

    @Override
    public final Context getContext() {
        return this.appComponents.getContext();
    }

    @Override
    public final TaskScheduler getScheduler() {
        return ((AppContextHolder2) Preconditions.checkNotNull(this.appComponents)).getScheduler();
    }

    // Reads the storage version kept in the locked file and upgrades it to the current one.
    @EventCallbackAnnotation
    @SdkVisibility
    public final void checkStorageVersion() {
        // Runs the check once: isUploading is raised before the lock is taken, so a failed lock or
        // a failed write is not retried by later calls.
        this.getSettings().assertInitialized();
        this.ensureInitialized();
        if (!this.isUploading) {
            this.isUploading = true;
            // Without the file lock nothing is read or written; acquireStorageLock logs the
            // reason.
            if (this.acquireStorageLock()) {
                FileChannel localFileChannel = this.fileChannel;
                this.getSettings().assertInitialized();
                int previousVersion = 0;
                // Reads the first four bytes as one int in ByteBuffer's default big-endian order,
                // after flip resets the position to 0. An empty file reads -1 bytes and leaves
                // previousVersion at 0 without a warning. Any other short read logs the byte count
                // and also leaves 0.
                if (localFileChannel != null && localFileChannel.isOpen()) {
                    ByteBuffer localByteBuffer = ByteBuffer.allocate(4);
                    try {
                        localFileChannel.position(0L);
                        int bytesRead = localFileChannel.read(localByteBuffer);
                        if (bytesRead != 4) {
                            if (bytesRead != -1) {
                                this.getConfig().warn().logValue("Unexpected data length. Bytes read", bytesRead);
                            }
                        } else {
                            ((Buffer) localByteBuffer).flip();
                            previousVersion = localByteBuffer.getInt();
                        }
                    } catch (IOException localIOException) {
                        this.getConfig().error().logValue("Failed to read from channel", localIOException);
                    }
                } else {
                    this.getConfig().error().log("Bad channel to read from");
                }
                int currentVersion = this.appComponents.getAppVersionInfo().getVersion();
                this.getSettings().assertInitialized();
                // A stored version newer than the running one stops here without writing, so this
                // code does not overwrite a newer file's version.
                if (previousVersion > currentVersion) {
                    this.getConfig().error().logValues("Panic: can't downgrade version. Previous, current version", previousVersion, currentVersion);
                    return;
                }
                // Upgrade path. Example: stored 0 (empty file) and current 2. The file is
                // truncated, the int 2 is written, and force(true) asks the channel to push data
                // and metadata to storage before the size is checked against 4.
                if (previousVersion < currentVersion) {
                    FileChannel writeChannel = this.fileChannel;
                    this.getSettings().assertInitialized();
                    // The label lets a write failure jump to the shared failure log below. The
                    // success path returns first, and a closed channel falls through to the same
                    // log.
                    upgrade:
                    {
                        if (writeChannel != null && writeChannel.isOpen()) {
                            ByteBuffer writeBuffer = ByteBuffer.allocate(4);
                            writeBuffer.putInt(currentVersion);
                            ((Buffer) writeBuffer).flip();
                            try {
                                writeChannel.truncate(0L);
                                writeChannel.write(writeBuffer);
                                writeChannel.force(true);
                                if (writeChannel.size() != 4L) {
                                    this.getConfig().error().logValue("Error writing to channel. Bytes written", writeChannel.size());
                                }
                            } catch (IOException ex) {
                                this.getConfig().error().logValue("Failed to write to channel", ex);
                                break upgrade;
                            }
                            this.getConfig().info().logValues("Storage version upgraded. Previous, current version", previousVersion, currentVersion);
                            return;
                        }
                        this.getConfig().error().log("Bad channel to read from");
                    }
                    this.getConfig().error().logValues("Storage version upgrade failed. Previous, current version", previousVersion, currentVersion);
                }
            }
        }
    }

    /**
     * Applies the ConfigManager's per-app rules to one outgoing bundle; upload calls it with the
     * app id as the first argument. Each rule is an independent check on the same key, and
     * requireInitialized is repeated before each one.
     */
    public final void applyEventRules(String eventName, EventBundleBuilder eventBundle) {
        requireInitialized(this.logger);
        Set eventRules = this.logger.getEventRules(eventName);
        // A null rule set leaves the events as they are.
        if (eventRules != null) {
            eventBundle.removeEvents(eventRules);
        }
        requireInitialized(this.logger);
        if (this.logger.isSkippedEvent(eventName)) {
            eventBundle.clearEventRules();
        }
        requireInitialized(this.logger);
        // Prefixed rule. With eventRuleFlag on, the bundle's event name is cut at its first dot,
        // so "a.b.c" becomes "a"; a name without a dot, or an empty name, is kept. With the flag
        // off, the values are cleared instead.
        if (this.logger.isPrefixedEvent(eventName)) {
            if (this.getConfigHelper().parseBooleanValue(eventName, FlagDefinitions.eventRuleFlag)) {
                String resolvedEventName = eventBundle.getEventName();
                if (!TextUtils.isEmpty(resolvedEventName)) {
                    int dotIndex = resolvedEventName.indexOf(".");
                    if (dotIndex != -1) {
                        eventBundle.setEventName(resolvedEventName.substring(0, dotIndex));
                    }
                }
            } else {
                eventBundle.clearValues();
            }
        }
        requireInitialized(this.logger);
        // findParamIndex returns -1 when "_id" is absent, and then nothing is removed.
        if (this.logger.hasIdParam(eventName)) {
            int paramIndex = ConditionChecker.findParamIndex(eventBundle, "_id");
            if (paramIndex != -1) {
                eventBundle.removeParam(paramIndex);
            }
        }
        requireInitialized(this.logger);
        if (this.logger.hasTimestamp(eventName)) {
            eventBundle.clearTimestamps();
        }
        requireInitialized(this.logger);
        if (this.logger.hasFlagValues(eventName)) {
            eventBundle.clearFlags();
            // Example: an entry made at 1,000 with a rule timeout of 500 is reused at 1,400 and
            // replaced at 1,600, because 1,000 + 500 < 1,600. While the entry is live, its stored
            // value, not a fresh one, goes into the bundle.
            CachedEntry cachedProperty = (CachedEntry) this.appUsageTracker.get(eventName);
            // A cached entry is reused until its timeout has passed.
            if (cachedProperty == null || cachedProperty.timestamp + this.getConfigHelper().parseLongValue(eventName, FlagDefinitions.ruleTimeoutFlag) < this.getScheduler().currentTimeMillis()) {
                cachedProperty = new CachedEntry(this, (UnusedHolder) null);
                this.appUsageTracker.put(eventName, cachedProperty);
            }
            eventBundle.setFlagValues(cachedProperty.value);
        }
        requireInitialized(this.logger);
        if (this.logger.hasParamsToClear(eventName)) {
            eventBundle.clearParams();
        }
    }

    /**
     * Gate for all work that needs the components from initializeComponents. It throws
     * IllegalStateException instead of returning a result, so callers do not check one.
     */
    public final void ensureInitialized() {
        if (!this.controllerReady) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /**
     * Starts an asynchronous config fetch for one app. The answer arrives later in onConfigFetched
     * through ResponseDelegate.
     */
    @EventCallbackAnnotation
    public final void fetchAppConfig(AppRecord targetApp) {
        this.getSettings().assertInitialized();
        // With neither a GMP app id nor an ads consent value there is nothing to request.
        // onConfigFetched then runs at once with 204 and no body, which counts as success and
        // stores the empty body as the config.
        if (TextUtils.isEmpty((CharSequence) targetApp.getGmpAppId()) && TextUtils.isEmpty((CharSequence) targetApp.getAdsConsent())) {
            this.onConfigFetched((String) Preconditions.checkNotNull(targetApp.getAppId()), 204, null, null, null);
            return;
        }
        ComponentWrapper componentWrapper = this.appContext;
        Uri.Builder appUri = new Uri.Builder();
        String gmpAppId = targetApp.getGmpAppId();
        // The GMP app id is preferred; the ads consent value is used only when the GMP id is
        // empty.
        String configAppId = TextUtils.isEmpty((CharSequence) gmpAppId) ? targetApp.getAdsConsent() : gmpAppId;
        Map headers = null;
        Uri.Builder configUri = appUri.scheme((String) FlagDefinitions.schemeFlag.resolveValue(null))
                .encodedAuthority((String) FlagDefinitions.authorityFlag.resolveValue(null))
                .path("config/app/" + configAppId)
                .appendQueryParameter("platform", "android");
        componentWrapper.delegate.getBuildInfo().recordFetch();
        configUri.appendQueryParameter("gmp_version", String.valueOf(74029L)).appendQueryParameter("runtime_version", "0");
        String uriString = appUri.build().toString();
        try {
            String appId = Preconditions.checkNotNull(targetApp.getAppId());
            URL url = new URL(uriString);
            this.getConfig().info().logValue("Fetching remote configuration", appId);
            requireInitialized(this.logger);
            RemoteConfig measurementConfig = this.logger.getMeasurementConfig(appId);
            requireInitialized(this.logger);
            String lastModifiedHeader = this.logger.getLastModifiedHeader(appId);
            // Conditional request headers are only sent when a config is already stored.
            if (measurementConfig != null) {
                // The header map is created lazily, so with neither a stored Last-Modified nor an
                // ETag no headers are sent. If-None-Match is added only when the ETag flag is on
                // and a stored ETag exists.
                if (!TextUtils.isEmpty((CharSequence) lastModifiedHeader)) {
                    headers = new ArrayMap<>();
                    headers.put("If-Modified-Since", lastModifiedHeader);
                } else {
                    headers = null;
                }
                FeatureFlags2.ensureLoaded();
                if (this.getConfigHelper().parseBooleanValue(null, FlagDefinitions.etagEnabledFlag)) {
                    requireInitialized(this.logger);
                    String etag = this.logger.getEtag(appId);
                    if (!TextUtils.isEmpty((CharSequence) etag)) {
                        headers = headers == null ? new ArrayMap<>() : headers;
                        headers.put("If-None-Match", etag);
                    }
                }
            }
            // Both flags are raised before the request is enqueued. fetchInProgress keeps
            // stopUploading from running queued tasks until onConfigFetched clears it in its
            // finally block.
            this.isGmpAppIdUploading = true;
            this.fetchInProgress = true;
            ConnectivityMonitor connectivityMonitor = this.connectivity;
            requireInitialized(connectivityMonitor);
            ResponseDelegate responseDelegate = new ResponseDelegate(this);
            connectivityMonitor.prepareRequest();
            connectivityMonitor.resetRequest();
            Preconditions.checkNotNull(url);
            Preconditions.checkNotNull(responseDelegate);
            // The request runs on the worker queue with the app id, URL, no body, the conditional
            // headers and the callback.
            connectivityMonitor.owner.getSettings().enqueue(new ConfigFetchTask(connectivityMonitor, appId, url, null, headers, responseDelegate));
            return;
        } catch (MalformedURLException malformedURLException) {
            this.getConfig().error().logValues("Failed to parse config URL. Not fetching. appId", AppConfig.formatAppId(targetApp.getAppId()), uriString);
            return;
        }
    }

    // ---- members first written in UploadController.2.java ----

    public final AppContextHolder2 appContext2;
    /**
     * Same ConditionChecker as propertyManager.
     */
    public final ConditionChecker eventUtils;
    /**
     * Session state saved by setCurrentScreen together with appIdForStorage. processEvent uses it
     * only when that app id matches the event's app.
     */
    public CachedSession cachedSession;
    public String appIdForStorage;
    /**
     * One AttributeEntry per package, written by upsertUserRecord when the metadata's author field
     * is non-empty.
     */
    public final Map attributes;
    /**
     * True from the moment fetchAppConfig enqueues a request until onConfigFetched finishes.
     */
    public boolean fetchInProgress;

    /**
     * Entry point for a new event. It fills session data, checks conditions and the safelist, and
     * then, in one store transaction, settles the app's conditional user properties before logging
     * the event. The order inside the transaction is: timed-out properties, expired properties,
     * triggered properties, the event itself, then the events the triggered properties carry.
     */
    @Annotations.EventCallbackAnnotation
    public final void processEvent(EventParcel event, AppMetadata appMetadata) {
        Preconditions.checkNotNull(appMetadata);
        Preconditions.checkNotEmptyString(appMetadata.packageName);
        getSettings().ensureLoaded();
        ensureInitialized();
        String appId = appMetadata.packageName;
        long eventTimestamp = event.timestamp;
        EventBuilder builder = EventBuilder.fromEvent(event);
        getSettings().ensureLoaded();
        CachedSession sessionState = null;
        // The cached session is used only when setCurrentScreen stored it for this same app id;
        // otherwise null is passed to updateSession.
        if (this.cachedSession != null && this.appIdForStorage != null && this.appIdForStorage.equals(appId)) {
            sessionState = this.cachedSession;
        }
        EventStorage.updateSession(sessionState, builder.bundle, false);
        EventParcel processedEvent = builder.build();
        requireInitialized(this.eventUtils);
        // A failed condition check drops the event without a log here.
        if (!ConditionChecker.matches(processedEvent, appMetadata)) {
            return;
        }
        // For a disabled app only the app record is refreshed; no event is stored.
        if (!appMetadata.enabled) {
            upsertUserRecord(appMetadata);
            return;
        }
        // Allow or drop custom events.
        List tags = appMetadata.tags;
        // A null tag list means there is no safelist. With a list, an event named in it is rebuilt
        // with ga_safelisted=1 added to the bundle from copyBundle, and any other name is dropped
        // with a warning.
        if (tags != null) {
            if (!tags.contains(processedEvent.name)) {
                getConfig().warning().log(
                        "Dropping non-safelisted event. appId, event name, origin",
                        appId, processedEvent.name, processedEvent.origin);
                return;
            } else {
                Bundle bundle = processedEvent.params.copyBundle();
                bundle.putLong("ga_safelisted", 1L);
                processedEvent = new EventParcel(processedEvent.name, new EventParams(bundle), processedEvent.origin, processedEvent.timestamp);
            }
        }
        requireInitialized(this.database);
        this.database.beginTransaction();
        try {
            // Conditional properties whose trigger event did not arrive in time.
            AppMetadataStore timedOutStore = this.database;
            requireInitialized(timedOutStore);
            Preconditions.checkNotEmptyString(appId);
            timedOutStore.ensureLoaded();
            timedOutStore.checkInitialized();
            List timedOutProperties;
            // A negative event time is rejected before querying and gives an empty list. The same
            // guard comes before each of the three queries.
            if (eventTimestamp < 0L) {
                timedOutStore.context.getLogger().error().logValues(
                        "Invalid time querying timed out conditional properties", AppConfig.sanitize(appId),
                        eventTimestamp);
                timedOutProperties = Collections.emptyList();
            } else {
                // Selects inactive properties whose wait for a trigger has run out. Example:
                // created at 1,000 with trigger_timeout 500, an event at 1,600 gives abs(1,600 −
                // 1,000) = 600 > 500. The abs also catches creation times later than the event.
                timedOutProperties = timedOutStore.queryConditionalProperties(
                        "active=0 and app_id=? and abs(? - creation_timestamp) > trigger_timeout",
                        new String[]{appId, String.valueOf(eventTimestamp)});
            }
            for (ConditionalUserProperty property : (List<ConditionalUserProperty>) timedOutProperties) {
                if (property != null) {
                    getConfig().info().log("User property timed out", property.origin,
                            appContext2.getFormatter().formatName(property.value.name), property.value.getValue());
                    EventParcel timedOutEvent = property.timedOutEvent;
                    if (timedOutEvent != null) {
                        // The timed-out event is logged with this event's timestamp through
                        // logEvent, not processEvent, so it does not start another round of
                        // conditional-property checks.
                        logEvent(new EventParcel(timedOutEvent, eventTimestamp), appMetadata);
                    }
                    requireInitialized(this.database);
                    // The conditional entry is deleted whether or not it carried an event, so a
                    // timed-out property is not picked up by this query again.
                    this.database.deleteConditionalProperty(appId, property.value.name);
                }
            }
            // Active conditional properties whose time to live has passed.
            AppMetadataStore expiredStore = this.database;
            requireInitialized(expiredStore);
            Preconditions.checkNotEmptyString(appId);
            expiredStore.ensureLoaded();
            expiredStore.checkInitialized();
            List expiredProperties;
            if (eventTimestamp < 0L) {
                expiredStore.context.getLogger().error().logValues(
                        "Invalid time querying expired conditional properties", AppConfig.sanitize(appId),
                        eventTimestamp);
                expiredProperties = Collections.emptyList();
            } else {
                // Selects active properties past their time to live. Example: triggered at 1,000
                // with time_to_live 3,000, the property expires on an event at 5,000, since 4,000
                // > 3,000. Both its user property and its conditional entry are deleted.
                expiredProperties = expiredStore.queryConditionalProperties(
                        "active<>0 and app_id=? and abs(? - triggered_timestamp) > time_to_live",
                        new String[]{appId, String.valueOf(eventTimestamp)});
            }
            // Expired events are collected and logged only after every expired property has been
            // deleted, so no logging runs between the deletions.
            ArrayList expiredEvents = new ArrayList<>(expiredProperties.size());
            for (ConditionalUserProperty property : (List<ConditionalUserProperty>) expiredProperties) {
                if (property != null) {
                    getConfig().info().log("User property expired", property.origin,
                            appContext2.getFormatter().formatName(property.value.name), property.value.getValue());
                    requireInitialized(this.database);
                    this.database.deleteUserProperty(appId, property.value.name);
                    EventParcel expiredEvent = property.expiredEvent;
                    if (expiredEvent != null) {
                        expiredEvents.add(expiredEvent);
                    }
                    requireInitialized(this.database);
                    this.database.deleteConditionalProperty(appId, property.value.name);
                }
            }
            for (EventParcel expiredEvent : (ArrayList<EventParcel>) expiredEvents) {
                logEvent(new EventParcel(expiredEvent, eventTimestamp), appMetadata);
            }
            // Conditional properties triggered by this event.
            AppMetadataStore triggeredStore = this.database;
            requireInitialized(triggeredStore);
            String eventName = processedEvent.name;
            Preconditions.checkNotEmptyString(appId);
            Preconditions.checkNotEmptyString(eventName);
            triggeredStore.ensureLoaded();
            triggeredStore.checkInitialized();
            List properties;
            if (eventTimestamp < 0L) {
                triggeredStore.context.getLogger().error().log(
                        "Invalid time querying triggered conditional properties", AppConfig.sanitize(appId),
                        triggeredStore.context.getFormatter().formatEventName(eventName), eventTimestamp);
                properties = Collections.emptyList();
            } else {
                // Selects inactive properties that wait for exactly this event name and whose
                // trigger window still covers the event time. The <= mirrors the > in the timeout
                // query, so a property matches at most one of the two.
                properties = triggeredStore.queryConditionalProperties(
                        "active=0 and app_id=? and trigger_event_name=? and abs(? - creation_timestamp) <= trigger_timeout",
                        new String[]{appId, eventName, String.valueOf(eventTimestamp)});
            }
            ArrayList newEvents = new ArrayList(properties.size());
            for (ConditionalUserProperty property : (List<ConditionalUserProperty>) properties) {
                if (property == null) {
                    continue;
                }
                UserAttributeParcel propertyAttributeCopy = property.value;
                // The user property takes the event time as its set time. checkNotNull on origin
                // and value makes a property without them throw inside the transaction, which then
                // ends without being marked successful.
                UserPropertyRecord userPropertyRecord = new UserPropertyRecord(Preconditions.checkNotNull(property.origin), property.name, propertyAttributeCopy.name, eventTimestamp,
                        Preconditions.checkNotNull(propertyAttributeCopy.getValue()));
                requireInitialized(this.database);
                // If the store refuses the property because the active limit is reached, only a
                // debug line is logged. The conditional entry is still marked active and saved
                // below.
                if (this.database.addIfUnderLimit(userPropertyRecord)) {
                    getConfig().info().log("User property triggered", property.origin, appContext2.getFormatter().formatName(userPropertyRecord.appId), userPropertyRecord.value);
                } else {
                    getConfig().debug().log("Too many active user properties, ignoring",
                            AppConfig.sanitize(property.origin),
                            appContext2.getFormatter().formatName(userPropertyRecord.appId), userPropertyRecord.value);
                }
                EventParcel trigger = property.triggerEvent;
                if (trigger != null) {
                    newEvents.add(trigger);
                }
                // The conditional entry gets a value built from the new record and is saved as
                // active. Later events no longer match the trigger query, which asks for active=0.
                property.value = new UserAttributeParcel(userPropertyRecord);
                property.active = true;
                requireInitialized(this.database);
                this.database.updateConditional(property);
            }
            // The event itself is stored before the events it triggered, and each triggered event
            // is re-stamped with this event's time.
            logEvent(processedEvent, appMetadata);
            for (EventParcel trigger : (ArrayList<EventParcel>) newEvents) {
                logEvent(new EventParcel(trigger, eventTimestamp), appMetadata);
            }
            requireInitialized(this.database);
            // Reached only when no step threw. endTransaction in the finally block closes the
            // transaction in both cases.
            this.database.setTransactionSuccessful();
        } finally {
            requireInitialized(this.database);
            this.database.endTransaction();
        }
    }

    /**
     * Entry point for events built automatically, such as "_f", "_v" and "_cd". It fills default
     * parameters from the stored app identity, caps the parameter count at the app's maximum, then
     * hands off to processEvent.
     */
    @Annotations.EventCallbackAnnotation
    public final void dispatchEvent(EventParcel event, AppMetadata appMetadata) {
        Preconditions.checkNotEmptyString(appMetadata.packageName);
        EventBuilder builder = EventBuilder.fromEvent(event);
        requireInitialized(this.database);
        getClock2().applyDefaults(builder.bundle, this.database.getAppIdentity(appMetadata.packageName));
        getClock2().applyConfig(builder, getConfigHelper().getMaxParamCount(appMetadata.packageName));
        EventParcel processedEvent = builder.build();
        // A campaign event from referrer API v2 with a non-empty gclid also stores that value as
        // the "_lgclid" user property, with origin "auto" and the event time, before the event is
        // processed.
        if ("_cmp".equals(processedEvent.name) &&
                "referrer API v2".equals(processedEvent.params.getString("_cis"))) {
            String gclid = processedEvent.params.getString("gclid");
            if (!TextUtils.isEmpty(gclid)) {
                setUserProperty(new UserAttributeParcel("_lgclid", processedEvent.timestamp, gclid, "auto"), appMetadata);
            }
        }
        processEvent(processedEvent, appMetadata);
    }

    /**
     * Callback for fetchAppConfig, also called directly for apps without ids. The whole update
     * runs in one store transaction, and the outer finally clears fetchInProgress and calls
     * stopUploading even when the update throws.
     */
    @Annotations.EventCallbackAnnotation
    @SdkVisibility
    public final void onConfigFetched(String appId, int statusCode, Throwable error, byte[] response, Map headers) {
        getSettings().ensureLoaded();
        ensureInitialized();
        Preconditions.checkNotEmptyString(appId);
        try {
            // A missing body becomes an empty array, so its length can be logged and stored.
            if (response == null) {
                response = new byte[0];
            }
            DebugLogger2 info = getConfig().info();
            Integer length = response.length;
            info.logValue("onConfigFetched. Response size", length);
            requireInitialized(this.database);
            this.database.beginTransaction();
            try {
                requireInitialized(this.database);
                AppRecord appRecord = this.database.findAppRecord(appId);
                // 200, 204 and 304 without an error count as a successful fetch.
                boolean success;
                // Example: 304 with no error counts as success and keeps the stored config. 404 is
                // not a success but is handled like an empty config below. 503, or any other code,
                // takes the failure branch.
                if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && error == null) {
                    success = true;
                } else {
                    success = false;
                }
                // An unknown app only logs; the transaction is still marked successful with
                // nothing changed.
                if (appRecord == null) {
                    getConfig().error().logValue("App does not exist in onConfigFetched. appId", AppConfig.sanitize(appId));
                } else if (!success && statusCode != 404) {
                    appRecord.setCreationTime(getScheduler().currentTime());
                    requireInitialized(this.database);
                    this.database.updateAppRecord(appRecord);
                    getConfig().info().logValues("Fetching config failed. code, error", statusCode, error);
                    requireInitialized(this.logger);
                    this.logger.removeCachedConfig(appId);
                    adStorageHelper.fetchRetry.setLastFetch(getScheduler().currentTime());
                    if (statusCode == 503 || statusCode == 429) {
                        adStorageHelper.throttle.setLastFetch(getScheduler().currentTime());
                    }
                    scheduleUpload();
                } else {
                    // Only the first value of each header list is used; a missing header gives
                    // null.
                    List lastModifiedValues = headers != null ? (List) headers.get("Last-Modified") : null;
                    String lastModified = (lastModifiedValues != null && !lastModifiedValues.isEmpty()) ? (String) lastModifiedValues.get(0) : null;
                    FeatureFlags2.ensureInitialized();
                    String eTag = null;
                    if (getConfigHelper().parseBooleanValue(null, FlagDefinitions.CONFIG_ETAG)) {
                        List eTagValues = headers != null ? (List) headers.get("ETag") : null;
                        if (eTagValues != null && !eTagValues.isEmpty()) {
                            eTag = (String) eTagValues.get(0);
                        }
                    }
                    // 200 and 204 store the body together with its Last-Modified and ETag. 404 and
                    // 304 keep an existing stored config and create an empty entry only when none
                    // exists, so a 404 does not erase a config stored earlier.
                    if (statusCode != 404 && statusCode != 304) {
                        requireInitialized(this.logger);
                        this.logger.storeConfig(appId, response, lastModified, eTag);
                    } else {
                        requireInitialized(this.logger);
                        if (this.logger.getStoredConfig(appId) == null) {
                            requireInitialized(this.logger);
                            this.logger.storeConfig(appId, null, null, null);
                        }
                    }
                    appRecord.setLastUpdate(getScheduler().currentTime());
                    requireInitialized(this.database);
                    this.database.updateAppRecord(appRecord);
                    if (statusCode == 404) {
                        getConfig().verbose().logValue("Config not found. Using empty config. appId", appId);
                    } else {
                        getConfig().info().logValues("Successfully fetched config. Got network response. code, size", statusCode, length);
                    }
                    requireInitialized(this.connectivity);
                    // Uploads at once when connected and the store has data; otherwise
                    // scheduleUpload decides the timing. Note that upload runs inside this
                    // transaction.
                    if (this.connectivity.isConnected() && hasStoredConsent()) {
                        upload();
                    } else {
                        scheduleUpload();
                    }
                }
                requireInitialized(this.database);
                this.database.setTransactionSuccessful();
            } finally {
                requireInitialized(this.database);
                this.database.endTransaction();
            }
        } finally {
            // Runs even when the transaction code throws, so a failed callback does not leave
            // fetchInProgress set and block stopUploading.
            this.fetchInProgress = false;
            stopUploading();
        }
    }

    // ---- members first written in UploadController.3.java ----
    public PersistedConfig uploadTimes;
    public TaskScheduler scheduler;
    public MeasurementConfig config;
    public boolean processingQueue;
    @SdkVisibility
    public long uploadDisabledTime;
    /**
     * Row ids of the queue bundles sent in the current upload. Non-null means an upload is
     * outstanding: upload refuses to start another, and handleUploadResponse takes the list and
     * sets the field back to null.
     */
    public List pendingBundles;
    public boolean uploadInProgress;
    /**
     * Row ids whose failed delete after a delivered upload is tolerated. Cleared once the delete
     * pass commits.
     */
    public List retriedBundles;
    public boolean started = false;
    /**
     * Set to -1 when a delivered upload leaves nothing more to send right away.
     */
    public long nextQueueCheck;
    public final ClientUploader uploader;
    public final EventStorage eventStorage;

    /**
     * Handles the network result of upload on the worker. It first clears networkInProgress and
     * takes pendingBundles, so a new upload can start later. Its finally clears uploadInProgress
     * and calls stopUploading through onUploadFinished, whatever the outcome.
     */
    @OnWorkerThread
    @SdkVisibility
    public final void handleUploadResponse(int code, Throwable error, byte[] response, String info) {
        getWorker().checkOnWorkerThread();
        ensureInitialized();
        try {
            networkInProgress = false;
            if (response == null) {
                response = new byte[0];
            }
            // Expects the list that upload set before sending. The field is nulled before either
            // branch, so success and failure both release it.
            List rowIds = Checks.checkNotNull(pendingBundles);
            pendingBundles = null;
            // Only 200 or 204 without an error counts as delivered. Every other code, including
            // 304, takes the retry path at the end.
            if ((code == 200 || code == 204) && error == null) {
                try {
                    // Success stores the current time and resets the failure time to 0 before
                    // rescheduling.
                    uploadTimes.lastSuccessfulUpload.set(getClock().currentTimeMillis());
                    uploadTimes.lastFailedUpload.set(0L);
                    scheduleUpload();
                    getLogger().verbose().log("Successful upload. Got network response. code, size", code, response.length);
                    AppMetadataStore store = database;
                    requireInitialized(store);
                    store.beginTransaction();
                    try {
                        // Each sent bundle's queue row is deleted by rowid in one transaction. A
                        // delete that removes anything other than exactly one row is turned into
                        // an SQLiteException.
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
                                // A failed delete is forgiven only for row ids in retriedBundles.
                                // Otherwise the exception leaves the loop, the transaction ends
                                // without success, and the outer catch disables uploads.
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
                    // retriedBundles is cleared only after the delete pass has committed.
                    retriedBundles = null;
                    ConnectivityMonitor monitor = connectivity;
                    requireInitialized(monitor);
                    // With the network up and rows still stored, the next batch is sent right away
                    // instead of waiting for the scheduler.
                    if (monitor.isConnected() && hasPendingData()) {
                        uploadQueuedData();
                    } else {
                        nextQueueCheck = -1L;
                        scheduleUpload();
                    }
                    // A delivered batch resets uploadDisabledTime to 0.
                    uploadDisabledTime = 0L;
                    return;
                } catch (SQLiteException e) {
                    // A delete failure sets backoffMs to the elapsed-realtime clock.
                    // scheduleUpload then suspends uploads for an hour from that moment, and
                    // logEvent resets backoffMs to 0 after it stores a raw event.
                    getLogger().error().log("Database error while trying to delete uploaded bundles", e);
                    backoffMs = getClock().elapsedRealtime();
                    getLogger().verbose().log("Disable upload, time", backoffMs);
                    return;
                }
            }
            // Failure path: the rows stay in the queue with their retry count raised, and 503 or
            // 429 also record a service-unavailable time.
            getLogger().verbose().log("Network upload failed. Will retry later. code, error", code, error);
            uploadTimes.lastFailedUpload.set(getClock().currentTimeMillis());
            if (code == 503 || code == 429) {
                uploadTimes.lastServiceUnavailable.set(getClock().currentTimeMillis());
            }
            AppMetadataStore store = database;
            requireInitialized(store);
            store.incrementRetryCount(rowIds);
            scheduleUpload();
        } finally {
            uploadInProgress = false;
            onUploadFinished();
        }
    }

    /**
     * The flag is not read; scheduleUpload checks the network itself.
     */
    public final void onConnectionChanged(boolean connected) {
        scheduleUpload();
    }

    /**
     * Registers or refreshes an app at launch and logs its automatic launch events. In one
     * transaction it syncs "_npa" with the manifest value, wipes the app's data when its GMP app
     * id changed, logs "_au" on a version change and upserts the record. It then logs "_f"
     * (installed app) or "_v" (app type 1) on a first launch, or "_cd" on a later visible launch.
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
            // A stored record without a GMP app id that now receives one has its last-update time
            // reset to 0, and its analytics data is reset through EventStorage.
            if (record != null && TextUtils.isEmpty(record.getGmpAppId()) && !TextUtils.isEmpty(metadata.gmpAppId)) {
                record.setLastUpdate(0L);
                AppMetadataStore updateStore = database;
                requireInitialized(updateStore);
                updateStore.updateAppRecord(record);
                EventStorage storage = eventStorage;
                requireInitialized(storage);
                storage.resetAnalyticsData(metadata.packageName);
            }
            if (!metadata.enabled) {
                upsertAppRecord(metadata);
                return;
            }
            // The maxAge field serves as the launch time here; 0 falls back to the current clock.
            long timestamp = metadata.maxAge;
            if (timestamp == 0L) {
                timestamp = getClock().currentTimeMillis();
            }
            appContext.getAppState().update();
            // Only 0 and 1 are known app types. Any other value is logged and treated as 0; for
            // example, 5 logs the warning and is handled as an installed app.
            int appType = metadata.appType;
            if (appType != 0 && appType != 1) {
                getLogger().warn().log("Incorrect app type, assuming installed app. appId, appType",
                        AppConfig.formatAppId(metadata.packageName), appType);
                appType = 0;
            }
            AppMetadataStore transactionStore = database;
            requireInitialized(transactionStore);
            transactionStore.beginTransaction();
            try {
                AppMetadataStore propertyStore = database;
                requireInitialized(propertyStore);
                UserPropertyRecord npaProperty = propertyStore.getUserProperty(metadata.packageName, "_npa");
                // The manifest may only overwrite an "_npa" set automatically; a value with any
                // other origin is left alone. A manifest true stores 1 and false stores 0, written
                // only when the stored value differs. A manifest without the setting removes an
                // automatic "_npa".
                if (npaProperty == null || "auto".equals(npaProperty.origin)) {
                    if (metadata.optional != null) {
                        UserAttributeParcel attribute = new UserAttributeParcel("_npa", timestamp,
                                Long.valueOf(metadata.optional.booleanValue() ? 1L : 0L), "auto");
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
                // A changed GMP app id wipes the app's rows from ten tables inside this
                // transaction (eleven with CLEAR_DEFAULT_EVENT_PARAMS). existing is then set to
                // null, so the code below treats the app as newly installed.
                if (existing != null && getConfigHelper().hasAppIdChanged(metadata.gmpAppId, existing.getGmpAppId(),
                        metadata.label, existing.getAdsConsent())) {
                    getLogger().warn().log("New GMP App Id passed in. Removing cached database data. appId",
                            AppConfig.formatAppId(existing.getAppId()));
                    AppMetadataStore deleteStore = database;
                    requireInitialized(deleteStore);
                    String appId = existing.getAppId();
                    deleteStore.checkInitialized();
                    deleteStore.checkOnWorkerThread();
                    Checks.checkNotEmpty(appId);
                    try {
                        SQLiteDatabase writableDatabase = deleteStore.getWritableDatabase();
                        String[] args = {appId};
                        // The per-table counts are summed only for the log line. An exception in
                        // one delete is logged and leaves the later tables in the expression
                        // untouched.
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
                        FeatureFlags2.load();
                        if (deleteStore.app.getSettings().hasFlag(null, FlagDefinitions.CLEAR_DEFAULT_EVENT_PARAMS)) {
                            deleted += writableDatabase.delete("default_event_params", "app_id=?", args);
                        }
                        if (deleted > 0) {
                            deleteStore.app.getLogger().verbose().log("Deleted application data. app, records", appId, deleted);
                        }
                    } catch (SQLiteException e) {
                        deleteStore.app.getLogger().error().log("Error deleting application data. appId, error",
                                AppConfig.formatAppId(appId), e);
                    }
                    existing = null;
                }
                if (existing != null) {
                    // When lastActiveTime is not Integer.MIN_VALUE, the version code is compared;
                    // when it is that value, the stored instance token is compared instead, as in
                    // isVersionMatching. Either change logs "_au" with the previous token in
                    // "_pv". The non-short-circuit | evaluates both sides.
                    boolean versionChanged = existing.getLastActiveTime() != -2147483648L
                            && existing.getLastActiveTime() != metadata.timestampOffset;
                    String previousToken = existing.getAppInstanceToken();
                    if (versionChanged | (existing.getLastActiveTime() == -2147483648L && previousToken != null
                            && !previousToken.equals(metadata.token))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("_pv", previousToken);
                        processEvent(new EventParcel("_au", new EventParams(bundle), "auto", timestamp), metadata);
                    }
                }
                upsertAppRecord(metadata);
                MeasurementRecord launchRecord;
                // The launch record checked is "_f" for installed apps and "_v" for type 1. Only
                // its absence makes this a first launch.
                if (appType == 0) {
                    AppMetadataStore launchStore = database;
                    requireInitialized(launchStore);
                    launchRecord = launchStore.getMeasurementRecord(metadata.packageName, "_f");
                } else {
                    AppMetadataStore launchStore = database;
                    requireInitialized(launchStore);
                    launchRecord = launchStore.getMeasurementRecord(metadata.packageName, "_v");
                }
                if (launchRecord == null) {
                    // Start of the hour following the launch.
                    long nextHour = (timestamp / 3600000L + 1L) * 3600000L;
                    // Example: a launch at 5,400,000 ms gives 5,400,000 / 3,600,000 = 1, so
                    // nextHour is 2 × 3,600,000 = 7,200,000. That value is stored as "_fot" here,
                    // or as "_fvt" for type 1.
                    if (appType == 0) {
                        setUserProperty(new UserAttributeParcel("_fot", timestamp, Long.valueOf(nextHour), "auto"), metadata);
                        getWorker().checkOnWorkerThread();
                        PlayStoreVersionCheck reporter = Checks.checkNotNull(installReferrer);
                        String referrerPackage = metadata.packageName;
                        // The referrer check runs only for a non-empty package. It binds only when
                        // the resolved service belongs to com.android.vending, has a name and the
                        // store passes isPlayStoreCompatible; every other case is logged.
                        if (referrerPackage == null || referrerPackage.isEmpty()) {
                            reporter.app.getLogger().debug().log("Install Referrer Reporter was called with invalid app package name");
                        } else {
                            reporter.app.getWorker().checkOnWorkerThread();
                            if (!reporter.isPlayStoreCompatible()) {
                                reporter.app.getLogger().info().log("Install Referrer Reporter is not available");
                            } else {
                                InstallReferrerConnection connection = new InstallReferrerConnection(reporter, referrerPackage);
                                reporter.app.getWorker().checkOnWorkerThread();
                                // The intent names the store's referrer service explicitly, so
                                // queryIntentServices shows whether that service exists on the
                                // device.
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
                                                    // Flag 1 is Context.BIND_AUTO_CREATE. A
                                                    // RuntimeException from binding is logged, and
                                                    // launch processing continues.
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
                        // First-open parameters: "_uwa", "_pfo", "_sys" and "_sysu" start at 0 and
                        // are raised below from package data, and "_dac" is added only when
                        // sequenceFlag is set.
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
                        // The stored first_open_count, reported as "_pfo" below when it is 0 or
                        // more.
                        long firstOpenCount = countStore.getAppLong(packageName, "first_open_count");
                        if (appContext.getContext().getPackageManager() == null) {
                            getLogger().error().log("PackageManager is null, first open report might be inaccurate. appId",
                                    AppConfig.formatAppId(packageName));
                        } else {
                            PackageInfo packageInfo;
                            try {
                                packageInfo = PackageHelperHolder.getInstance(appContext.getContext()).getPackageInfo(packageName, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                getLogger().error().log("Package info is null, first open report might be inaccurate. appId",
                                        AppConfig.formatAppId(packageName), e);
                                packageInfo = null;
                            }
                            if (packageInfo != null) {
                                long firstInstallTime = packageInfo.firstInstallTime;
                                // A first install time of 0 skips both "_uwa" and "_fi".
                                if (firstInstallTime != 0L) {
                                    // Equal install and update times mean the package was never
                                    // updated, so "_fi" is 1 and "_uwa" stays 0. Otherwise "_uwa"
                                    // becomes 1; with UWA_ONLY_WITHOUT_FIRST_OPEN on, it does so
                                    // only when first_open_count is 0.
                                    boolean neverUpdated = firstInstallTime == packageInfo.lastUpdateTime;
                                    if (!neverUpdated) {
                                        if (getSettings().hasFlag(null, FlagDefinitions.UWA_ONLY_WITHOUT_FIRST_OPEN)) {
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
                                        AppConfig.formatAppId(packageName), e);
                                applicationInfo = null;
                            }
                            if (applicationInfo != null) {
                                // Bit 1 is ApplicationInfo.FLAG_SYSTEM and bit 0x80 is
                                // FLAG_UPDATED_SYSTEM_APP.
                                if ((applicationInfo.flags & 1) != 0) {
                                    bundle2.putLong("_sys", 1L);
                                }
                                if ((applicationInfo.flags & 0x80) != 0) {
                                    bundle2.putLong("_sysu", 1L);
                                }
                            }
                        }
                        if (firstOpenCount >= 0L) {
                            bundle2.putLong("_pfo", firstOpenCount);
                        }
                        // Goes through dispatchEvent, not processEvent, so defaults and the
                        // parameter cap are applied first.
                        dispatchEvent(new EventParcel("_f", new EventParams(bundle2), "auto", timestamp), metadata);
                    } else {
                        // Type 1 apps get "_fvt" and a "_v" event with the shorter parameter set.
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

    // ---- members first written in UploadController.4.java ----

    public boolean presistStatus;
    @SdkVisibility
    public long backoffActiveUntilMs;
    /**
     * Holds the row ids that were in flight when resetAnalyticsData ran, copied before that method
     * deletes the queue rows.
     */
    public List copiedList;

    /**
     * Counters raised by incrementOpenCount and incrementCloseCount.
     */
    public int batchCount;
    public int closeCount;

    public final Map configs;
    /**
     * Consent cache keyed by app id. setConsent writes it, and getConsentState reads it before
     * going to the consent_settings table.
     */
    public final Map appMetadataMap;

    /**
     * Highest raw_events rowid found when a bundling round starts, or -1 between rounds. upload
     * takes this snapshot, bundleRawEvents passes it to fetchEventBatch, and upload resets it to
     * -1 when no app has queued bundles.
     */
    public long lastConfigFetch;

    /**
     * Stores or updates a conditional user property in one transaction. The copy in processedList
     * starts inactive. It becomes active when the stored entry was already active, keeping that
     * entry's trigger settings, creation time and the stored value's timestamp and origin, or when
     * no trigger event name is set. Only an active copy also writes the user property.
     */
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

        if (!appMetadata.enabled) {
            upsertUserRecord(appMetadata);
            return;
        }
        final ConditionalUserProperty processedList = new ConditionalUserProperty(conditionalProperty);
        boolean activatedNow = false;
        processedList.active = false;
        requireInitialized(database);
        database.beginTransaction();
        try {
            requireInitialized(database);
            final ConditionalUserProperty existingProperty = database.getConditionalProperty(Preconditions.checkNotNull(processedList.origin),
                    processedList.value.name);
            // Only a warning: a stored entry with the same origin and property name but a
            // different name field is still overwritten.
            if ((existingProperty != null) && (!existingProperty.name.equals(processedList.name))) {
                getConfig().warn().log(
                        "Updating a conditional user property with different origin. name, origin, origin (from DB)",
                        appContext.getLogFormatter().formatUserProperty(processedList.value.name), processedList.name, existingProperty.name);
            }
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
                // A refused write (too many active properties) is logged as an error; the
                // conditional entry is still saved afterwards.
                if (database.upsertUserProperty(userProperty)) {
                    getConfig().debug().log("User property updated immediately", conditionalProperty.origin,
                            appContext.getLogFormatter().formatUserProperty(userProperty.appId), userProperty.value);

                } else {
                    getConfig().error().log("(2)Too many active user properties, ignoring",
                            AppConfig.formatAppId(conditionalProperty.origin), appContext.getLogFormatter().formatUserProperty(userProperty.appId),
                            userProperty.value);
                }
                // The trigger event is logged only when this call activated the property, not when
                // it was already active, so updating an active property does not log it again.
                if (activatedNow && (processedList.triggerEvent != null)) {
                    logEvent(new EventParcel(processedList.triggerEvent, processedList.creationTimestamp), appMetadata);
                }

            }
            requireInitialized(database);
            // The conditional entry is written whether active or not. A pending one waits for
            // processEvent to see its trigger event.
            final boolean added = database.upsertConditionalProperty(processedList);
            if (added) {
                getConfig().debug().log("Conditional property added", conditionalProperty.origin,
                        appContext.getLogFormatter().formatUserProperty(processedList.value.name), processedList.value.getValue());
            } else {
                getConfig().error().log("Too many conditional properties, ignoring",
                        AppConfig.formatAppId(conditionalProperty.origin), appContext.getLogFormatter().formatUserProperty(processedList.value.name),
                        processedList.value.getValue());
            }
            requireInitialized(database);
            database.setTransactionSuccessful();
        } finally {
            requireInitialized(database);
            database.endTransaction();
        }
    }

    /**
     * Builds the app's metadata from its stored record. When buildAppMetadata returns null (no
     * record, or a version mismatch) the update is dropped.
     */
    @EventCallbackAnnotation()
    public final void updateConditionalUserProperty(final ConditionalUserProperty conditionalProperty) {
        final AppMetadata appMetadata = buildAppMetadata(Preconditions.checkNotNull(conditionalProperty.origin));
        if (appMetadata != null)
            updateConditionalUserPropertyInternal(conditionalProperty, appMetadata);
    }

    /**
     * Deletes one conditional user property. If the stored entry was active, its user attribute is
     * deleted too, and an expired event passed with the request is logged under the stored entry's
     * name field. A missing entry only logs a warning.
     */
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
            // The app record is refreshed inside the transaction even when the property turns out
            // not to exist.
            upsertUserRecord(appMetadata);
            final String appId = Preconditions.checkNotNull(conditionalProperty.origin);
            requireInitialized(database);
            final ConditionalUserProperty existingProperty = database.getConditionalProperty(appId, conditionalProperty.value.name);
            if (existingProperty == null) {
                getConfig().warn().log("Conditional user property doesn't exist", AppConfig.formatAppId(conditionalProperty.origin),
                        appContext.getLogFormatter().formatUserProperty(conditionalProperty.value.name));
            } else {
                getConfig().debug().log("Removing conditional user property", conditionalProperty.origin,
                        appContext.getLogFormatter().formatUserProperty(conditionalProperty.value.name));
                requireInitialized(database);
                database.deleteConditionalProperty(appId, conditionalProperty.value.name);
                if (existingProperty.active) {
                    requireInitialized(database);
                    database.deleteUserAttribute(appId, conditionalProperty.value.name);
                }
                if (conditionalProperty.expiredEvent != null) {
                    Bundle storesBundle = null;
                    if (conditionalProperty.expiredEvent.params != null)
                        storesBundle = conditionalProperty.expiredEvent.params.copyBundle();
                    // The expired event's parameters come from copyBundle when present, and
                    // buildEvent's result must be non-null or checkNotNull throws inside the
                    // transaction.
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

    /**
     * Same lookup as updateConditionalUserProperty: without stored metadata nothing is cleared.
     */
    @EventCallbackAnnotation()
    public final void clearConditionalUserProperty(final ConditionalUserProperty conditionalProperty) {
        final AppMetadata appMetadata = buildAppMetadata(Preconditions.checkNotNull(conditionalProperty.origin));
        if (appMetadata != null)
            clearConditionalUserPropertyInternal(conditionalProperty, appMetadata);
    }

    /**
     * Removes one user property. For "_npa" with a manifest value, removal becomes setting "_npa"
     * from the manifest, so ad personalization falls back to that value instead of disappearing.
     */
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
        // Example: removing "_npa" while the manifest says true stores "_npa"=1 with origin "auto"
        // and the current time, and returns without deleting anything.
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
            // Removing "_id" also removes "_lair"; setUserProperty keeps the same pairing when
            // "_id" changes value.
            if ("_id".equals(keyedData.name)) {
                requireInitialized(database);
                database.deleteUserAttribute(Preconditions.checkNotNull(appMetadata.packageName), "_lair");
            }
            requireInitialized(database);
            database.deleteUserAttribute(Preconditions.checkNotNull(appMetadata.packageName), keyedData.name);
            requireInitialized(database);
            database.setTransactionSuccessful();
            getConfig().debug().log("User property removed", appContext.getLogFormatter().formatUserProperty(keyedData.name));
        } finally {
            requireInitialized(database);
            database.endTransaction();
        }
    }

    /**
     * Startup work on the worker: runs the store's startup step, records the first init time once
     * (while the stored value is 0) and schedules the next upload.
     */
    @EventCallbackAnnotation()
    public final void initialize() {
        getSettings().checkOnWorkerThread();
        requireInitialized(database);
        database.onStartup();
        if (adStorageHelper.firstInitTime.get() == 0L) {
            adStorageHelper.firstInitTime.set(getScheduler().currentTimeMillis());
        }
        scheduleUpload();
    }

    /**
     * Deletes one app's rows from ten tables, queued bundles included, then runs the launch logic
     * again through processAppMetadata for an enabled app. A database error is logged, not
     * rethrown, so the relaunch still runs.
     */
    @EventCallbackAnnotation()
    @SdkVisibility()
    public final void resetAnalyticsData(final AppMetadata appMetadata) {
        // The in-flight row ids are copied into copiedList before this app's queue rows are
        // deleted below.
        if (this.pendingBundles != null)
            this.copiedList = new ArrayList<Long>(this.pendingBundles);
        final AppMetadataStore appMetadataStore = this.database;
        requireInitialized(appMetadataStore);
        final String packageName = Preconditions.checkNotNull(appMetadata.packageName);
        Preconditions.checkNotEmptyString(packageName);
        appMetadataStore.checkOnWorkerThread();
        appMetadataStore.checkInitialized();
        try {
            final SQLiteDatabase writableDatabase = appMetadataStore.getWritableDatabase();
            final String str = "app_id=?";
            final String[] selectionArgs = new String[] { packageName };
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
                    AppConfig.formatAppId(packageName), exception);
        }
        if (appMetadata.enabled) {
            processAppMetadata(appMetadata);
        }
    }

    /**
     * Stores the session for an app id. A call for a different app with a null session is ignored,
     * so only the app that set the session can clear it. With "a" cached, ("b", null) does
     * nothing, ("b", s) replaces the session and ("a", null) clears it.
     */
    @EventCallbackAnnotation()
    public final void setCurrentScreen(final String s, final CachedSession cachedSession2) {
        getSettings().checkOnWorkerThread();
        if (this.appIdForStorage != null && !this.appIdForStorage.equals(s) && cachedSession2 == null)
            return;
        appIdForStorage = s;
        cachedSession = cachedSession2;
    }

    @Override
    public final SettingsStore getSettings() {
        return Preconditions.checkNotNull(appContext).getSettings();
    }

    /**
     * Consent is cached first, then persisted. A failed write is only logged, so the cache can
     * hold a value the table lacks until the next write.
     */
    @EventCallbackAnnotation()
    public final void setConsent(final String s, final ConsentSettings consentRequest) {
        getSettings().checkOnWorkerThread();
        this.ensureInitialized();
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
                        .log("Failed to insert/update consent setting (got -1). appId", AppConfig.formatAppId(s));
            }
        } catch (SQLiteException exception) {
            appMetadataStore.context.getConfig().error()
                    .log("Error storing consent setting. appId, error", AppConfig.formatAppId(s), exception);
        }
    }

    // ---- members first written in UploadController.5.java ----
    public PersistedConfig persistedConfig;
    /**
     * Elapsed-realtime time at which uploads were disabled, or 0. While it is positive, upload
     * only reschedules, and scheduleUpload suspends uploads for 3,600,000 ms after it. A stored
     * raw event resets it to 0.
     */
    @SdkVisibility
    public long backoffMs;
    /**
     * True from the moment upload hands a batch to the network until handleUploadResponse starts.
     * stopUploading waits while it is set.
     */
    public boolean networkInProgress;
    public final ServiceContext serviceContext;
    public final ConditionChecker protoUtils;
    public final ConfigManager appConfigStore;

    /**
     * Sends at most one batch of queued bundles for one app or, when no app has queued bundles,
     * fetches one expired config. It returns early when the service side should upload, when
     * backoff is active, when a batch is outstanding or when there is no network. The finally
     * clears uploadInProgress and lets stopUploading run.
     */
    @BackgroundThread
    public final void upload() {
        getScheduler().assertWorkerThread();
        ensureInitialized();
        uploadInProgress = true;
        try {
            appContext.assertInitialized();
            Boolean serviceUsed = appContext.getServiceUsage().isServiceEnabled();
            // null means the client-or-service choice is not made yet, and true means the service
            // uploads; both return without sending.
            if (serviceUsed == null) {
                getLogger().warn()
                        .log("Upload data called on the client side before use of service was decided");
                return;
            }
            if (serviceUsed) {
                getLogger().error()
                        .log("Upload called in the client side when service should be used");
                return;
            }
            // While uploads are disabled, the call only reschedules; scheduleUpload ends the
            // suspension after an hour.
            if (backoffMs > 0L) {
                scheduleUpload();
                return;
            }
            getScheduler().assertWorkerThread();
            // A non-null pendingBundles means the previous batch's response has not arrived yet.
            if (pendingBundles != null) {
                getLogger().debug().log("Uploading requested multiple times");
                return;
            }
            ConnectivityMonitor monitor = connectivity;
            requireInitialized(monitor);
            if (!monitor.isNetworkConnected()) {
                getLogger().debug()
                        .log("Network not connected, ignoring upload request");
                scheduleUpload();
                return;
            }
            // Before bundles are chosen, raw events are packed into queue bundles with the cutoff
            // now minus the batch interval, for at most batchCount rounds. bundleRawEvents returns
            // false when it fetched nothing, which ends the loop early. Example: batch count 3
            // with events for two rounds stops on the third call.
            long now = getClock().currentTimeMillis();
            MeasurementConfig config = getConfigHelper();
            FlagCache batchCountFlag = FlagDefinitions.BATCH_COUNT_FLAG;
            int batchCount = config.getInt(null, batchCountFlag);
            getConfigHelper();
            long cutoff = now - MeasurementConfig.getBatchIntervalMillis();
            // Bundle pending raw events until none are left or the batch limit is reached.
            for (int i = 0; i < batchCount && bundleRawEvents(null, cutoff); i++) {
            }
            long lastUpload = persistedConfig.lastUpload.get();
            if (lastUpload != 0L) {
                getLogger().verbose()
                        .logWithValue("Uploading events. Elapsed time since last upload attempt (ms)",
                        Math.abs(now - lastUpload));
            }
            AppMetadataStore store = database;
            requireInitialized(store);
            String appId = store.getNextAppIdToUpload();
            if (!TextUtils.isEmpty(appId)) {
                // The first round with queued data snapshots the highest raw_events rowid into
                // lastConfigFetch; an empty table leaves -1. The else branch at the end resets it
                // to -1.
                if (lastConfigFetch == -1L) {
                    AppMetadataStore rowIdStore = database;
                    requireInitialized(rowIdStore);
                    long maxRowId = -1L;
                    Cursor cursor = null;
                    try {
                        cursor = rowIdStore.getWritableDatabase()
                                .rawQuery("select rowid from raw_events order by rowid desc limit 1;", null);
                        if (cursor.moveToFirst()) {
                            maxRowId = cursor.getLong(0);
                        }
                    } catch (SQLiteException e) {
                        rowIdStore.service.getLogger().error()
                                .logWithValue("Error querying raw events", e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    lastConfigFetch = maxRowId;
                }
                int maxBundles = getConfigHelper().getInt(appId, FlagDefinitions.MAX_BUNDLE_COUNT_FLAG);
                // The size limit is clamped at 0, and both limits must then be positive, or
                // checkArgument throws.
                int maxSize = Math.max(0, getConfigHelper().getInt(appId, FlagDefinitions.MAX_BUNDLE_SIZE_FLAG));
                AppMetadataStore queueStore = database;
                requireInitialized(queueStore);
                queueStore.checkOnWorkerThread();
                queueStore.checkInitialized();
                Preconditions.checkArgument(maxBundles > 0);
                Preconditions.checkArgument(maxSize > 0);
                Preconditions.checkNotEmpty(appId);
                List<Pair<EventBundle, Long>> bundles;
                Cursor queueCursor = null;
                try {
                    // Reads this app's rows oldest first by rowid, at most maxBundles of them.
                    queueCursor = queueStore.getWritableDatabase()
                            .query("queue", new String[]{"rowid", "data", "retry_count"}, "app_id=?",
                            new String[]{appId}, null, null, "rowid", String.valueOf(maxBundles));
                    if (!queueCursor.moveToFirst()) {
                        bundles = Collections.emptyList();
                    } else {
                        List<Pair<EventBundle, Long>> loaded = new ArrayList<>();
                        int totalSize = 0;
                        do {
                            long rowId = queueCursor.getLong(0);
                            try {
                                // Each stored blob is gzip data, inflated in 1,024-byte steps
                                // until read returns 0 or less. An IOException is logged and
                                // rethrown to the outer catch, which skips that row.
                                byte[] compressed = queueCursor.getBlob(1);
                                ConditionChecker utils = queueStore.controller.protoUtils;
                                requireInitialized(utils);
                                byte[] data;
                                try {
                                    ByteArrayInputStream byteStream = new ByteArrayInputStream(compressed);
                                    GZIPInputStream gzipStream = new GZIPInputStream(byteStream);
                                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        int read = gzipStream.read(buffer);
                                        if (read <= 0) {
                                            gzipStream.close();
                                            byteStream.close();
                                            data = outputStream.toByteArray();
                                            break;
                                        }
                                        outputStream.write(buffer, 0, read);
                                    }
                                } catch (IOException e) {
                                    utils.service.getLogger().error()
                                            .logWithValue("Failed to ungzip content", e);
                                    throw e;
                                }
                                // Stop once the next bundle would exceed the size limit.
                                if (!loaded.isEmpty() && data.length + totalSize > maxSize) {
                                    break;
                                }
                                EventBundleBuilder builder;
                                try {
                                    builder = (EventBundleBuilder) ConditionChecker.mergeFrom(EventBundle.newBuilder(), data);
                                } catch (IOException e) {
                                    queueStore.service.getLogger().error()
                                            .logWithValues("Failed to merge queued bundle. appId",
                                            AppConfig.formatAppId(appId), e);
                                    // A bundle that fails to parse is skipped. continue in a
                                    // do-while still evaluates the loop condition, so the next row
                                    // is read.
                                    continue;
                                }
                                if (!queueCursor.isNull(2)) {
                                    builder.setRetryCount(queueCursor.getInt(2));
                                }
                                // The first bundle is taken even if it alone exceeds maxSize,
                                // because the size check runs only once the list is non-empty.
                                // Example: maxSize 1,000 with bundles of 400, 500 and 300 bytes
                                // takes the first two (900 bytes) and stops before the third
                                // (1,200). A stored retry count is set on the bundle; a NULL
                                // column leaves it unset.
                                totalSize += data.length;
                                loaded.add(Pair.create((EventBundle) builder.build(), Long.valueOf(rowId)));
                            } catch (IOException e) {
                                queueStore.service.getLogger().error()
                                        .logWithValues("Failed to unzip queued bundle. appId",
                                        AppConfig.formatAppId(appId), e);
                            }
                        } while (queueCursor.moveToNext() && totalSize <= maxSize);
                        bundles = loaded;
                    }
                } catch (SQLiteException e) {
                    queueStore.service.getLogger().error()
                            .logWithValues("Error querying bundles. appId",
                            AppConfig.formatAppId(appId), e);
                    bundles = Collections.emptyList();
                } finally {
                    if (queueCursor != null) {
                        queueCursor.close();
                    }
                }
                if (!bundles.isEmpty()) {
                    if (getConsentState(appId).isAllowed(zzah.AD_STORAGE)) {
                        // Only upload bundles sharing the first non-empty origin.
                        String origin = null;
                        Iterator<Pair<EventBundle, Long>> iterator = bundles.iterator();
                        while (iterator.hasNext()) {
                            EventBundle first = iterator.next().first;
                            if (first.getOrigin().isEmpty()) {
                                continue;
                            }
                            origin = first.getOrigin();
                            break;
                        }
                        // Example: origins "", "a", "a", "b", "a" give origin "a". Index 3
                        // differs, so only the first three bundles are sent and the rest stay
                        // queued for a later round. Bundles with an empty origin do not cut the
                        // list.
                        if (origin != null) {
                            for (int index = 0; index < bundles.size(); index++) {
                                EventBundle first = bundles.get(index).first;
                                if (!first.getOrigin().isEmpty()
                                        && !first.getOrigin().equals(origin)) {
                                    bundles = bundles.subList(0, index);
                                    break;
                                }
                            }
                        }
                    }
                    ContainerBuilder batch = EventBatch.newBuilder();
                    int size = bundles.size();
                    ArrayList<Long> rowIds = new ArrayList<>(bundles.size());
                    // Consent decides what each bundle keeps. The device identifier needs the
                    // per-app flag and ad storage, the ad id and payload need ad storage, and
                    // analytics data needs analytics storage.
                    boolean deviceIdAllowed = getConfigHelper().readBooleanFlag(appId)
                            && getConsentState(appId).isAllowed(zzah.AD_STORAGE);
                    boolean adStorageAllowed = getConsentState(appId).isAllowed(zzah.AD_STORAGE);
                    boolean analyticsAllowed = getConsentState(appId).isAllowed(zzah.ANALYTICS_STORAGE);
                    FeatureFlags2.ensureInitialized();
                    boolean compressionEnabled = getConfigHelper().getBoolean(null, FlagDefinitions.COMPRESSION_ENABLED_FLAG)
                            && getConfigHelper().getBoolean(appId, FlagDefinitions.COMPRESSION_PER_APP_FLAG);
                    // Each bundle is rebuilt with the fixed GMP version, this attempt's timestamp
                    // and the not-from-service mark. It is then stripped per consent, given the
                    // app's rules and optionally hashed. Its queue row id is collected in the same
                    // order, so rowIds matches the batch.
                    for (int index = 0; index < size; index++) {
                        EventBundleBuilder bundle = (EventBundleBuilder) bundles.get(index).first.toBuilder();
                        rowIds.add(bundles.get(index).second);
                        getConfigHelper().getGmpVersion();
                        bundle.setGmpVersion(74029L);
                        bundle.setUploadTimestamp(now);
                        appContext.assertInitialized();
                        bundle.setUploadingFromService(false);
                        if (!deviceIdAllowed) {
                            bundle.clearDeviceIdentifier();
                        }
                        if (!adStorageAllowed) {
                            bundle.clearAdId();
                            bundle.clearPayload();
                        }
                        if (!analyticsAllowed) {
                            bundle.clearAnalyticsData();
                        }
                        applyEventRules(appId, bundle);
                        if (!compressionEnabled) {
                            bundle.clearCompressionData();
                        }
                        // The hash is computed over the bundle as it stands at this point, before
                        // the hash field itself is set.
                        if (getConfigHelper().getBoolean(appId, FlagDefinitions.PAYLOAD_HASH_FLAG)) {
                            byte[] bundleBytes = ((EventBundle) bundle.build()).toByteArray();
                            ConditionChecker utils = protoUtils;
                            requireInitialized(utils);
                            bundle.setPayloadHash(utils.computeHash(bundleBytes));
                        }
                        batch.addBundle(bundle);
                    }
                    String batchText;
                    // Level 2 is Log.VERBOSE, so the readable dump of the batch is built only when
                    // verbose logging is on for the tag.
                    if (Log.isLoggable(getLogger().getLogTag(), 2)) {
                        ConditionChecker utils = protoUtils;
                        requireInitialized(utils);
                        batchText = utils.toLogString((EventBatch) batch.build());
                    } else {
                        batchText = null;
                    }
                    requireInitialized(protoUtils);
                    byte[] payload = ((EventBatch) batch.build()).toByteArray();
                    ConfigManager configStore = serviceContext.controller.appConfigStore;
                    requireInitialized(configStore);
                    String subdomain = configStore.getUploadSubdomain(appId);
                    String uploadUrl;
                    // A stored subdomain is prefixed to the upload URL's authority: subdomain "x"
                    // with authority "host.test" gives "x.host.test". Path and query stay the
                    // same.
                    if (!TextUtils.isEmpty(subdomain)) {
                        Uri uri = Uri.parse((String) FlagDefinitions.UPLOAD_URL.get(null));
                        Uri.Builder builder = uri.buildUpon();
                        builder.authority(subdomain + "." + uri.getAuthority());
                        uploadUrl = builder.build().toString();
                    } else {
                        uploadUrl = (String) FlagDefinitions.UPLOAD_URL.get(null);
                    }
                    try {
                        URL url = new URL(uploadUrl);
                        Preconditions.checkArgument(!rowIds.isEmpty());
                        // pendingBundles should be null here because upload returned early
                        // otherwise. If it is set, the old list is kept and an error is logged.
                        if (pendingBundles != null) {
                            getLogger().error()
                                    .log("Set uploading progress before finishing the previous upload");
                        } else {
                            pendingBundles = new ArrayList<>(rowIds);
                        }
                        persistedConfig.lastUploadAttempt.set(now);
                        String appName = size > 0 ? batch.getBundle(0).getAppId() : "?";
                        getLogger().debug()
                                .logWithThreeValues("Uploading data. app, uncompressed size, data", appName,
                                payload.length, batchText);
                        // Raised before the request is queued, so the stopUploading call in the
                        // finally below leaves the services running until handleUploadResponse
                        // clears the flag.
                        networkInProgress = true;
                        ConnectivityMonitor uploadMonitor = connectivity;
                        requireInitialized(uploadMonitor);
                        NetworkResultCallback callback = new NetworkResultCallback(this, appId);
                        uploadMonitor.checkOnWorkerThread();
                        uploadMonitor.checkInitialized();
                        Preconditions.checkNotNull(url);
                        Preconditions.checkNotNull(payload);
                        Preconditions.checkNotNull(callback);
                        uploadMonitor.service.getScheduler()
                                .runOnWorker(new UploadRunnable(uploadMonitor, appId, url, payload, null, callback));
                    } catch (MalformedURLException e) {
                        getLogger().error()
                                .logWithValues("Failed to parse upload URL. Not uploading. appId",
                                AppConfig.formatAppId(appId), uploadUrl);
                    }
                }
            } else {
                // No app has queued bundles, so lastConfigFetch returns to -1. The first app,
                // ordered by failed fetch time, that has raw events and a config fetched before
                // the cutoff gets a fresh config fetch.
                lastConfigFetch = -1L;
                AppMetadataStore configStore = database;
                requireInitialized(configStore);
                getConfigHelper();
                long expiryTime = now - MeasurementConfig.getBatchIntervalMillis();
                configStore.checkOnWorkerThread();
                configStore.checkInitialized();
                String expiredAppId = null;
                Cursor cursor = null;
                try {
                    cursor = configStore.getWritableDatabase()
                            .rawQuery("select app_id from apps where app_id in (select distinct app_id from raw_events) and config_fetched_time < ? order by failed_config_fetch_time limit 1;",
                            new String[]{String.valueOf(expiryTime)});
                    if (!cursor.moveToFirst()) {
                        configStore.service.getLogger().debug()
                                .log("No expired configs for apps with pending events");
                    } else {
                        expiredAppId = cursor.getString(0);
                    }
                } catch (SQLiteException e) {
                    configStore.service.getLogger().error()
                            .logWithValue("Error selecting expired configs", e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (!TextUtils.isEmpty(expiredAppId)) {
                    AppMetadataStore appStore = database;
                    requireInitialized(appStore);
                    AppRecord appRecord = appStore.getApp(expiredAppId);
                    if (appRecord != null) {
                        fetchAppConfig(appRecord);
                    }
                }
            }
        } finally {
            uploadInProgress = false;
            stopUploading();
        }
    }

    // ---- members first written in UploadController.6.java ----
   public ServiceHelper serviceHelper;
   public AuxiliaryComponent auxiliaryComponent;
   public String currentAppId;
   /**
    * Listener passed with each drop or error report from logEvent, bundleRawEvents and
    * setUserProperty.
    */
   public final AppEventListener eventSink = new EventForwarder(this);
   /**
    * Same ConfigManager as logger; logEvent checks blocked and realtime events against it.
    */
   public final ConfigManager configStore;

   /**
    * Logs an event for an app: drops blocked events, applies the daily limits, tracks lifetime
    * purchase values and stores the event together with the app's metadata.
    *
    * @param eventParcel the event to be logged
    * @param appMetadata the metadata of the app that logged the event
    */
   @EventCallbackAnnotation
   public final void logEvent(EventParcel eventParcel, AppMetadata appMetadata) {
      Preconditions.checkNotNull(appMetadata);
      Preconditions.checkNotEmptyString(appMetadata.packageName);
      long logTiming = System.nanoTime();
      this.getSettings().refresh();
      this.ensureInitialized();
      String packageNameInner = appMetadata.packageName;
      requireInitialized(this.eventUtils);

      // A failed condition check drops the event before any store access.
      if (!ConditionChecker.checkConditions(eventParcel, appMetadata)) {
         return;
      }

      if (!appMetadata.enabled) {
         // A disabled app only gets its record refreshed.
         this.getContextOf(appMetadata);
         return;
      }

      ConfigManager blockCheck = this.configStore;
      requireInitialized(blockCheck);
      // A blocked event is not stored. Unless the app is blocked or allowed as a whole, the drop
      // is reported with code 11 (except for "_err") and the method returns. Otherwise the app's
      // config is fetched again when its last refresh is older than the configured interval.
      if (blockCheck.isEventBlocked(packageNameInner, eventParcel.name)) {
         this.getLogger().warn().logValues(
            "Dropping blocked event. appId",
            AppConfig.formatAppId(packageNameInner),
            this.appContext2.formatter().formatEventName(eventParcel.name));
         ConfigManager allowed = this.configStore;
         requireInitialized(allowed);
         if (!allowed.isAppBlocked(packageNameInner)) {
            ConfigManager allowed2 = this.configStore;
            requireInitialized(allowed2);
            if (!allowed2.isAppAllowed(packageNameInner)) {
               if (!"_err".equals(eventParcel.name)) {
                  this.getEventLogger2().recordDrop(this.eventSink, packageNameInner, 11, "_ev", eventParcel.name, 0);
               }

               return;
            }
         }

         AppMetadataStore db = this.database;
         requireInitialized(db);
         AppRecord appRec = db.getAppRecord(packageNameInner);
         if (appRec != null) {
            // Example: first open at 2,000 and last bundle at 4,000 give 4,000. At now 10,000 the
            // distance is 6,000, and a fetch starts if the interval flag is below that.
            long lastRefresh = Math.max(appRec.getFirstOpenTime(), appRec.getLastBundleTime());
            long nowMinusLastRefresh = Math.abs(this.getClock().now() - lastRefresh);
            this.getConfigHelper();
            if (nowMinusLastRefresh > (Long)FlagDefinitions.configFetchIntervalMillis.getValue(null)) {
               this.getLogger().info().log("Fetching config for blocked app");
               this.fetchAppConfig(appRec);
            }
         }

         return;
      }

      EventBuilder builder = EventBuilder.fromEvent(eventParcel);
      // Extra parameters are added from the app's last timestamp in the config before the event is
      // built.
      this.getEventLogger2().addEventParams(builder, this.getConfigHelper().getLastTimestamp(packageNameInner));
      EventParcel event = builder.build();
      if (Log.isLoggable(this.getLogger().getLogTag(), 2)) {
         this.getLogger().verbose().logValue("Logging event", this.appContext2.formatter().formatEvent(event));
      }

      AppMetadataStore db = this.database;
      requireInitialized(db);
      db.beginTransaction();

      try {
         this.getContextOf(appMetadata);
         // Purchase handling converts the value into micros and adds it to a per-currency lifetime
         // value property "_ltv_<CURRENCY>". "_iap" values are read as longs and used unchanged.
         boolean isEcommerce = "ecommerce_purchase".equals(event.name) || "purchase".equals(event.name) || "refund".equals(event.name);
         boolean isIAPEvent = "_iap".equals(event.name);
         if (isEcommerce || isIAPEvent) {
            String currency = event.params.getString("currency");
            long value;
            if (isIAPEvent) {
               value = event.params.getLong("value");
            } else {
               // Example: value 9.99 gives 9,990,000 micros, and a refund of 9.99 adds −9,990,000.
               // A double of 0 falls back to the long value times 1,000,000. A value outside the
               // long range ends the call with the transaction marked successful and the event not
               // stored.
               double valDouble = event.params.getDouble("value");
               double valMicro = valDouble * 1.0E6D;
               if (valMicro == 0.0D) {
                  valMicro = event.params.getLong("value").longValue() * 1.0E6D;
               }

               if (valMicro <= 9.223372036854776E18D && valMicro >= -9.223372036854776E18D) {
                  value = Math.round(valMicro);
                  if ("refund".equals(event.name)) {
                     value = -value;
                  }
               } else {
                  this.getLogger().warn().logValues(
                     "Data lost. Currency value is too big. appId", AppConfig.formatAppId(packageNameInner), valMicro);
                  AppMetadataStore setDb = this.database;
                  requireInitialized(setDb);
                  setDb.setTransactionSuccessful();
                  return;
               }
            }

            if (!TextUtils.isEmpty(currency)) {
               // The currency must be three ASCII letters after upper-casing with Locale.US; "usd"
               // becomes "_ltv_USD". Any other currency skips the lifetime value, but the event is
               // still logged.
               String currencyUpper = currency.toUpperCase(Locale.US);
               if (currencyUpper.matches("[A-Z]{3}")) {
                  String valueCurrencyCode = "_ltv_" + currencyUpper;
                  AppMetadataStore getDb = this.database;
                  requireInitialized(getDb);
                  UserPropertyRecord ltvRec = getDb.getUserProperty(packageNameInner, valueCurrencyCode);
                  UserPropertyRecord ltvProp;
                  // A stored Long is increased by the new amount. Otherwise old "_ltv_" entries
                  // are pruned and a new one starts at this amount.
                  if (ltvRec != null && ltvRec.value instanceof Long) {
                     ltvProp = new UserPropertyRecord(
                        packageNameInner, event.origin, valueCurrencyCode, this.getClock().now(), (Long)ltvRec.value + value);
                  } else {
                     AppMetadataStore countDb = this.database;
                     requireInitialized(countDb);
                     int cnt = this.getConfigHelper().parseIntValue(packageNameInner, FlagDefinitions.maxUserProperties);
                     int excessCnt = cnt - 1;
                     Preconditions.checkNotEmptyString(packageNameInner);
                     countDb.checkThread();
                     countDb.checkInitialized();

                     try {
                        // limit ?,10 skips the newest maxUserProperties − 1 "_ltv_" rows and
                        // deletes up to 10 after them. Example: with 25 allowed, the 24 most
                        // recently set stay, leaving room for the new currency.
                        SQLiteDatabase sqLiteDb = countDb.getWritableDatabase();
                        // keeps only the most recently set lifetime-value properties
                        sqLiteDb.execSQL(
                           "delete from user_attributes where app_id=? and name in (select name from user_attributes where app_id=? and name like '_ltv_%' order by set_timestamp desc limit ?,10);",
                           new String[]{packageNameInner, packageNameInner, String.valueOf(excessCnt)});
                     } catch (SQLiteException pruneErr) {
                        countDb.appContext.getLogger().error().logValues(
                           "Error pruning currencies. appId", AppConfig.formatAppId(packageNameInner), pruneErr);
                     }

                     ltvProp = new UserPropertyRecord(
                        packageNameInner, event.origin, valueCurrencyCode, this.getClock().now(), value);
                  }

                  AppMetadataStore setupDb = this.database;
                  requireInitialized(setupDb);
                  // A refused insert is reported with code 9; processing of the event continues.
                  if (!setupDb.insertUserProperty(ltvProp)) {
                     this.getLogger().error().logThreeValues(
                        "Too many unique user properties are set. Ignoring user property. appId",
                        AppConfig.formatAppId(packageNameInner),
                        this.appContext2.formatter().formatPropertyName(ltvProp.name),
                        ltvProp.value);
                     this.getEventLogger2().recordDrop(this.eventSink, packageNameInner, 9, null, null, 0);
                  }
               }
            }
         }

         boolean isPublicEvent = EventStorage.isPublicEvent(event.name);
         boolean isErrorEvent = "_err".equals(event.name);
         this.getEventLogger2();
         EventParams eventParams = event.params;
         long parcelableCount;
         if (eventParams == null) {
            parcelableCount = 0L;
         } else {
            // Each Parcelable array parameter counts one per element, plus one for the event
            // itself, so an event with a three-item array counts 4 against the daily limit.
            PropertyKeyIterator paramKeys = new PropertyKeyIterator(eventParams);
            parcelableCount = 0L;
            while (paramKeys.hasNext()) {
               Object paramValue = eventParams.get(paramKeys.next());
               if (paramValue instanceof Parcelable[]) {
                  parcelableCount += (long)((Parcelable[])paramValue).length;
               }
            }
         }

         long totalCountDelta = parcelableCount + 1L; // add 1 for event itself
         AppMetadataStore countUsageDb = this.database;
         requireInitialized(countUsageDb);
         // Counters for the current upload day are raised before the limits are checked, so a
         // dropped event still counts.
         UsageCounters counters = countUsageDb.incrementUsage(this.getUploadDayNumber(), packageNameInner, totalCountDelta, true, isPublicEvent, false, isErrorEvent, false);

         this.getConfigHelper();
         // Over the daily limit the event is dropped with the transaction committed. The error is
         // logged when the excess is 1, 1,001, 2,001 and so on, one line per thousand dropped
         // events.
         long eventsOverLimit = counters.eventCount - ((Integer)FlagDefinitions.maxEventsPerDay.getValue(null)).intValue();
         if (eventsOverLimit > 0L) {
            if (eventsOverLimit % 1000L == 1L) {
               this.getLogger().error().logValues(
                  "Data loss. Too many events logged. appId, count",
                  AppConfig.formatAppId(packageNameInner),
                  counters.eventCount);
            }

            AppMetadataStore revertDb = this.database;
            requireInitialized(revertDb);
            revertDb.setTransactionSuccessful();
            return;
         }

         if (isPublicEvent) {
            this.getConfigHelper();
            // Public events have their own daily limit, and drops are reported with code 16 and
            // the event name.
            long publicOverLimit = counters.publicEventCount - ((Integer)FlagDefinitions.maxPublicEventsPerDay.getValue(null)).intValue();
            if (publicOverLimit > 0L) {
               if (publicOverLimit % 1000L == 1L) {
                  this.getLogger().error().logValues(
                     "Data loss. Too many public events logged. appId, count",
                     AppConfig.formatAppId(packageNameInner),
                     counters.publicEventCount);
               }

               this.getEventLogger2().recordDrop(this.eventSink, packageNameInner, 16, "_ev", event.name, 0);
               AppMetadataStore revertDb = this.database;
               requireInitialized(revertDb);
               revertDb.setTransactionSuccessful();
               return;
            }
         }

         // The error-event limit is clamped to 0–1,000,000, and only the first excess event is
         // logged.
         if (isErrorEvent) {
            long errRowDelta = counters.errorEventCount
               - Math.max(0, Math.min(1000000, this.getConfigHelper().parseIntValue(appMetadata.packageName, FlagDefinitions.maxErrorEventsPerDay)));
            if (errRowDelta > 0L) {
               if (errRowDelta == 1L) {
                  this.getLogger().error().logValues(
                     "Too many error events logged. appId, count",
                     AppConfig.formatAppId(packageNameInner),
                     counters.errorEventCount);
               }

               AppMetadataStore revertDb = this.database;
               requireInitialized(revertDb);
               revertDb.setTransactionSuccessful();
               return;
            }
         }

         // The stored bundle comes from copyBundle and gains the origin as "_o"; debug apps also
         // get "_dbg" and "_r".
         Bundle params = event.params.copyBundle();
         this.getEventLogger2().putBundleParam(params, "_o", event.origin);
         if (this.getEventLogger2().isDebugAppId(packageNameInner)) {
            this.getEventLogger2().putBundleParam(params, "_dbg", 1L);
            this.getEventLogger2().putBundleParam(params, "_r", 1L);
         }

         // A session start event carries the stored session number "_sno" when that value is a
         // Long.
         if ("_s".equals(event.name)) {
            AppMetadataStore userPropDb = this.database;
            requireInitialized(userPropDb);
            UserPropertyRecord sessionNumberRec = userPropDb.getUserProperty(appMetadata.packageName, "_sno");
            if (sessionNumberRec != null && sessionNumberRec.value instanceof Long) {
               this.getEventLogger2().putBundleParam(params, "_sno", sessionNumberRec.value);
            }
         }

         AppMetadataStore useDb = this.database;
         requireInitialized(useDb);
         Preconditions.checkNotEmptyString(packageNameInner);
         useDb.checkThread();
         useDb.checkInitialized();
         long needsTrim;

         try {
            SQLiteDatabase sqLiteDb = useDb.getWritableDatabase();
            // Keeps the newest maxStoredEvents raw rows for the app, with the limit clamped to
            // 0–1,000,000: limit -1 offset N selects every row past the N newest. Example: N =
            // 1,000 with 1,005 rows deletes the 5 oldest. A failure is logged and counted as 0.
            String[] args = new String[]{packageNameInner, String.valueOf(Math.max(0, Math.min(1000000, useDb.appContext.getConfigHelper().parseIntValue(packageNameInner, FlagDefinitions.maxStoredEvents))))};
            needsTrim = (long)sqLiteDb.delete(
               "raw_events",
               "rowid in (select rowid from raw_events where app_id=? order by rowid desc limit -1 offset ?)",
               args);
         } catch (SQLiteException trimErr) {
            useDb.appContext.getLogger().error().logValues(
               "Error deleting over the limit events. appId",
               AppConfig.formatAppId(packageNameInner),
               trimErr);
            needsTrim = 0L;
         }

         if (needsTrim > 0L) {
            this.getLogger().warn().logValues(
               "Data lost. Too many events stored on disk, deleted. appId",
               AppConfig.formatAppId(packageNameInner),
               needsTrim);
         }

         long eventSequenceId = 0L;
         EventRecord record = new EventRecord(
            this.appContext2,
            event.origin,
            packageNameInner,
            event.name,
            event.timestamp,
            eventSequenceId,
            params);
         AppMetadataStore storeDb = this.database;
         requireInitialized(storeDb);
         MeasurementRecord eventAggregate = storeDb.getMeasurementRecord(packageNameInner, record.name);
         MeasurementRecord newAggregate;
         // First event of this name: a public event is refused when the app already uses the
         // maximum number of names, reported with code 8. The return skips
         // setTransactionSuccessful, so the transaction ends without being marked successful.
         if (eventAggregate == null) {
            AppMetadataStore eventNameCountDb = this.database;
            requireInitialized(eventNameCountDb);
            if (eventNameCountDb.getEventNameCount(packageNameInner) >= this.getConfigHelper().getMaxEventNames(packageNameInner) && isPublicEvent) {
               this.getLogger().error().logThreeValues(
                  "Too many event names used, ignoring event. appId, name, supported count",
                  AppConfig.formatAppId(packageNameInner),
                  this.appContext2.formatter().formatEventName(record.name),
                  this.getConfigHelper().getMaxEventNames(packageNameInner));
               this.getEventLogger2().recordDrop(this.eventSink, packageNameInner, 8, null, null, 0);
               return;
            }

            newAggregate = new MeasurementRecord(
               packageNameInner, record.name, 0L, 0L, 0L, record.timestamp, 0L, null, null, null, null);
         } else {
            // An existing aggregate gives the record its previous sum and is updated with this
            // event's timestamp.
            record = record.withParams(this.appContext2, eventAggregate.sum);
            newAggregate = eventAggregate.withSum(record.timestamp);
         }

         AppMetadataStore aggregateDb = this.database;
         requireInitialized(aggregateDb);
         aggregateDb.upsertMeasurementRecord(newAggregate);
         this.getSettings().refresh();
         this.ensureInitialized();
         Preconditions.checkNotNull(record);
         Preconditions.checkNotNull(appMetadata);
         Preconditions.checkNotEmptyString(record.appId);
         Preconditions.checkArgument(record.appId.equals(appMetadata.packageName));
         // Builds the bundle header stored in raw_events_metadata: platform, app ids, versions,
         // consent, experiment ids, device data and current user properties. Each raw event refers
         // to this header by fingerprint.
         EventBundleBuilder bundleBuilder = EventBundle.newBuilder();
         bundleBuilder.setTypeCode(1);
         bundleBuilder.setPlatform("android");
         if (!TextUtils.isEmpty(appMetadata.packageName)) {
            bundleBuilder.setAppId(appMetadata.packageName);
         }

         if (!TextUtils.isEmpty(appMetadata.source)) {
            bundleBuilder.setSource(appMetadata.source);
         }

         if (!TextUtils.isEmpty(appMetadata.versionName)) {
            bundleBuilder.setVersionName(appMetadata.versionName);
         }

         FeatureFlags2.ensureLoaded();
         if (this.getConfigHelper().isFlagEnabled(null, FlagDefinitions.metadataFlag)
               && this.getConfigHelper().isFlagEnabled(appMetadata.packageName, FlagDefinitions.metadataEventFlag)
               && !TextUtils.isEmpty(appMetadata.signature)) {
            bundleBuilder.setSignature(appMetadata.signature);
         }

         long maxAge = appMetadata.maxAge;
         // Integer.MIN_VALUE means no value, and it is not sent.
         if (maxAge != -2147483648L) {
            bundleBuilder.setMaxAge((int)maxAge);
         }

         bundleBuilder.setCreatedAt(appMetadata.createdAt);
         if (!TextUtils.isEmpty(appMetadata.locale)) {
            bundleBuilder.setLocale(appMetadata.locale);
         }

         // The stored consent combined with the policy in the metadata's description gives the
         // consent state written here; the same combination decides the ad id below.
         bundleBuilder.setConsentState(this.getConsentState(Preconditions.checkNotNull(appMetadata.packageName))
            .combineWith(ConsentSettings.fromPolicyString(appMetadata.description)).toPolicyString());
         if (bundleBuilder.getParamsList().isEmpty() && !TextUtils.isEmpty(appMetadata.label)) {
            bundleBuilder.setLabel(appMetadata.label);
         }

         long updatedAt = appMetadata.updatedAt;
         if (updatedAt != 0L) {
            bundleBuilder.setUpdatedAt(updatedAt);
         }

         bundleBuilder.setDeadline(appMetadata.deadline);
         ConditionChecker helper = this.eventUtils;
         requireInitialized(helper);
         Map rawCfg = FlagDefinitions.getExperimentMap(helper.service.appContext2.getContext());
         List<Integer> experimentIds;
         // Only entries whose key starts with "measurement.id." and whose value is a non-zero int
         // count. When the list reaches maxExperimentIds, a warning is logged and the loop stops;
         // non-numbers log a warning and are skipped. Example: limit 2 with values "5", "x", "7"
         // gives [5, 7].
         if (rawCfg != null && !rawCfg.isEmpty()) {
            experimentIds = new ArrayList<>();
            int expMax = (Integer)FlagDefinitions.maxExperimentIds.getValue(null);
            for (Map.Entry entry : (Set<Map.Entry>)rawCfg.entrySet()) {
               if (!((String)entry.getKey()).startsWith("measurement.id.")) {
                  continue;
               }

               try {
                  int parsed = Integer.parseInt((String)entry.getValue());
                  if (parsed == 0) {
                     continue;
                  }

                  experimentIds.add(Integer.valueOf(parsed));
                  if (experimentIds.size() < expMax) {
                     continue;
                  }

                  helper.appContext.getLogger().warn().logValue("Too many experiment IDs. Number of IDs", experimentIds.size());
               } catch (NumberFormatException expErr) {
                  helper.appContext.getLogger().warn().logValue("Experiment ID NumberFormatException", expErr);
                  continue;
               }

               break;
            }

            if (experimentIds.isEmpty()) {
               experimentIds = null;
            }
         } else {
            experimentIds = null;
         }

         if (experimentIds != null) {
            bundleBuilder.setExperimentIds(experimentIds);
         }

         ConsentSettings consent = this.getConsentState(Preconditions.checkNotNull(appMetadata.packageName))
            .combineWith(ConsentSettings.fromPolicyString(appMetadata.description));
         zzah adStorage = zzah.AD_STORAGE;
         // The advertising id pair is read only with ad storage granted and enabledFlagValue set.
         // Its first element is the id, and the second, when present, is the enabled flag.
         if (consent.isAllowed(adStorage) && appMetadata.enabledFlagValue) {
            Pair adIdInfo = this.adStorageHelper.getAdStorageValue(appMetadata.packageName, consent);
            if (!TextUtils.isEmpty((CharSequence)adIdInfo.first) && appMetadata.enabledFlagValue) {
               bundleBuilder.setAdsDeviceId((String)adIdInfo.first);
               Object enabled = adIdInfo.second;
               if (enabled != null) {
                  bundleBuilder.setAdIdEnabled((Boolean)enabled);
               }
            }
         }

         this.appContext2.getDeviceInfo().refresh();
         bundleBuilder.setModel(Build.MODEL);
         this.appContext2.getDeviceInfo().refresh();
         bundleBuilder.setOsVersion(Build.VERSION.RELEASE);
         bundleBuilder.setCountryId((int)this.appContext2.getDeviceInfo().getVersionCode());
         bundleBuilder.setGmtOffset(this.appContext2.getDeviceInfo().getGmtOffset());
         if (this.appContext2.isDeviceLimited()) {
            bundleBuilder.getAppId();
            if (!TextUtils.isEmpty(null)) {
               bundleBuilder.setDeviceId(null);
            }
         }

         AppMetadataStore propDb = this.database;
         requireInitialized(propDb);
         AppRecord appInfo = propDb.getAppRecord(appMetadata.packageName);
         // No stored record: one is created from the metadata and inserted. Its app name comes
         // from consentPolicyString, which is null without analytics storage, and its instance id
         // is set only under ad storage.
         if (appInfo == null) {
            appInfo = new AppRecord(this.appContext2, appMetadata.packageName);
            appInfo.setAppName(this.consentPolicyString(consent));
            appInfo.setStoreName(appMetadata.storeName);
            appInfo.setUserId(appMetadata.locale);
            if (consent.isAllowed(adStorage)) {
               appInfo.setAppInstanceId(this.adStorageHelper.getAppInstanceIdFor(appMetadata.packageName, appMetadata.enabledFlagValue));
            }

            appInfo.setBundleIndex(0L);
            appInfo.setFirstOpenTime(0L);
            appInfo.setLastTimestamp(0L);
            appInfo.setAppInstanceToken(appMetadata.versionName);
            appInfo.setLastActiveTime(appMetadata.maxAge);
            appInfo.setSource(appMetadata.source);
            appInfo.setLastBundleTime(appMetadata.createdAt);
            appInfo.setFirstOpen(appMetadata.updatedAt);
            appInfo.setDailyActive(appMetadata.enabled);
            appInfo.setInstallTime(appMetadata.deadline);
            AppMetadataStore upsertDb = this.database;
            requireInitialized(upsertDb);
            upsertDb.insertAppRecord(appInfo);
         }

         // The app name is sent only under analytics storage.
         if (consent.isAllowed(zzah.ANALYTICS_STORAGE) && !TextUtils.isEmpty(appInfo.getAppName())) {
            bundleBuilder.setAppName(Preconditions.checkNotNull(appInfo.getAppName()));
         }

         if (!TextUtils.isEmpty(appInfo.getUserId())) {
            bundleBuilder.setUserId(Preconditions.checkNotNull(appInfo.getUserId()));
         }

         AppMetadataStore userPropertyDb = this.database;
         requireInitialized(userPropertyDb);
         List userPropertyList = userPropertyDb.getUserProperties(appMetadata.packageName);

         // Each stored user property of the app goes into the header, with its value set by
         // fillUserPropertyValue.
         for (int i = 0; i < userPropertyList.size(); ++i) {
            UserPropertyBuilder upBuilder = UserProperty.newBuilder();
            upBuilder.setName(((UserPropertyRecord)userPropertyList.get(i)).name);
            upBuilder.setTimestamp(((UserPropertyRecord)userPropertyList.get(i)).setTimestamp);
            ConditionChecker valueHelper = this.eventUtils;
            requireInitialized(valueHelper);
            valueHelper.fillUserPropertyValue(upBuilder, ((UserPropertyRecord)userPropertyList.get(i)).value);
            bundleBuilder.addUserProperty(upBuilder);
         }

         metadataStored: {
            long metadataFingerprint;
            try {
               if (false) {
                  throw (IOException)null;
               }

               AppMetadataStore insertDb = this.database;
               requireInitialized(insertDb);
               // The fingerprint is computed over the serialized header. Conflict algorithm 4 is
               // SQLiteDatabase.CONFLICT_IGNORE, so a row that conflicts with an existing one is
               // skipped rather than replaced.
               EventBundle eventBundle = (EventBundle)bundleBuilder.build();
               insertDb.checkThread();
               insertDb.checkInitialized();
               Preconditions.checkNotNull(eventBundle);
               Preconditions.checkNotEmptyString(eventBundle.getAppId());
               byte[] bundleData = eventBundle.toByteArray();
               ConditionChecker fingerprintHelper = insertDb.service.eventUtils;
               requireInitialized(fingerprintHelper);
               metadataFingerprint = fingerprintHelper.computeFingerprint(bundleData);
               ContentValues bindings = new ContentValues();
               bindings.put("app_id", eventBundle.getAppId());
               bindings.put("metadata_fingerprint", Long.valueOf(metadataFingerprint));
               bindings.put("metadata", bundleData);

               try {
                  insertDb.getWritableDatabase().insertWithOnConflict("raw_events_metadata", null, bindings, 4);
               } catch (SQLiteException storeErr) {
                  insertDb.appContext.getLogger().error().logValues(
                     "Error storing raw event metadata. appId", AppConfig.formatAppId(eventBundle.getAppId()), storeErr);
                  throw storeErr;
               }
            } catch (IOException ioErr) {
               this.getLogger().error().logValues(
                  "Data loss. Failed to insert raw event metadata. appId",
                  AppConfig.formatAppId(bundleBuilder.getAppId()),
                  ioErr);
               // An IOException while storing the header skips the raw event insert, since the
               // event would point at a fingerprint with no header. The transaction is still
               // marked successful afterwards.
               break metadataStored;
            }

            AppMetadataStore eventWriteDb = this.database;
            requireInitialized(eventWriteDb);
            EventParams recordParams = record.params;
            PropertyKeyIterator eventParamKeys = new PropertyKeyIterator(recordParams);
            // A "_r" parameter makes the event realtime. Otherwise it is realtime only when the
            // config lists it and today's realtime count is below maxRealtimeEvents.
            boolean hasRealtimeParam = false;
            while (eventParamKeys.hasNext()) {
               if ("_r".equals(eventParamKeys.next())) {
                  hasRealtimeParam = true;
                  break;
               }
            }

            int isRealtime;
            if (hasRealtimeParam) {
               isRealtime = 1;
            } else {
               ConfigManager realtimeCheck = this.configStore;
               requireInitialized(realtimeCheck);
               boolean isRealtimeEvent = realtimeCheck.isRealtimeEvent(record.appId, record.name);
               AppMetadataStore counterDb = this.database;
               requireInitialized(counterDb);
               UsageCounters realtimeCounters = counterDb.getUsageCounters(this.getUploadDayNumber(), record.appId, false, false, false, false, false);
               if (!isRealtimeEvent || realtimeCounters.realtimeEventCount >= this.getConfigHelper().parseIntValue(record.appId, FlagDefinitions.maxRealtimeEvents)) {
                  isRealtime = 0;
               } else {
                  isRealtime = 1;
               }
            }

            eventWriteDb.checkThread();
            eventWriteDb.checkInitialized();
            Preconditions.checkNotNull(record);
            Preconditions.checkNotEmptyString(record.appId);
            ConditionChecker serializer = eventWriteDb.service.eventUtils;
            requireInitialized(serializer);
            byte[] eventBytes = serializer.serialize(record).toByteArray();
            ContentValues values = new ContentValues();
            values.put("app_id", record.appId);
            values.put("name", record.name);
            values.put("timestamp", Long.valueOf(record.timestamp));
            values.put("metadata_fingerprint", Long.valueOf(metadataFingerprint));
            values.put("data", eventBytes);
            values.put("realtime", Integer.valueOf(isRealtime));

            try {
               SQLiteDatabase sqLiteDb = eventWriteDb.getWritableDatabase();
               // A successful insert resets backoffMs to 0, lifting an upload suspension before
               // the scheduleUpload call after the transaction.
               long insertId = sqLiteDb.insert("raw_events", null, values);
               if (insertId != -1L) {
                  this.backoffMs = 0L;
               } else {
                  eventWriteDb.appContext.getLogger().error().logValue(
                     "Failed to insert raw event (got -1). appId", AppConfig.formatAppId(record.appId));
               }
            } catch (SQLiteException insertErr) {
               eventWriteDb.appContext.getLogger().error().logValues(
                  "Error storing raw event. appId", AppConfig.formatAppId(record.appId), insertErr);
            }
         }

         AppMetadataStore finalizeDb = this.database;
         requireInitialized(finalizeDb);
         finalizeDb.setTransactionSuccessful();
      } finally {
         AppMetadataStore endDb = this.database;
         requireInitialized(endDb);
         endDb.endTransaction();
      }

      this.scheduleUpload();
      // Elapsed nanoseconds rounded to milliseconds. Example: 2,600,000 ns + 500,000 = 3,100,000,
      // divided by 1,000,000, gives 3 ms.
      long msLong = (System.nanoTime() - logTiming + 500000L) / 1000000L;
      this.getLogger().verbose().logValue("Background event processing time, ms", msLong);
   }

    // ---- members first written in UploadController.7.java ----
    public List pendingEvents;

    /**
     * Merges engagement time from an "_e" event into the current event when the "_sc" value of the
     * first equals the "_pc" value of the second. Returns true on a match and false otherwise. A
     * match without a positive "_et" on the "_e" event changes nothing but still returns true.
     */
    public final boolean accumulateEngagement(RawEvent eventToAccumulate, RawEvent currentEvent) {
        long warmSessionLen;
        Preconditions.checkArgument("_e".equals(eventToAccumulate.getName()));
        requireInitialized(this.eventUtils);
        ProtoRecord sessionWarmParam = ConditionChecker.findParam((EventWrapper) eventToAccumulate.getPayload(), "_sc");
        String sessionWarm = sessionWarmParam == null ? null : sessionWarmParam.getTextValue();
        requireInitialized(this.eventUtils);
        ProtoRecord sessionColdParam = ConditionChecker.findParam((EventWrapper) currentEvent.getPayload(), "_pc");
        String sessionCold = sessionColdParam == null ? null : sessionColdParam.getTextValue();
        if (sessionCold != null && sessionCold.equals(sessionWarm)) {
            Preconditions.checkArgument("_e".equals(eventToAccumulate.getName()));
            requireInitialized(this.eventUtils);
            ProtoRecord engagementTimeParam = ConditionChecker.findParam((EventWrapper) eventToAccumulate.getPayload(), "_et");
            if (engagementTimeParam == null || !engagementTimeParam.hasLongValue() || engagementTimeParam.getLongValue() <= 0) {
                return true;
            }
            long newEngagementTime = engagementTimeParam.getLongValue();
            requireInitialized(this.eventUtils);
            ProtoRecord currentEngagementTimeParam = ConditionChecker.findParam((EventWrapper) currentEvent.getPayload(), "_et");
            if (currentEngagementTimeParam == null || currentEngagementTimeParam.getLongValue() <= 0) {
                warmSessionLen = newEngagementTime;
            } else {
                // Example: "_e" with _et 3,000 and the current event with _et 2,000 gives 5,000 on
                // the current event; a missing or non-positive current value gives 3,000.
                warmSessionLen = newEngagementTime + currentEngagementTimeParam.getLongValue();
            }
            requireInitialized(this.eventUtils);
            ConditionChecker.setLongParam(currentEvent, "_et", warmSessionLen);
            requireInitialized(this.eventUtils);
            // "_fr"=1 marks the "_e" event as merged, so the second pass in bundleRawEvents
            // removes it.
            ConditionChecker.setLongParam(eventToAccumulate, "_fr", 1L);
            return true;
        }
        return false;
    }

    /**
     * Rebuilds an AppMetadata from the stored record for calls that carry only an app id. A
     * missing record or an empty instance token returns null, and a version mismatch returns null.
     * An unknown package (a null match result) still proceeds.
     */
    @EventCallbackAnnotation
    public final AppMetadata buildAppMetadata(String appId) {
        AppMetadataStore appMetadataStore = this.database;
        requireInitialized(appMetadataStore);
        AppRecord appRecord = appMetadataStore.getAppRecord(appId);
        if (appRecord == null || TextUtils.isEmpty(appRecord.getAppInstanceToken())) {
            getConfig().debug().logValue("No app data available; dropping", appId);
            return null;
        }
        Boolean hasMatchingVersion = isVersionMatching(appRecord);
        if (hasMatchingVersion != null && !hasMatchingVersion.booleanValue()) {
            getConfig().warn().logValue("App version does not match; dropping. appId", AppConfig.sanitizeAppId(appId));
            return null;
        }
        String gmpAppId = appRecord.getGmpAppId();
        String appInstanceToken = appRecord.getAppInstanceToken();
        long lastActiveTime = appRecord.getLastActiveTime();
        String appVersion = appRecord.getAppKey();
        long lastBundleTime = appRecord.getLastBundleTime();
        long firstOpenTimestamp = appRecord.getFirstOpen();
        boolean isDailyActive = appRecord.isDailyActive();
        String userId = appRecord.getUserId();
        appRecord.getLegacyCount();
        boolean isEngagementEnabled = appRecord.isMeasurementEnabled();
        String consentState = appRecord.getAdsConsent();
        Boolean hasAdsPersonalizationTraits = appRecord.getConsent();
        long installTime = appRecord.getInstallTime();
        List params = appRecord.getParams();
        String consentAsString = getConsentState(appId).toPolicyString();
        return new AppMetadata(appId, gmpAppId, appInstanceToken, lastActiveTime, appVersion, lastBundleTime, firstOpenTimestamp, null, isDailyActive, false, userId, 0L, 0L, 0, isEngagementEnabled, false, consentState, hasAdsPersonalizationTraits, installTime, params, null, consentAsString, "", null);
    }

    /**
     * Day number used for the daily counters, shifted by a random offset drawn once and persisted.
     * The offset is 1 + nextInt(86,400,000), so it lies between 1 and 86,400,000 ms and is not 0;
     * a stored 0 therefore means it has not been drawn yet.
     */
    public final long getUploadDayNumber() {
        long currentTimeMillis = getScheduler().currentTimeMillis();
        this.adStorageHelper.ensureReady();
        this.adStorageHelper.loadState();
        long j = this.adStorageHelper.uploadSchedule.get();
        if (j == 0) {
            j = 1 + this.adStorageHelper.environment.getRandomSource().getRandom().nextInt(86400000);
            this.adStorageHelper.uploadSchedule.set(j);
        }
        // Example: now 172,800,000 ms plus offset 43,200,000 gives 216,000 seconds, which is 2.5
        // days and rounds down to day 2.
        return ((currentTimeMillis + j) / 1000) / 60 / 60 / 24;
    }

    /**
     * TRUE when the installed package's version code matches the record, or, for a stored
     * Integer.MIN_VALUE, when its version name equals the stored instance token. FALSE when they
     * differ; null when the package is not found.
     */
    @EventCallbackAnnotation
    public final Boolean isVersionMatching(AppRecord app) {
        try {
            if (app.getLastActiveTime() != -2147483648L) {
                int versionCode = PackageHelperHolder.getInstance(this.appContext2.getContext()).getPackageInfo(app.getAppId(), 0).versionCode;
                if (app.getLastActiveTime() == versionCode) {
                    return Boolean.TRUE;
                }
            } else {
                String versionName = PackageHelperHolder.getInstance(this.appContext2.getContext()).getPackageInfo(app.getAppId(), 0).versionName;
                String appInstanceToken = app.getAppInstanceToken();
                if (appInstanceToken != null && appInstanceToken.equals(versionName)) {
                    return Boolean.TRUE;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return Boolean.FALSE;
    }

    /**
     * Runs the tasks queued by enqueueTask only when no fetch, network call or upload is in
     * progress, then empties the queue. A null queue returns right after the log line.
     */
    @EventCallbackAnnotation
    public final void stopUploading() {
        getSettings().assertCurrentThread();
        if (this.fetchInProgress || this.networkInProgress || this.uploadInProgress) {
            getConfig().info().logValues("Not stopping services. fetch, network, upload", this.fetchInProgress, this.networkInProgress, this.uploadInProgress);
            return;
        }
        getConfig().info().log("Stopping uploading service(s)");
        List list = this.pendingEvents;
        if (list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
        Preconditions.checkNotNull(this.pendingEvents).clear();
    }

    /**
     * Plans the next upload attempt or cancels it. The delay comes from the last dispatch time,
     * pending-upload state, the last attempt and failure times, and exponential retry steps. It is
     * armed through the backoff client only when the network is up; without network, the receiver
     * is registered so a connection change can reschedule.
     */
    @EventCallbackAnnotation
    public final void scheduleUpload() {
        getSettings().assertCurrentThread();
        ensureInitialized();
        if (this.backoffMs > 0) {
            // Uploads stay suspended for 3,600,000 ms after backoffMs. Example: backoffMs 10,000
            // and elapsed time 1,000,000 leave 3,600,000 − 990,000 = 2,610,000 ms, so both timers
            // are cancelled and nothing is scheduled. Once the hour has passed, backoffMs returns
            // to 0.
            long timeToWait = 3600000 - Math.abs(getScheduler().elapsedRealtime() - this.backoffMs);
            if (timeToWait > 0) {
                getConfig().info().logValue("Upload has been suspended. Will update scheduling later in approximately ms", Long.valueOf(timeToWait));
                getNetworkReceiver().cancelBackoff();
                LazyClient lazyClient = this.backoff;
                requireInitialized(lazyClient);
                lazyClient.cancel();
                return;
            }
            this.backoffMs = 0;
        }
        // Nothing is planned unless the holder allows uploads and hasStoredConsent finds stored
        // data; otherwise both timers are cancelled at the end.
        if (this.appContext2.isUploadAllowed() && hasStoredConsent()) {
            long currentTimeMillis = getScheduler().currentTimeMillis();
            getConfigHelper();
            // The plain upload delay, used from the last dispatch time when no upload is pending.
            long max = Math.max(0, ((Long) FlagDefinitions.uploadDelayMs.get(null)).longValue());
            AppMetadataStore appMetadataStore = this.database;
            requireInitialized(appMetadataStore);
            boolean hasPendingUploads = appMetadataStore.hasPendingUploads();
            if (!hasPendingUploads) {
                AppMetadataStore appMetadataStore2 = this.database;
                requireInitialized(appMetadataStore2);
                hasPendingUploads = appMetadataStore2.hasPendingAdUploads();
            }
            long uploadInterval;
            // With pending uploads the short interval applies, taken from a separate flag when a
            // debug app id is set (neither empty nor ".none."). Without pending uploads the
            // fallback interval applies.
            if (hasPendingUploads) {
                String debugAppId = getConfigHelper().getDebugAppId();
                if (TextUtils.isEmpty(debugAppId) || ".none.".equals(debugAppId)) {
                    getConfigHelper();
                    uploadInterval = Math.max(0, ((Long) FlagDefinitions.uploadDelayNoAppIdMs.get(null)).longValue());
                } else {
                    getConfigHelper();
                    uploadInterval = Math.max(0, ((Long) FlagDefinitions.uploadDelayWithAppIdMs.get(null)).longValue());
                }
            } else {
                getConfigHelper();
                uploadInterval = Math.max(0, ((Long) FlagDefinitions.uploadDelayFallbackMs.get(null)).longValue());
            }
            long lastUploadAttemptTime = this.adStorageHelper.lastUploadTime.get();
            long nextUploadAttemptTime = this.adStorageHelper.nextUploadTime.get();
            AppMetadataStore appMetadataStore3 = this.database;
            requireInitialized(appMetadataStore3);
            long lastDataDispatch = appMetadataStore3.getLastUploadTime();
            AppMetadataStore appMetadataStore4 = this.database;
            requireInitialized(appMetadataStore4);
            long lastDispatch = Math.max(lastDataDispatch, appMetadataStore4.getLastAdUploadTime());
            long nextUploadTime = 0;
            // The abs calls fold future times back into the past: with now 100,000, a last
            // dispatch at 90,000 or at 110,000 both give 90,000. With no dispatch recorded,
            // nextUploadTime stays 0 and nothing is scheduled.
            if (lastDispatch != 0) {
                long adjustedLastDispatch = currentTimeMillis - Math.abs(lastDispatch - currentTimeMillis);
                long attemptAge = Math.abs(lastUploadAttemptTime - currentTimeMillis);
                long adjustedNextAttempt = currentTimeMillis - Math.abs(nextUploadAttemptTime - currentTimeMillis);
                long lastActivity = Math.max(currentTimeMillis - attemptAge, adjustedNextAttempt);
                nextUploadTime = adjustedLastDispatch + max;
                // With pending uploads and a positive last activity, the next time is the earlier
                // of dispatch and activity plus the upload interval. When isWithinLimit is false,
                // it becomes the activity time plus the interval.
                if (hasPendingUploads && lastActivity > 0) {
                    nextUploadTime = Math.min(adjustedLastDispatch, lastActivity) + uploadInterval;
                }
                ConditionChecker conditionChecker = this.eventUtils;
                requireInitialized(conditionChecker);
                if (!conditionChecker.isWithinLimit(lastActivity, uploadInterval)) {
                    nextUploadTime = lastActivity + uploadInterval;
                }
                if (adjustedNextAttempt != 0 && adjustedNextAttempt >= adjustedLastDispatch) {
                    // Exponential retry steps; no upload is scheduled once the retry limit is reached.
                    int retry = 0;
                    while (true) {
                        getConfigHelper();
                        if (retry >= Math.min(20, Math.max(0, ((Integer) FlagDefinitions.maxRetryCount.get(null)).intValue()))) {
                            nextUploadTime = 0;
                            break;
                        }
                        getConfigHelper();
                        // Example: retry interval 1,000, nextUploadTime 5,000 and failure time
                        // 8,000. Step 0 gives 6,000, step 1 gives 8,000 (not past 8,000), and step
                        // 2 gives 12,000 and ends the loop. The retry limit is clamped to at most
                        // 20 steps.
                        nextUploadTime += Math.max(0, ((Long) FlagDefinitions.retryIntervalMs.get(null)).longValue()) * (1L << retry);
                        if (nextUploadTime > adjustedNextAttempt) {
                            break;
                        }
                        retry++;
                    }
                }
            }
            if (nextUploadTime != 0) {
                ConnectivityMonitor connectivityMonitor = this.connectivity;
                requireInitialized(connectivityMonitor);
                if (connectivityMonitor.isNetworkConnected()) {
                    long lastBackoffTime = this.adStorageHelper.lastBackoffTime.get();
                    getConfigHelper();
                    long backoffInterval = Math.max(0, ((Long) FlagDefinitions.backoffIntervalMs.get(null)).longValue());
                    ConditionChecker conditionChecker2 = this.eventUtils;
                    requireInitialized(conditionChecker2);
                    // When isWithinLimit is false for the last backoff time, the attempt is pushed
                    // to at least lastBackoffTime plus the backoff interval.
                    long scheduledTime = !conditionChecker2.isWithinLimit(lastBackoffTime, backoffInterval) ? Math.max(nextUploadTime, lastBackoffTime + backoffInterval) : nextUploadTime;
                    getNetworkReceiver().cancelBackoff();
                    long delay = scheduledTime - getScheduler().currentTimeMillis();
                    // A time already passed is replaced by the minimum delay, and the attempt time
                    // is recorded.
                    if (delay <= 0) {
                        getConfigHelper();
                        delay = Math.max(0, ((Long) FlagDefinitions.minUploadDelayMs.get(null)).longValue());
                        this.adStorageHelper.lastUploadTime.set(getScheduler().currentTimeMillis());
                    }
                    getConfig().info().logValue("Upload scheduled in approximately ms", Long.valueOf(delay));
                    LazyClient lazyClient = this.backoff;
                    requireInitialized(lazyClient);
                    lazyClient.schedule(delay);
                    return;
                }
                getConfig().info().log("No network");
                // Without network the receiver is registered, so setEnabled can call
                // scheduleUpload again when the connection changes.
                getNetworkReceiver().register();
                LazyClient lazyClient = this.backoff;
                requireInitialized(lazyClient);
                lazyClient.cancel();
                return;
            }
            getConfig().info().log("Next upload time is 0");
            getNetworkReceiver().cancelBackoff();
            LazyClient lazyClient = this.backoff;
            requireInitialized(lazyClient);
            lazyClient.cancel();
            return;
        }
        getConfig().info().log("Nothing to upload or uploading impossible");
        getNetworkReceiver().cancelBackoff();
        LazyClient lazyClient = this.backoff;
        requireInitialized(lazyClient);
        lazyClient.cancel();
    }

    /**
     * Adds engagement time to "_lte" (lifetime) or "_se" (session) and writes the sum into the
     * bundle, replacing an existing entry of that name. Example: stored 10,000 plus 2,500 gives
     * 12,500. The store is updated only for a positive time; the bundle gets the property in both
     * cases.
     */
    @SdkVisibility
    public final void updateEngagementUserProperty(EventBundleBuilder bundle, long engagementTime, boolean sessionScoped) {
        String propertyName;
        if (!sessionScoped) {
            propertyName = "_lte";
        } else {
            propertyName = "_se";
        }
        AppMetadataStore appMetadataStore = this.database;
        requireInitialized(appMetadataStore);
        UserPropertyRecord existing = appMetadataStore.getUserProperty(bundle.getAppId(), propertyName);
        UserPropertyRecord updated;
        if (existing != null && existing.value != null) {
            updated = new UserPropertyRecord(bundle.getAppId(), "auto", propertyName, getScheduler().currentTimeMillis(), (Long) existing.value + engagementTime);
        } else {
            updated = new UserPropertyRecord(bundle.getAppId(), "auto", propertyName, getScheduler().currentTimeMillis(), engagementTime);
        }
        UserPropertyBuilder builder = UserProperty.newBuilder();
        builder.setName(propertyName);
        builder.setTimestamp(getScheduler().currentTimeMillis());
        builder.setLongValue((Long) updated.value);
        UserProperty property = (UserProperty) builder.build();
        int index = ConditionChecker.indexOfUserProperty(bundle, propertyName);
        if (index >= 0) {
            bundle.setUserProperty(index, property);
        } else {
            bundle.addUserProperty(property);
        }
        if (engagementTime > 0) {
            AppMetadataStore appMetadataStore2 = this.database;
            requireInitialized(appMetadataStore2);
            appMetadataStore2.saveUserProperty(updated);
            String scope = !sessionScoped ? "lifetime" : "session-scoped";
            getConfig().info().logValuePair("Updated engagement user property. scope, value", scope, updated.value);
        }
    }

    /**
     * Locks the measurement database file in the files directory through a RandomAccessFile
     * channel. A valid lock from an earlier call is reused. tryLock returns null when another
     * process holds the file, and OverlappingFileLockException means this process already holds an
     * overlapping lock; both return false.
     */
    @EventCallbackAnnotation
    @SdkVisibility
    public final boolean acquireStorageLock() {
        getSettings().assertCurrentThread();
        FileLock lock = this.storageLock;
        if (lock != null && lock.isValid()) {
            getConfig().info().log("Storage concurrent access okay");
            return true;
        }
        this.database.helper.getWritableDatabase();
        File filesDir = this.appContext2.getContext().getFilesDir();
        File lockFile = new File(filesDir, "google_app_measurement.db");
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(lockFile, "rw");
            this.fileChannel = randomAccessFile.getChannel();
            FileLock tryLock = this.fileChannel.tryLock();
            this.storageLock = tryLock;
            if (tryLock != null) {
                getConfig().info().log("Storage concurrent access okay");
                return true;
            }
            getConfig().warn().log("Storage concurrent data access panic");
            return false;
        } catch (FileNotFoundException fileNotFoundException) {
            getConfig().warn().logValue("Failed to acquire storage lock", fileNotFoundException);
            return false;
        } catch (IOException iOException) {
            getConfig().warn().logValue("Failed to access storage lock file", iOException);
            return false;
        } catch (OverlappingFileLockException overlappingFileLockException) {
            getConfig().error().logValue("Storage lock already acquired", overlappingFileLockException);
            return false;
        }
    }

    // ---- members first written in UploadController.8.java ----

    @Annotations.EventCallbackAnnotation
    public final boolean bundleRawEvents(String appId, long limit) {
        // Packs one fetched batch of raw events into a compressed queue bundle in one transaction
        // and deletes the raw rows listed in the batch. Returns false only when nothing was
        // fetched, which ends upload's bundling loop; otherwise returns true, even when every
        // event was dropped.
        requireInitialized(this.database);
        this.database.beginTransaction();
        try {
            app.measurement.internal.EventBatch batch = new app.measurement.internal.EventBatch(this, null);
            AppMetadataStore store = this.database;
            requireInitialized(store);
            // fetchEventBatch fills batch with the events, their shared header in config, and the
            // row ids deleted at the end in timestamps.
            store.fetchEventBatch(null, limit, this.lastConfigFetch, batch);
            if (batch.events == null || batch.events.isEmpty()) {
                AppMetadataStore store2 = this.database;
                requireInitialized(store2);
                store2.setTransactionSuccessful();
                return false;
            }
            EventBundleBuilder bundle = (EventBundleBuilder) batch.config.toBuilder();
            bundle.clearEvents();
            int eventsCount = 0;
            RawEvent lastEngagementEvent = null;
            int lastEngagementIndex = -1;
            RawEvent pendingVs = null;
            int pendingVsIndex = -1;
            boolean realTimeFlag = false;
            for (int index = 0; index < batch.events.size(); index++) {
                RawEvent event = (RawEvent) ((EventWrapper) batch.events.get(index)).toBuilder();
                ConfigManager service = this.logger;
                requireInitialized(service);
                // Blocked events are left out of the bundle. The drop is reported with code 11
                // unless the app is whitelisted or safelisted, or the event is "_err".
                if (service.isEventBlocked(batch.config.getAppId(), event.getName())) {
                    getConfig().getErrorLog().log("Dropping blocked raw event. appId", AppConfig.formatAppId(batch.config.getAppId()), this.appContext2.getEventNameFormatter().format(event.getName()));
                    ConfigManager service2 = this.logger;
                    requireInitialized(service2);
                    if (!service2.isEventWhitelisted(batch.config.getAppId())) {
                        ConfigManager service3 = this.logger;
                        requireInitialized(service3);
                        if (!service3.isEventSafelisted(batch.config.getAppId()) && !"_err".equals(event.getName())) {
                            getClock2().logEvent(this.eventSink, batch.config.getAppId(), 11, "_ev", event.getName(), 0);
                        }
                    }
                } else {
                    // The normalized form of "_ai" is renamed to "_ai". With WARN logging on
                    // (level 5), an "admob" ad_platform value logs a note about possible
                    // duplicates.
                    if (event.getName().equals(EventNameMapper.normalize("_ai"))) {
                        event.setName("_ai");
                        getConfig().getInfoLog().log("Renaming ad_impression to _ai");
                        if (Log.isLoggable(getConfig().getTag(), 5)) {
                            for (int i = 0; i < event.getParamCount(); i++) {
                                if ("ad_platform".equals(event.getParam(i).getName()) && !event.getParam(i).getStringValue().isEmpty() && "admob".equalsIgnoreCase(event.getParam(i).getStringValue())) {
                                    getConfig().getVerboseLog().log("AdMob ad impression logged from app. Potentially duplicative.");
                                }
                            }
                        }
                    }
                    ConfigManager service4 = this.logger;
                    requireInitialized(service4);
                    // Conversion events and the three names "_in", "_ui" and "_ug" get their "_c"
                    // and "_r" parameters forced to 1. A missing "_c" is added only for
                    // conversions; a missing "_r" is added for all of them.
                    boolean conversionFlag = service4.isConversionEvent(batch.config.getAppId(), event.getName());
                    boolean markEvent = conversionFlag;
                    if (!conversionFlag) {
                        requireInitialized(this.eventUtils);
                        String eventName = event.getName();
                        Preconditions.checkNotEmptyString(eventName);
                        // Non-conversion events that still get the _r marker: _in, _ui, _ug
                        boolean contains;
                        char c = '\uffff';
                        // The case labels are the String hash codes of "_in", "_ug" and "_ui", and
                        // equals confirms each match. Any other name leaves c at its starting
                        // value, so markEvent stays false.
                        switch (eventName.hashCode()) {
                            case 94660:
                                contains = eventName.equals("_in");
                                if (contains) {
                                    c = 0;
                                    break;
                                }
                                break;
                            case 95025:
                                contains = eventName.equals("_ug");
                                if (contains) {
                                    c = 2;
                                    break;
                                }
                                break;
                            case 95027:
                                contains = eventName.equals("_ui");
                                if (contains) {
                                    c = 1;
                                    break;
                                }
                                break;
                        }
                        markEvent = c == 0 || c == 1 || c == 2;
                    }
                    if (markEvent) {
                        boolean hasConversionParam = false;
                        boolean hasRealtimeParam = false;
                        for (int i2 = 0; i2 < event.getParamCount(); i2++) {
                            if ("_c".equals(event.getParam(i2).getName())) {
                                ProtoRecordBuilder conversionParam = (ProtoRecordBuilder) event.getParam(i2).toBuilder();
                                conversionParam.setLongValue(1L);
                                event.setParam(i2, (ProtoRecord) conversionParam.build());
                                hasConversionParam = true;
                            } else if ("_r".equals(event.getParam(i2).getName())) {
                                ProtoRecordBuilder conversionParam = (ProtoRecordBuilder) event.getParam(i2).toBuilder();
                                conversionParam.setLongValue(1L);
                                event.setParam(i2, (ProtoRecord) conversionParam.build());
                                hasRealtimeParam = true;
                            }
                        }
                        if (!hasConversionParam && conversionFlag) {
                            getConfig().getInfoLog().log("Marking event as conversion", this.appContext2.getEventNameFormatter().format(event.getName()));
                            ProtoRecordBuilder conversion2 = ProtoRecord.newBuilder();
                            conversion2.setName("_c");
                            conversion2.setLongValue(1L);
                            event.addParam(conversion2);
                        }
                        if (!hasRealtimeParam) {
                            getConfig().getInfoLog().log("Marking event as real-time", this.appContext2.getEventNameFormatter().format(event.getName()));
                            ProtoRecordBuilder conversionParam2 = ProtoRecord.newBuilder();
                            conversionParam2.setName("_r");
                            conversionParam2.setLongValue(1L);
                            event.addParam(conversionParam2);
                        }
                        AppMetadataStore store6 = this.database;
                        requireInitialized(store6);
                        // When today's realtime count is already above MAX_EVENTS, the "_r" marker
                        // is removed; otherwise the bundle is flagged for the queue's has_realtime
                        // column.
                        if (store6.getEventCount(this.getUploadDayNumber(), batch.config.getAppId(), false, false, false, false, true).realtimeCount > this.getConfigHelper().getInt(batch.config.getAppId(), FlagDefinitions.MAX_EVENTS)) {
                            removeEventByName(event, "_r");
                        } else {
                            realTimeFlag = true;
                        }
                        if (EventStorage.isConversionName(event.getName()) && conversionFlag) {
                            AppMetadataStore store7 = this.database;
                            requireInitialized(store7);
                            // Over the conversion limit: if an "_err" parameter already exists,
                            // "_c" is removed; otherwise "_c" is rewritten in place as "_err" with
                            // code 10. Either way the event is kept but no longer counted as a
                            // conversion.
                            if (store7.getEventCount(this.getUploadDayNumber(), batch.config.getAppId(), false, false, true, false, false).conversionCount > this.getConfigHelper().getInt(batch.config.getAppId(), FlagDefinitions.MAX_CONVERSIONS)) {
                                getConfig().getErrorLog().log("Too many conversions. Not logging as conversion. appId", AppConfig.formatAppId(batch.config.getAppId()));
                                AbstractBuilder conversionParam3 = null;
                                boolean conversionParamAdded = false;
                                int conversionIndex = -1;
                                for (int i3 = 0; i3 < event.getParamCount(); i3++) {
                                    ProtoRecord param = event.getParam(i3);
                                    if ("_c".equals(param.getName())) {
                                        conversionParam3 = (ProtoRecordBuilder) param.toBuilder();
                                        conversionIndex = i3;
                                    } else if ("_err".equals(param.getName())) {
                                        conversionParamAdded = true;
                                    }
                                }
                                if (conversionParamAdded && conversionParam3 != null) {
                                    event.removeParam(conversionIndex);
                                } else if (conversionParam3 != null) {
                                    ProtoRecordBuilder conversionParam4 = (ProtoRecordBuilder) conversionParam3.clone();
                                    conversionParam4.setName("_err");
                                    conversionParam4.setLongValue(10L);
                                    event.setParam(conversionIndex, (ProtoRecord) conversionParam4.build());
                                } else {
                                    getConfig().getWarnLog().log("Did not find conversion parameter. appId", AppConfig.formatAppId(batch.config.getAppId()));
                                }
                            }
                        }
                        if (conversionFlag) {
                            ArrayList<ProtoRecord> params = new ArrayList<>(event.getParamsList());
                            int valueIndex = -1;
                            int currencyIndex = -1;
                            for (int j = 0; j < params.size(); j++) {
                                if ("value".equals(((ProtoRecord) params.get(j)).getName())) {
                                    valueIndex = j;
                                } else if ("currency".equals(((ProtoRecord) params.get(j)).getName())) {
                                    currencyIndex = j;
                                }
                            }
                            // A non-numeric "value" is removed together with the "_c" marker, and
                            // error 18 is attached.
                            if (valueIndex != -1) {
                                if (!((ProtoRecord) params.get(valueIndex)).hasLongValue() && !((ProtoRecord) params.get(valueIndex)).hasDoubleValue()) {
                                    getConfig().getVerboseLog().log("Value must be specified with a numeric type.");
                                    event.removeParam(valueIndex);
                                    removeEventByName(event, "_c");
                                    addErrorEvent(event, 18, "value");
                                } else {
                                    // The currency must be exactly three letters
                                    boolean validCurrency = false;
                                    // A valid currency is exactly three chars, each a letter by
                                    // Character.isLetter, such as "EUR". "EU" or "E1R" fail,
                                    // giving error 19 with the value and "_c" removed.
                                    if (currencyIndex != -1) {
                                        String currency = ((ProtoRecord) params.get(currencyIndex)).getStringValue();
                                        if (currency.length() == 3) {
                                            validCurrency = true;
                                            int codePoint;
                                            for (int j = 0; j < currency.length(); j += Character.charCount(codePoint)) {
                                                codePoint = currency.codePointAt(j);
                                                if (!Character.isLetter(codePoint)) {
                                                    validCurrency = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (!validCurrency) {
                                        getConfig().getVerboseLog().log("Value parameter discarded. You must also supply a 3-letter ISO_4217 currency code in the currency parameter.");
                                        event.removeParam(valueIndex);
                                        removeEventByName(event, "_c");
                                        addErrorEvent(event, 19, "currency");
                                    }
                                }
                            }
                        }
                    }
                    // Merge an _e event with a _vs event logged within one second of it
                    if ("_e".equals(event.getName())) {
                        requireInitialized(this.eventUtils);
                        if (ConditionChecker.findParam((EventWrapper) event.build(), "_fr") == null) {
                            // An "_e" already marked "_fr" is skipped. Example: a "_vs" at 10,000
                            // and an "_e" at 10,800 are 800 ms apart, so a clone of the "_vs" gets
                            // the summed "_et" and replaces it in the bundle. The "_e" is still
                            // added below with "_fr" and removed in the second pass.
                            if (pendingVs != null && Math.abs(pendingVs.getTimestamp() - event.getTimestamp()) <= 1000L) {
                                RawEvent merged = (RawEvent) pendingVs.clone();
                                if (accumulateEngagement(event, merged)) {
                                    bundle.setEvent(pendingVsIndex, merged);
                                    lastEngagementEvent = null;
                                    pendingVs = null;
                                } else {
                                    lastEngagementEvent = event;
                                    lastEngagementIndex = eventsCount;
                                }
                            } else {
                                lastEngagementEvent = event;
                                lastEngagementIndex = eventsCount;
                            }
                        }
                    } else if ("_vs".equals(event.getName())) {
                        requireInitialized(this.eventUtils);
                        // A "_vs" without its own "_et" can absorb an earlier unmerged "_e" within
                        // 1,000 ms. Here the clone of the "_e" gets the "_fr" mark and replaces it
                        // in the bundle, and the "_vs" carries the sum.
                        if (ConditionChecker.findParam((EventWrapper) event.build(), "_et") == null) {
                            if (lastEngagementEvent != null && Math.abs(lastEngagementEvent.getTimestamp() - event.getTimestamp()) <= 1000L) {
                                RawEvent replacement = (RawEvent) lastEngagementEvent.clone();
                                if (accumulateEngagement(replacement, event)) {
                                    bundle.setEvent(lastEngagementIndex, replacement);
                                    pendingVs = null;
                                    lastEngagementEvent = null;
                                } else {
                                    pendingVs = event;
                                    pendingVsIndex = eventsCount;
                                }
                            } else {
                                pendingVs = event;
                                pendingVsIndex = eventsCount;
                            }
                        }
                    }
                    // The edited event replaces the fetched one, and eventsCount tracks its index
                    // in the bundle for later merges.
                    batch.events.set(index, (EventWrapper) event.build());
                    eventsCount++;
                    bundle.addRawEvent(event);
                }
            }
            long currentEngagement = 0L;
            // Second pass: merged "_e" events are removed, with the index stepped back to recheck
            // the shifted slot, and positive "_et" values are summed. Example: remaining values
            // 5,000 and 1,200 give 6,200 for the lifetime property.
            for (int i4 = 0; i4 < eventsCount; i4++) {
                EventWrapper bundledEvent = bundle.getEvent(i4);
                if ("_e".equals(bundledEvent.getName())) {
                    requireInitialized(this.eventUtils);
                    if (ConditionChecker.findParam(bundledEvent, "_fr") != null) {
                        bundle.removeEvent(i4);
                        eventsCount--;
                        i4--;
                        continue;
                    }
                }
                requireInitialized(this.eventUtils);
                ProtoRecord engagementParam = ConditionChecker.findParam(bundledEvent, "_et");
                if (engagementParam != null) {
                    Long engagement;
                    if (engagementParam.hasLongValue()) {
                        engagement = engagementParam.getLongValue();
                    } else {
                        engagement = null;
                    }
                    if (engagement != null && engagement > 0L) {
                        currentEngagement += engagement;
                    }
                }
            }
            updateEngagementProperty(bundle, currentEngagement, false);
            Iterator iterator = bundle.getEventsList().iterator();
            while (iterator.hasNext()) {
                // A session start in the bundle deletes the stored "_se" first, so session
                // engagement restarts from this bundle's total.
                if ("_s".equals(((EventWrapper) iterator.next()).getName())) {
                    AppMetadataStore store3 = this.database;
                    requireInitialized(store3);
                    store3.deleteUserProperty(bundle.getAppId(), "_se");
                    break;
                }
            }
            // Session engagement is updated only when the bundle has a "_sid" user property;
            // without it, a stray "_se" is removed from the bundle.
            if (ConditionChecker.findUserPropertyIndex(bundle, "_sid") >= 0) {
                updateEngagementProperty(bundle, currentEngagement, true);
            } else {
                int sessionEngagementIndex = ConditionChecker.findUserPropertyIndex(bundle, "_se");
                if (sessionEngagementIndex >= 0) {
                    bundle.removeUserProperty(sessionEngagementIndex);
                    getConfig().getWarnLog().log("Session engagement user property is in the bundle without session ID. appId", AppConfig.formatAppId(batch.config.getAppId()));
                }
            }
            ConditionChecker checker = this.eventUtils;
            requireInitialized(checker);
            checker.context.getConfig().getInfoLog().log("Checking account type status for ad personalization signals");
            ConfigManager accountService = checker.controller.logger;
            requireInitialized(accountService);
            // For apps that ask for the account check, a restricted account forces "_npa"=1,
            // replacing an existing "_npa" in the bundle or adding one.
            if (accountService.shouldCheckAccountType(bundle.getAppId())) {
                AppMetadataStore accountStore = checker.controller.database;
                requireInitialized(accountStore);
                AppRecord accountRecord = accountStore.getAppRecord(bundle.getAppId());
                if (accountRecord != null && accountRecord.hasRestrictedAccount() && checker.context.getAccountInfo().isRestricted()) {
                    checker.context.getConfig().getDebugLog().log("Turning off ad personalization due to account type");
                    UserPropertyBuilder npaBuilder = UserProperty.newBuilder();
                    npaBuilder.setName("_npa");
                    npaBuilder.setTimestamp(checker.context.getAccountInfo().getChangeTime());
                    npaBuilder.setLongValue(1L);
                    UserProperty npaProperty = (UserProperty) npaBuilder.build();
                    boolean replaced = false;
                    for (int i5 = 0; i5 < bundle.getUserPropertiesCount(); i5++) {
                        if ("_npa".equals(bundle.getUserProperty(i5).getName())) {
                            bundle.setUserProperty(i5, npaProperty);
                            replaced = true;
                            break;
                        }
                    }
                    if (!replaced) {
                        bundle.addUserProperty(npaProperty);
                    }
                }
            }
            // Starting at Long.MAX_VALUE and Long.MIN_VALUE lets the first event set both bounds;
            // with no events they stay at those extremes.
            bundle.setMinTimestamp(Long.MAX_VALUE);
            bundle.setMaxTimestamp(Long.MIN_VALUE);
            for (int i6 = 0; i6 < bundle.getEventsCount(); i6++) {
                EventWrapper event2 = bundle.getEvent(i6);
                if (event2.getTimestamp() < bundle.getMinTimestamp()) {
                    bundle.setMinTimestamp(event2.getTimestamp());
                }
                if (event2.getTimestamp() > bundle.getMaxTimestamp()) {
                    bundle.setMaxTimestamp(event2.getTimestamp());
                }
            }
            bundle.sortEvents();
            bundle.clearEventIds();
            requireInitialized(this.metricsHelper);
            bundle.setSessionInfo(this.metricsHelper.computeSessionInfo(bundle.getAppId(), bundle.getEventsList(), bundle.getUserPropertiesList(), bundle.getMinTimestamp(), bundle.getMaxTimestamp()));
            // Sampling. An "_ep" event is kept only when its aggregate exists and its minSessionId
            // is null. Other events are kept at rate 1, with a non-positive rate, with "_dbg"=1,
            // with probability 1/rate, or when their time key differs from the stored one. Changed
            // aggregates are written back at the end.
            if (getConfigHelper().isSamplingEnabled(batch.config.getAppId())) {
                Map<String, MeasurementRecord> measurementRecords = new HashMap<>();
                List<EventWrapper> newList = new ArrayList<>();
                SecureRandom random = getClock2().getRandom();
                for (int i5 = 0; i5 < bundle.getEventsCount(); i5++) {
                    RawEvent cloned = (RawEvent) bundle.getEvent(i5).toBuilder();
                    if (cloned.getName().equals("_ep")) {
                        requireInitialized(this.eventUtils);
                        String newName = (String) ConditionChecker.getParamValue((EventWrapper) cloned.build(), "_en");
                        MeasurementRecord measurementRecord = measurementRecords.get(newName);
                        if (measurementRecord == null) {
                            AppMetadataStore store9 = this.database;
                            requireInitialized(store9);
                            measurementRecord = store9.getEventAggregate(batch.config.getAppId(), Preconditions.checkNotNull(newName));
                            if (measurementRecord != null) {
                                measurementRecords.put(newName, measurementRecord);
                            }
                        }
                        if (measurementRecord != null && measurementRecord.minSessionId == null) {
                            Long count = measurementRecord.maxSessionId;
                            if (count != null && count > 1L) {
                                requireInitialized(this.eventUtils);
                                ConditionChecker.setLong(cloned, "_sr", measurementRecord.maxSessionId);
                            }
                            Boolean flagged = measurementRecord.optedIn;
                            if (flagged != null && flagged) {
                                requireInitialized(this.eventUtils);
                                ConditionChecker.setLong(cloned, "_efs", 1L);
                            }
                            newList.add((EventWrapper) cloned.build());
                        }
                        bundle.setEvent(i5, cloned);
                    } else {
                        ConfigManager service3 = this.logger;
                        requireInitialized(service3);
                        String appId3 = batch.config.getAppId();
                        // The account's time zone offset in minutes shifts the time key; an
                        // unparsable value logs an error and 0 is used.
                        String sessionOffsetStr = service3.getStringValue(appId3, "measurement.account.time_zone_offset_minutes");
                        long timeZoneOffset = 0L;
                        if (!TextUtils.isEmpty(sessionOffsetStr)) {
                            try {
                                timeZoneOffset = Long.parseLong(sessionOffsetStr);
                            } catch (NumberFormatException e) {
                                service3.context.getConfig().getErrorLog().log("Unable to parse timezone offset. appId", AppConfig.formatAppId(appId3), e);
                            }
                        }
                        long timeKey = getClock2().getTimeKey(cloned.getTimestamp(), timeZoneOffset);
                        EventWrapper builtEvent = (EventWrapper) cloned.build();
                        Long one = 1L;
                        // A debug event (_dbg set to 1) is never sampled out
                        boolean useSampleRateForDebugView = false;
                        if (!TextUtils.isEmpty("_dbg")) {
                            Iterator paramIterator = builtEvent.getParamsList().iterator();
                            while (paramIterator.hasNext()) {
                                ProtoRecord next = (ProtoRecord) paramIterator.next();
                                if ("_dbg".equals(next.getName())) {
                                    useSampleRateForDebugView = one.equals(next.getLongValue());
                                    break;
                                }
                            }
                        }
                        int sampleRate;
                        if (useSampleRateForDebugView) {
                            sampleRate = 1;
                        } else {
                            ConfigManager rateService = this.logger;
                            requireInitialized(rateService);
                            sampleRate = rateService.getSampleRate(batch.config.getAppId(), cloned.getName());
                        }
                        if (sampleRate <= 0) {
                            getConfig().getErrorLog().log("Sample rate must be positive. event, rate", cloned.getName(), sampleRate);
                            newList.add((EventWrapper) cloned.build());
                            bundle.setEvent(i5, cloned);
                        } else {
                            MeasurementRecord measurementRecord2 = measurementRecords.get(cloned.getName());
                            if (measurementRecord2 == null) {
                                AppMetadataStore store10 = this.database;
                                requireInitialized(store10);
                                measurementRecord2 = store10.getEventAggregate(batch.config.getAppId(), cloned.getName());
                                if (measurementRecord2 == null) {
                                    getConfig().getErrorLog().log("Event being bundled has no eventAggregate. appId, eventName", batch.config.getAppId(), cloned.getName());
                                    measurementRecord2 = new MeasurementRecord(batch.config.getAppId(), cloned.getName(), 1L, 1L, 1L, cloned.getTimestamp(), 0L, null, null, null, null);
                                }
                            }
                            requireInitialized(this.eventUtils);
                            Long param = (Long) ConditionChecker.getParamValue((EventWrapper) cloned.build(), "_eid");
                            boolean hasNewGlobalParamId = param != null;
                            // Rate 1 keeps the event. When the event has "_eid", the aggregate's
                            // nullable sampling fields are reset to null.
                            if (sampleRate == 1) {
                                newList.add((EventWrapper) cloned.build());
                                if (hasNewGlobalParamId && (measurementRecord2.minSessionId != null || measurementRecord2.maxSessionId != null || measurementRecord2.optedIn != null)) {
                                    measurementRecords.put(cloned.getName(), measurementRecord2.withNullableValues(null, null, null));
                                }
                                bundle.setEvent(i5, cloned);
                            } else {
                                // Example: at rate 10 the event is kept when nextInt(10) is 0,
                                // about one time in ten. It is marked "_sr"=10, and the
                                // aggregate's times move to this event.
                                if (random.nextInt(sampleRate) == 0) {
                                    requireInitialized(this.eventUtils);
                                    Long rate = (long) sampleRate;
                                    ConditionChecker.setLong(cloned, "_sr", rate);
                                    newList.add((EventWrapper) cloned.build());
                                    if (hasNewGlobalParamId) {
                                        measurementRecord2 = measurementRecord2.withNullableValues(null, rate, null);
                                    }
                                    measurementRecords.put(cloned.getName(), measurementRecord2.withTimes(cloned.getTimestamp(), timeKey));
                                } else {
                                    Long lastUpdated = measurementRecord2.lastUpdated;
                                    long lastTimeKey;
                                    if (lastUpdated != null) {
                                        lastTimeKey = lastUpdated;
                                    } else {
                                        lastTimeKey = getClock2().getTimeKey(cloned.getTimestampMicros(), timeZoneOffset);
                                    }
                                    // An event that lost the draw is still kept as the first of a
                                    // new time key, marked "_efs"=1 and "_sr". Within the same key
                                    // it is dropped, and only its "_eid" value is remembered.
                                    if (lastTimeKey != timeKey) {
                                        requireInitialized(this.eventUtils);
                                        ConditionChecker.setLong(cloned, "_efs", 1L);
                                        requireInitialized(this.eventUtils);
                                        Long rate = (long) sampleRate;
                                        ConditionChecker.setLong(cloned, "_sr", rate);
                                        newList.add((EventWrapper) cloned.build());
                                        if (hasNewGlobalParamId) {
                                            measurementRecord2 = measurementRecord2.withNullableValues(null, rate, Boolean.TRUE);
                                        }
                                        measurementRecords.put(cloned.getName(), measurementRecord2.withTimes(cloned.getTimestamp(), timeKey));
                                    } else if (hasNewGlobalParamId) {
                                        measurementRecords.put(cloned.getName(), measurementRecord2.withNullableValues(param, null, null));
                                    }
                                }
                                bundle.setEvent(i5, cloned);
                            }
                        }
                    }
                }
                // The bundle's events are replaced only when sampling removed some.
                if (newList.size() < bundle.getEventsCount()) {
                    bundle.clearEvents();
                    bundle.addAllEvents(newList);
                }
                for (Map.Entry<String, MeasurementRecord> measurementEntry : measurementRecords.entrySet()) {
                    AppMetadataStore store11 = this.database;
                    requireInitialized(store11);
                    store11.updateEventAggregate(measurementEntry.getValue());
                }
            }
            String bundleAppId = batch.config.getAppId();
            AppMetadataStore store7 = this.database;
            requireInitialized(store7);
            AppRecord svar = store7.getAppRecord(bundleAppId);
            if (svar == null) {
                getConfig().getWarnLog().log("Bundling raw events w/o app info. appId", AppConfig.formatAppId(batch.config.getAppId()));
            } else if (bundle.getEventsCount() > 0) {
                // The start time comes from the record's lastActiveTime, and the end time from
                // lastBundleTime, or from the start time when that is 0; a 0 clears the field. The
                // bundle index is raised and stored along with the bundle's min and max
                // timestamps.
                long lastBundleTime = svar.getLastActiveTime();
                if (lastBundleTime != 0) {
                    bundle.setStartTime(lastBundleTime);
                } else {
                    bundle.clearStartTime();
                }
                long lastBundleEndTime = svar.getLastBundleTime();
                if (lastBundleEndTime == 0) {
                    lastBundleEndTime = lastBundleTime;
                }
                if (lastBundleEndTime != 0) {
                    bundle.setEndTime(lastBundleEndTime);
                } else {
                    bundle.clearEndTime();
                }
                svar.incrementBundleIndex();
                bundle.setBundleIndex((int) svar.getBundleIndex());
                svar.setLastTimestamp(bundle.getMinTimestamp());
                svar.setLastUpdate(bundle.getMaxTimestamp());
                // A pending deep link on the record is consumed and sent as the app instance id;
                // without one the field is cleared.
                String origin = svar.consumeDeepLink();
                if (origin != null) {
                    bundle.setAppInstanceId(origin);
                } else {
                    bundle.clearAppInstanceId();
                }
                AppMetadataStore store8 = this.database;
                requireInitialized(store8);
                store8.updateAppRecord(svar);
            }
            if (bundle.getEventsCount() > 0) {
                this.appContext2.incrementCloseCount();
                ConfigManager service4 = this.logger;
                requireInitialized(service4);
                RemoteConfig remoteConfig = service4.getMeasurementConfig(batch.config.getAppId());
                // The config version is sent when known, and -1 marks a batch header without
                // version entries; otherwise only an error is logged.
                if (remoteConfig != null && remoteConfig.hasVersion()) {
                    bundle.setMeasurementVersion(remoteConfig.getVersion());
                } else if (batch.config.getVersionList().isEmpty()) {
                    bundle.setMeasurementVersion(-1L);
                } else {
                    getConfig().getErrorLog().log("Did not find measurement config or missing version info. appId", AppConfig.formatAppId(batch.config.getAppId()));
                }
                AppMetadataStore store9 = this.database;
                requireInitialized(store9);
                EventBundle bundleObj = (EventBundle) bundle.build();
                store9.checkOnWorkerThread();
                store9.checkInitialized();
                Preconditions.checkNotNull(bundleObj);
                Preconditions.checkNotEmptyString(bundleObj.getAppId());
                Preconditions.checkNotEmpty(bundleObj.getOrigin());
                store9.checkOpen();
                long now = store9.context.getClock().getTime();
                long endTime = bundleObj.getEndTime();
                store9.context.getConfigHelper();
                // A bundle outside the allowed time span is still stored, only logged
                if (endTime >= now - MeasurementConfig.getMaxUploadDelay()) {
                    long endTime2 = bundleObj.getEndTime();
                    store9.context.getConfigHelper();
                    if (endTime2 > MeasurementConfig.getMaxUploadDelay() + now) {
                        store9.context.getConfig().getErrorLog().log("Storing bundle outside of the max uploading time span. appId, now, timestamp", AppConfig.formatAppId(bundleObj.getAppId()), now, bundleObj.getEndTime());
                    }
                } else {
                    store9.context.getConfig().getErrorLog().log("Storing bundle outside of the max uploading time span. appId, now, timestamp", AppConfig.formatAppId(bundleObj.getAppId()), now, bundleObj.getEndTime());
                }
                byte[] bundleSerialized = bundleObj.toByteArray();
                try {
                    ConditionChecker bundleChecker = store9.controller.eventUtils;
                    requireInitialized(bundleChecker);
                    // The serialized bundle is compressed before storing, and upload reads it back
                    // with GZIPInputStream. An IOException here logs data loss and stores nothing.
                    byte[] compressed = bundleChecker.compress(bundleSerialized);
                    store9.context.getConfig().getInfoLog().log("Saving bundle, size", compressed.length);
                    ContentValues cv = new ContentValues();
                    cv.put("app_id", bundleObj.getAppId());
                    cv.put("bundle_end_timestamp", Long.valueOf(bundleObj.getEndTime()));
                    cv.put("data", compressed);
                    cv.put("has_realtime", Integer.valueOf(realTimeFlag ? 1 : 0));
                    if (bundleObj.hasRetryCount()) {
                        cv.put("retry_count", Integer.valueOf(bundleObj.getRetryCount()));
                    }
                    try {
                        if (store9.getWritableDatabase().insert("queue", null, cv) == -1L) {
                            store9.context.getConfig().getWarnLog().log("Failed to insert bundle (got -1). appId", AppConfig.formatAppId(bundleObj.getAppId()));
                        }
                    } catch (SQLiteException e2) {
                        store9.context.getConfig().getWarnLog().log("Error storing bundle. appId", AppConfig.formatAppId(bundleObj.getAppId()), e2);
                    }
                } catch (IOException e) {
                    store9.context.getConfig().getWarnLog().log("Data loss. Failed to serialize bundle. appId", AppConfig.formatAppId(bundleObj.getAppId()), e);
                }
            }
            AppMetadataStore store8 = this.database;
            requireInitialized(store8);
            List list = batch.timestamps;
            Preconditions.checkNotNull(list);
            store8.checkOnWorkerThread();
            store8.checkInitialized();
            // Builds the IN list from the fetched row ids: [4, 7] gives "rowid in (4,7)". A
            // deleted count that differs from the list size only logs a warning.
            StringBuilder bundleSerialized2 = new StringBuilder("rowid in (");
            for (int i8 = 0; i8 < list.size(); i8++) {
                if (i8 != 0) {
                    bundleSerialized2.append(",");
                }
                bundleSerialized2.append(((Long) list.get(i8)).longValue());
            }
            bundleSerialized2.append(")");
            int deleted = store8.getWritableDatabase().delete("raw_events", bundleSerialized2.toString(), null);
            if (deleted != list.size()) {
                store8.context.getConfig().getWarnLog().log("Deleted fewer rows from raw events table than expected", deleted, list.size());
            }
            AppMetadataStore appMetadataStore = this.database;
            requireInitialized(appMetadataStore);
            SQLiteDatabase writableDatabase9 = appMetadataStore.getWritableDatabase();
            try {
                // Header rows that no remaining raw event points to are deleted for this app.
                writableDatabase9.execSQL("delete from raw_events_metadata where app_id=? and metadata_fingerprint not in (select distinct metadata_fingerprint from raw_events where app_id=?)", new String[]{bundleAppId, bundleAppId});
            } catch (SQLiteException e3) {
                appMetadataStore.context.getConfig().getWarnLog().log("Failed to remove unused event metadata. appId", AppConfig.formatAppId(bundleAppId), e3);
            }
            AppMetadataStore store10 = this.database;
            requireInitialized(store10);
            store10.setTransactionSuccessful();
            return true;
        } finally {
            AppMetadataStore store11 = this.database;
            requireInitialized(store11);
            store11.endTransaction();
        }
    }

    // ---- members first written in UploadController.9.java ----
    public final boolean hasStoredConsent() {
        // True when the store reports rows or has a next app id. A false result makes
        // scheduleUpload cancel instead of planning and keeps onConfigFetched from uploading.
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
    public final MetricsHelper getStore() {
        MetricsHelper metricsContext = this.metricsHelper;
        requireInitialized(metricsContext);
        return metricsContext;
    }
    /**
     * Creates or refreshes the stored AppRecord from the metadata and writes it only when isDirty
     * reports a change. Consent decides the ids: the instance id is read only under ad storage, ""
     * otherwise, and a random app name is made only under analytics storage.
     */
    @EventCallbackAnnotation
    public final AppRecord upsertUserRecord(AppMetadata appMetadata) {
        String instanceId;
        getSettings().checkOnWorkerThread();
        ensureInitialized();
        Checks.checkNotNull(appMetadata);
        Checks.checkNotEmpty(appMetadata.packageName);
        if (!appMetadata.author.isEmpty()) {
            this.attributes.put(appMetadata.packageName, new AttributeEntry(this, appMetadata.author, null));
        }
        AppMetadataStore app_metadataStore = this.database;
        requireInitialized(app_metadataStore);
        AppRecord appRecord = app_metadataStore.getAppRecord(appMetadata.packageName);
        ConsentSettings packageNameConsentSettings = getConsentState(appMetadata.packageName).combineWith(ConsentSettings.fromPolicyString(appMetadata.description));
        zzah adStorage = zzah.AD_STORAGE;
        if (packageNameConsentSettings.isAllowed(adStorage)) {
            instanceId = this.adStorageHelper.getInstanceId(appMetadata.packageName, appMetadata.active);
        } else {
            instanceId = "";
        }
        // New record: name and instance id are set as consent allows. Existing record with a new
        // instance id: the id is replaced, and for an active app under the check below the app
        // name is regenerated and "_lair"=1 is stored when "_id" exists without it. Otherwise a
        // missing app name is filled when analytics storage allows.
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
            if (appMetadata.active && !"00000000-0000-0000-0000-000000000000".equals(this.adStorageHelper.getIdPair(appMetadata.packageName, packageNameConsentSettings).first)) {
                appRecord.setAppName(generateRandomId(packageNameConsentSettings));
                AppMetadataStore app_metadataStore2 = this.database;
                requireInitialized(app_metadataStore2);
                if (app_metadataStore2.getUserProperty(appMetadata.packageName, "_id") != null) {
                    AppMetadataStore app_metadataStore3 = this.database;
                    requireInitialized(app_metadataStore3);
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
        // The remaining fields are copied from the metadata. Empty strings and a createdAt of 0
        // keep the stored values; the other fields are overwritten unconditionally.
        appRecord.setGmpAppId(appMetadata.name);
        appRecord.setAdsConsent(appMetadata.label);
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
        FeatureFlags2.check();
        // The referrer is copied only when both the global and the per-app flag are on. Params
        // follow PARAMS_ENABLED, or are cleared when only PARAMS_CLEARED is on.
        if (getConfigHelper().isEnabled(null, FlagDefinitions.REFERRER_ENABLED)) {
            if (getConfigHelper().isEnabled(appMetadata.packageName, FlagDefinitions.REFERRER_APP_ENABLED)) {
                appRecord.setReferrer(appMetadata.signature);
            }
        }
        FeatureFlags2.check();
        if (getConfigHelper().isEnabled(null, FlagDefinitions.PARAMS_ENABLED)) {
            appRecord.setParams(appMetadata.tags);
        } else {
            FeatureFlags2.check();
            if (getConfigHelper().isEnabled(null, FlagDefinitions.PARAMS_CLEARED)) {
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
    /**
     * The ConnectivityMonitor checked for initialization; logEvent also records drops through it.
     */
    public final ConnectivityMonitor getEventLogger2() {
        ConnectivityMonitor fileLogger = this.connectivity;
        requireInitialized(fileLogger);
        return fileLogger;
    }
    public final DataSender getNetworkReceiver() {
        DataSender networkReceiver = dataSender;
        if (networkReceiver != null) {
            return networkReceiver;
        }
        throw new IllegalStateException("Network broadcast receiver not created");
    }
    public final ConfigManager getConsentStore() {
        ConfigManager consentStore = this.logger;
        requireInitialized(consentStore);
        return consentStore;
    }
    public final ClientUploader getEventStore() {
        ClientUploader eventStore = this.dispatcher;
        requireInitialized(eventStore);
        return eventStore;
    }
    /**
     * EventStorage from the holder, used for validation, error reports, defaults and the random
     * source.
     */
    public final EventStorage getClock2() {
        return Checks.checkNotNull(this.appContext2).getEventStorage();
    }
    public final ConditionChecker getTaskExecutor() {
        ConditionChecker taskExecutor = this.eventUtils;
        requireInitialized(taskExecutor);
        return taskExecutor;
    }
    /**
     * Reads 16 random bytes as a positive BigInteger and prints them as 32 lowercase hex digits.
     * %032x pads with zeros, so a value with leading zero bytes keeps its length. Without
     * analytics storage the result is null.
     */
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
     * Runs the lookup on the settings executor and waits up to 30,000 ms. Interruption, a failed
     * task or the timeout logs an error and returns null.
     */
    public final String fetchAppInstanceId(AppMetadata appMetadata) {
        Future future = getSettings().submit(new AppInstanceIdCallable(this, appMetadata));
        try {
            return (String) future.get(30000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException exception) {
            getConfig().error().log("Failed to get app instance id. appId", AppConfig.formatAppId(appMetadata.packageName), exception);
            return null;
        }
    }
    /**
     * Returns cached consent first. A miss reads consent_settings, uses a default policy string
     * when no row exists, and stores the result through setConsent, which also writes the row
     * back. A database error is logged and rethrown.
     */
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
                    app_metadataStore.host.getLogger().error().log("Database error", "select consent_state from consent_settings where app_id=? limit 1;", e);
                    throw e;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            consentSettings2 = ConsentSettings.fromPolicyString(string);
            setConsent(packageName, consentSettings2);
        }
        return consentSettings2;
    }
    @EventCallbackAnnotation
    public final void enqueueTask(Runnable runnable) {
        // Tasks wait in pendingEvents until stopUploading finds no fetch, network call or upload
        // in progress.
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
        return this.appComponents.getEventLogger();
    }

    public final AppContextHolder2 getAppContext() {
        return this.appContext2;
    }

    public final PersistedConfig getInstanceIdStore() {
        return this.adStorageHelper;
    }


    // ---- members first written in MeasurementManager.java ----
    // Stores user properties and backfills session numbers. Members used here but declared in other
    // parts of this class:
    //   public static final InitializableComponent requireInitialized(InitializableComponent component)
    //   public static final boolean hasAppIdentity(AppMetadata metadata)
    //   public final AppConfig getConfig()
    //   public final void ensureInitialized()
    //   public final SettingsStore getSettings()
    //   public final AppRecord upsertUserRecord(AppMetadata metadata)
    //   public final MeasurementConfig getConfigHelper()
    //   public final EventStorage getClock2()

    @EventCallbackAnnotation
    public final void setUserProperty(UserAttributeParcel attr, AppMetadata metadata) {
        // Validates and stores one user property. Name and value errors are reported with the name
        // cut to 24 characters and, for text values only, the value length. A value that
        // normalizes to null is dropped silently. Setting "_sid" first stores "_sno" as the last
        // session number plus one.
        getSettings().checkThread();
        ensureInitialized();
        if (!hasAppIdentity(metadata)) {
            return;
        }
        if (!metadata.enabled) {
            upsertUserRecord(metadata);
            return;
        }
        int nameError = getClock2().checkUserPropertyName(attr.name);
        if (nameError != 0) {
            EventStorage clock2 = getClock2();
            getConfigHelper();
            String formatName = clock2.truncate(attr.name, 24, true);
            String str = attr.name;
            getClock2().reportError(eventSink, metadata.packageName, nameError, "_ev", formatName, str != null ? str.length() : 0);
            return;
        }
        int valueError = getClock2().checkUserPropertyValue(attr.name, attr.getValue());
        if (valueError != 0) {
            EventStorage clock22 = getClock2();
            getConfigHelper();
            String formatName2 = clock22.truncate(attr.name, 24, true);
            Object value = attr.getValue();
            getClock2().reportError(eventSink, metadata.packageName, valueError, "_ev", formatName2, (value == null || !(value instanceof String) && !(value instanceof CharSequence)) ? 0 : value.toString().length());
            return;
        }
        Object normalizedValue = getClock2().normalizeUserPropertyValue(attr.name, attr.getValue());
        if (normalizedValue == null) {
            return;
        }
        if ("_sid".equals(attr.name)) {
            long j = attr.timestamp;
            String packageName = Checks.checkNotNull(metadata.packageName);
            AppMetadataStore sessionStore = database;
            requireInitialized(sessionStore);
            // Example: a stored "_sno" of 4 gives 5. Without a valid stored number, the "_s" event
            // record's startTime is used as the last number; with neither, the new number is 1.
            UserPropertyRecord lastSessionNumber = sessionStore.getUserProperty(packageName, "_sno");
            long j2;
            if (lastSessionNumber != null && lastSessionNumber.value instanceof Long) {
                j2 = ((Long) lastSessionNumber.value).longValue();
            } else {
                if (lastSessionNumber != null) {
                    getConfig().getErrorLog().logValue("Retrieved last session number from database does not contain a valid (long) value", lastSessionNumber.value);
                }
                sessionStore = database;
                requireInitialized(sessionStore);
                MeasurementRecord sessionRecord = sessionStore.getEventRecord(packageName, "_s");
                if (sessionRecord != null) {
                    j2 = sessionRecord.startTime;
                    getConfig().getDebugLog().logValue("Backfill the session number. Last used session number", Long.valueOf(j2));
                } else {
                    j2 = 0L;
                }
            }
            setUserProperty(new UserAttributeParcel("_sno", j, Long.valueOf(j2 + 1), attr.origin), metadata);
        }
        UserPropertyRecord userPropertyRecord = new UserPropertyRecord(Checks.checkNotNull(metadata.packageName), Checks.checkNotNull(attr.origin), attr.name, attr.timestamp, normalizedValue);
        getConfig().getDebugLog().logValues("Setting user property", appContext2.getNameFormatter().formatUserProperty(userPropertyRecord.appId), normalizedValue);
        AppMetadataStore store = database;
        requireInitialized(store);
        store.beginTransaction();
        try {
            // When the record's appId field is "_id" and the stored "_id" value differs, "_lair"
            // is deleted, the same pairing removeUserProperty keeps.
            boolean equals = "_id".equals(userPropertyRecord.appId);
            store = database;
            if (equals) {
                requireInitialized(store);
                UserPropertyRecord existingId = store.getUserProperty(metadata.packageName, "_id");
                if (existingId != null && !userPropertyRecord.value.equals(existingId.value)) {
                    store = database;
                    requireInitialized(store);
                    store.deleteUserProperty(metadata.packageName, "_lair");
                }
            }
            upsertUserRecord(metadata);
            store = database;
            requireInitialized(store);
            // The transaction is marked successful even when the store refuses the property over
            // the limit; that case is reported with code 9.
            boolean added = store.upsertUserProperty(userPropertyRecord);
            store = database;
            requireInitialized(store);
            store.setTransactionSuccessful();
            if (!added) {
                getConfig().getWarningLog().logValues("Too many unique user properties are set. Ignoring user property", appContext2.getNameFormatter().formatUserProperty(userPropertyRecord.appId), userPropertyRecord.value);
                getClock2().reportError(eventSink, metadata.packageName, 9, null, null, 0);
            }
        } finally {
            store = database;
            requireInitialized(store);
            store.endTransaction();
        }
    }

    // ---- the calls the other parts of this class and its tasks make under second names ----

    /** The components that are not InitializableDelegates, checked the same way. */
    public static final ConfigManager requireInitialized(ConfigManager component) {
        // Same two checks as the InitializableDelegate overload, for ConfigManager arguments.
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!component.isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
        return component;
    }

    /**
     * EventStorage gets only the null check; no initialized state is tested for it.
     */
    public static final EventStorage requireInitialized(EventStorage component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        return component;
    }

    public final AppContextHolder2 getContext2() {
        return this.appComponents;
    }

    public final AppConfig getLogger() {
        return getConfig();
    }

    public final AppConfig getLog() {
        return getConfig();
    }

    /**
     * The clock and the scheduler are the same object here.
     */
    public final TaskScheduler getClock() {
        return getScheduler();
    }

    public final SettingsStore getWorker() {
        return getSettings();
    }

    public final EventStorage getUtils() {
        return getClock2();
    }

    public final void handleEvent(EventParcel event, String appId) {
        processEventForApp(event, appId);
    }

    public final boolean hasMeasurementIds(AppMetadata metadata) {
        return hasAppIdentity(metadata);
    }

    public final boolean validateAppMetadata(AppMetadata metadata) {
        return hasAppIdentity(metadata);
    }

    public final AppRecord upsertAppRecord(AppMetadata metadata) {
        return upsertUserRecord(metadata);
    }

    public final void processAppMetadata(AppMetadata metadata) {
        processAppLaunch(metadata);
    }

    /** True while raw events or queued bundles remain. */
    public final boolean hasPendingData() {
        // Uses the same hasRows check that hasStoredConsent tries first.
        AppMetadataStore store = this.database;
        requireInitialized(store);
        return store.hasRows();
    }

    public final void uploadQueuedData() {
        upload();
    }

    public final void onUploadFinished() {
        stopUploading();
    }

    public final void onUploadResponse(int code, Throwable error, byte[] response, String appId) {
        handleUploadResponse(code, error, response, appId);
    }

    public final void updateEngagementProperty(EventBundleBuilder bundle, long engagementTime, boolean sessionScoped) {
        updateEngagementUserProperty(bundle, engagementTime, sessionScoped);
    }

    /** Brings the stored data up to the running storage version before other work. */
    public final void flush() {
        getSettings().checkOnWorkerThread();
        ensureInitialized();
        checkStorageVersion();
    }

    /** Readies the stored events before a task that works on them. */
    public final void uploadPendingEvents() {
        flush();
    }

    /** The app's metadata as the service receives it: handled as an app launch. */
    public final void sendEvent(AppMetadata metadata) {
        processAppMetadata(metadata);
    }

    /** Told by the connectivity receiver when the connection comes or goes. */
    public final void setEnabled(boolean connected) {
        onConnectionChanged(connected);
    }

    public final Boolean isAppVersionMatching(AppRecord app) {
        return isVersionMatching(app);
    }

    /** The consent settings stored for the app. */
    public final ConsentSettings getStorageSettings(String appId) {
        return getConsentState(appId);
    }

    /** The app's record, brought up to date with the metadata. */
    public final AppRecord getContextOf(AppMetadata metadata) {
        return upsertUserRecord(metadata);
    }

    /** A new random app instance id, when analytics storage is granted. */
    public final String consentPolicyString(ConsentSettings consent) {
        return generateRandomId(consent);
    }
}
