package app.measurement.internal;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import androidx.collection.ArrayMap;
import annotation.EventCallbackAnnotation;
import annotation.NonNull;
import compat.KeyInfo;
import app.compat.SdkVisibility;
import app.flags.EventBundleBuilder;
import app.flags.FeatureFlags2;
import flags.MeasurementConfig;
import flags.ProtoBundle;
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

public final class UploadController implements ComponentProvider {
    public static volatile UploadController instance;
    public final Map eventCounters;
    public final ConditionChecker propertyManager;
    public final AppContextHolder2 appComponents;
    public final Map appUsageTracker;
    public boolean controllerReady = false;
    public long lastBackoffTimestamp;
    public int backoffErrorCount;
    public List bundleOrderMap;
    public int operationCount;
    public ClientUploader dispatcher;
    public final AppMeasurementService2 logger;
    public LazyClient backoff;
    public DataSender dataSender;
    public MetricsHelper metricsHelper;
    public FileLock storageLock;
    public FileChannel fileChannel;
    public ComponentOne adStorageHelper;
    public PlayStoreVersionCheck installReferrer;
    public AppMetadataStore database;
    public final ConnectivityMonitor connectivity;
    public final PlainMeasurementDelegate appContext;
    @SdkVisibility
    public long lastActivityTimestamp;
    public List backoffData;
    public List eventsToSend;
    public String lastRetryUri;
    public boolean isUploading;
    public boolean isGmpAppIdUploading;
    public boolean uploadPending;
    public boolean uploadRunning;
    public UploadState uploadState;
    public final AppEventListener netThru = new EventForwarder(this);

    public UploadController(ContextHolder contextHolder, AppContextHolder2 appContextHolder) {
        Preconditions.checkNotNull(contextHolder);
        // The appContextHolder argument is not used; the holder is built from the context alone.
        this.appComponents = AppContextHolder2.create(contextHolder.appContext, null, null);
        this.lastBackoffTimestamp = -1L;
        this.appContext = new PlainMeasurementDelegate(this);
        ConditionChecker rubberStamp = new ConditionChecker(this);
        rubberStamp.initialize();
        this.propertyManager = rubberStamp;
        ConnectivityMonitor diagnosticCommandConsumer = new ConnectivityMonitor(this);
        diagnosticCommandConsumer.initialize();
        this.connectivity = diagnosticCommandConsumer;
        AppMeasurementService2 log = new AppMeasurementService2(this);
        log.initialize();
        this.logger = log;
        this.eventCounters = new HashMap();
        this.appUsageTracker = new HashMap();
        // The remaining setup runs as a task on the settings executor, so the constructor returns
        // before controllerReady is true.
        this.getSettings().submit(new InitializationTask(this, contextHolder));
    }

    // Adds the "_err" and "_ev" records unless the bundle already carries an error.
    @SdkVisibility
    public static final void addErrorEvent(ProtoBundle protoBundle, int errorCode, String errorMessage) {
        // The first error recorded wins: if any record is already named "_err", the new code and
        // message are dropped.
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
        // The code record is added before the message record, so "_err" always precedes its "_ev".
        protoBundle.addRecord(errorNumberRecord);
        protoBundle.addRecord(errorReasonRecord);
    }

    @SdkVisibility
    public static final void removeEventByName(ProtoBundle bundle, @NonNull String eventName) {
        List recordsList = bundle.getRecordsList();
        for (int i = 0; i < recordsList.size(); ++i) {
            if (!eventName.equals(((ProtoRecord) recordsList.get(i)).getStringValue())) continue;
            bundle.removeRecord(i);
            return;
        }
    }

    /**
     * Null means the component was never built, which is reported separately from a built but
     * uninitialized one. The argument is returned so calls can be chained.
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

    public static final boolean hasAppIdentity(AppMetadata appMetadata) {
        // Either a non-empty name or a non-empty label is enough.
        return !TextUtils.isEmpty((CharSequence) appMetadata.name) || !TextUtils.isEmpty((CharSequence) appMetadata.label);
    }

    public static UploadController getInstance(Context context) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking: instance is volatile, so a thread that sees it non-null also
        // sees the fully built controller.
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

    public static void initializeComponents(UploadController uploadController, ContextHolder contextHolder) {
        uploadController.getSettings().assertInitialized();
        uploadController.installReferrer = new PlayStoreVersionCheck(uploadController);
        AppMetadataStore appStateManager = new AppMetadataStore(uploadController);
        appStateManager.initialize();
        uploadController.database = appStateManager;
        uploadController.getConfigHelper().setLogger(Preconditions.checkNotNull(uploadController.logger));
        ComponentOne storageHelper = new ComponentOne(uploadController);
        storageHelper.initialize();
        uploadController.adStorageHelper = storageHelper;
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
        // The two counters are expected to match once every component has initialized. A mismatch
        // is only logged, and the controller is still marked ready.
        if (uploadController.backoffErrorCount != uploadController.operationCount) {
            uploadController.getConfig().error().logValues("Not all upload components initialized", uploadController.backoffErrorCount, uploadController.operationCount);
        }
        // Set last, so ensureInitialized keeps throwing until every component above has been
        // assigned.
        uploadController.controllerReady = true;
    }

    // Builds the app metadata from the stored app record and passes the event on.
    @EventCallbackAnnotation
    public final void processEventForApp(EventRecord event, String appId) {
        AppMetadataStore store = this.database;
        requireInitialized(store);
        AppRecord app = store.getApp(appId);
        // An unknown app or one with an empty app version is dropped with a debug log below.
        if (app != null && !TextUtils.isEmpty(app.getAppVersion())) {
            Boolean versionMatches = this.isAppVersionMatching(app);
            // Null means the package could not be found. The event is still processed, and only
            // non-"_ui" events log a warning.
            if (versionMatches == null) {
                if (!"_ui".equals(event.name)) {
                    this.getConfig().warn().logValue("Could not find package. appId", AppIdFormatter.format(appId));
                }
            } else if (!versionMatches) {
                this.getConfig().error().logValue("App version does not match; dropping event. appId", AppIdFormatter.format(appId));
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
    public final AppIdFormatter getConfig() {
        return ((AppContextHolder2) Preconditions.checkNotNull(this.appComponents)).getConfig();
    }

    @Override
    public final Context getContext() {
        return this.appComponents.getContext();
    }

    @Override
    public final KeyInfo getScheduler() {
        return ((AppContextHolder2) Preconditions.checkNotNull(this.appComponents)).getScheduler();
    }

    // Reads the storage version kept in the locked file and upgrades it to the current one.
    @EventCallbackAnnotation
    @SdkVisibility
    public final void checkStorageVersion() {
        this.getSettings().assertInitialized();
        this.ensureInitialized();
        // The flag is set before the lock is tried, so a second call skips the whole check even
        // when the first call could not get the lock.
        if (!this.isUploading) {
            this.isUploading = true;
            if (this.acquireStorageLock()) {
                FileChannel localFileChannel = this.fileChannel;
                this.getSettings().assertInitialized();
                // Stays 0 when the file is empty, short, unreadable or the channel is bad, so any
                // of those cases leads to an upgrade write of the current version.
                int previousVersion = 0;
                if (localFileChannel != null && localFileChannel.isOpen()) {
                    ByteBuffer localByteBuffer = ByteBuffer.allocate(4);
                    try {
                        localFileChannel.position(0L);
                        int bytesRead = localFileChannel.read(localByteBuffer);
                        if (bytesRead != 4) {
                            // A read of -1 means end of stream, which is what a new empty file
                            // gives, so only a partial read is logged.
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
                // A stored version newer than the running one is left untouched in the file and
                // nothing more is done.
                if (previousVersion > currentVersion) {
                    this.getConfig().error().logValues("Panic: can't downgrade version. Previous, current version", previousVersion, currentVersion);
                    return;
                }
                if (previousVersion < currentVersion) {
                    FileChannel writeChannel = this.fileChannel;
                    this.getSettings().assertInitialized();
                    upgrade:
                    {
                        if (writeChannel != null && writeChannel.isOpen()) {
                            ByteBuffer writeBuffer = ByteBuffer.allocate(4);
                            writeBuffer.putInt(currentVersion);
                            ((Buffer) writeBuffer).flip();
                            try {
                                // Truncating first keeps the file at exactly four bytes. For
                                // example, current version 5 is written big-endian as 00 00 00 05.
                                // force(true) pushes both content and metadata to storage before
                                // the size is checked.
                                writeChannel.truncate(0L);
                                writeChannel.write(writeBuffer);
                                writeChannel.force(true);
                                if (writeChannel.size() != 4L) {
                                    this.getConfig().error().logValue("Error writing to channel. Bytes written", writeChannel.size());
                                }
                            } catch (IOException ex) {
                                this.getConfig().error().logValue("Failed to write to channel", ex);
                                // Leaves the labelled block and skips the success log, so the
                                // failure message below is logged instead.
                                break upgrade;
                            }
                            this.getConfig().info().logValues("Storage version upgraded. Previous, current version", previousVersion, currentVersion);
                            return;
                        }
                        // Falls through to the upgrade-failed message as well.
                        this.getConfig().error().log("Bad channel to read from");
                    }
                    this.getConfig().error().logValues("Storage version upgrade failed. Previous, current version", previousVersion, currentVersion);
                }
            }
        }
    }

    public final void applyEventRules(String eventName, EventBundleBuilder eventBundle) {
        requireInitialized(this.logger);
        Set eventRules = this.logger.getEventRules(eventName);
        if (eventRules != null) {
            eventBundle.removeEvents(eventRules);
        }
        requireInitialized(this.logger);
        if (this.logger.isSkippedEvent(eventName)) {
            eventBundle.clearEventRules();
        }
        requireInitialized(this.logger);
        if (this.logger.isPrefixedEvent(eventName)) {
            // With the flag on, the name is cut at its first dot, so "screen.view" becomes
            // "screen". A name without a dot is kept as is. With the flag off, the values are
            // cleared instead.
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
        if (this.logger.hasIdParam(eventName)) {
            // Only the first "_id" parameter is removed.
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
            // Flags are cleared before the cached values are set, so stale flag values never
            // remain alongside the new ones.
            eventBundle.clearFlags();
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
     * Throws until initializeComponents has finished.
     */
    public final void ensureInitialized() {
        if (!this.controllerReady) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    @EventCallbackAnnotation
    public final void fetchAppConfig(AppRecord targetApp) {
        this.getSettings().assertInitialized();
        // With neither id there is nothing to fetch, so the result is reported at once as HTTP 204
        // with no body or headers.
        if (TextUtils.isEmpty((CharSequence) targetApp.getGmpAppId()) && TextUtils.isEmpty((CharSequence) targetApp.getAdsConsent())) {
            this.onConfigFetched((String) Preconditions.checkNotNull(targetApp.getAppId()), 204, null, null, null);
            return;
        }
        ComponentWrapper componentWrapper = this.appContext;
        Uri.Builder appUri = new Uri.Builder();
        String gmpAppId = targetApp.getGmpAppId();
        // The GMP app id is preferred. The ads consent value is used only when the GMP app id is
        // empty.
        String configAppId = TextUtils.isEmpty((CharSequence) gmpAppId) ? targetApp.getAdsConsent() : gmpAppId;
        Map headers = null;
        // Uri.Builder methods return the same builder, so configUri and appUri are one object and
        // the query parameters added below are part of the built string.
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
            MeasurementConfig measurementConfig = this.logger.getMeasurementConfig(appId);
            requireInitialized(this.logger);
            String lastModifiedHeader = this.logger.getLastModifiedHeader(appId);
            // Conditional request headers are only sent when a config is already stored.
            if (measurementConfig != null) {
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
                        // If-None-Match is added next to If-Modified-Since when both exist, and
                        // the map is created here if there was no date header.
                        headers = headers == null ? new ArrayMap<>() : headers;
                        headers.put("If-None-Match", etag);
                    }
                }
            }
            // Set only after the URL parsed. A malformed URL returns without changing this flag.
            this.isGmpAppIdUploading = true;
            ConnectivityMonitor connectivityMonitor = this.connectivity;
            requireInitialized(connectivityMonitor);
            ResponseDelegate responseDelegate = new ResponseDelegate(this);
            connectivityMonitor.prepareRequest();
            connectivityMonitor.resetRequest();
            Preconditions.checkNotNull(url);
            Preconditions.checkNotNull(responseDelegate);
            // The request runs as a task on the settings executor, and the response comes back
            // through the ResponseDelegate.
            connectivityMonitor.owner.getSettings().enqueue(new ConfigFetchTask(connectivityMonitor, appId, url, null, headers, responseDelegate));
            return;
        } catch (MalformedURLException malformedURLException) {
            this.getConfig().error().logValues("Failed to parse config URL. Not fetching. appId", AppIdFormatter.format(targetApp.getAppId()), uriString);
            return;
        }
    }
}
