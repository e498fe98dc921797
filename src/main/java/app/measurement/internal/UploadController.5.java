package app.measurement.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.annotation.BackgroundThread;
import app.compat.SdkVisibility;
import app.flags.EventBatch;
import app.flags.EventBatchBuilder;
import app.flags.EventBundle;
import app.flags.EventBundleBuilder;
import app.flags.FlagCompat;
import app.service.util.Preconditions;

import com.google.android.gms.measurement.internal.zzah;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class UploadController implements ServiceCallbacks {
    public PersistedConfig persistedConfig;
    public AppMetadataStore database;
    public MeasurementContext metricsHelper;
    public ConditionChecker eventUtils;
    public ClientUploader dispatcher;
    @SdkVisibility
    public long backoffMs;
    public List pendingBundles;
    public boolean uploadInProgress;
    public boolean networkInProgress;
    public FileChannel fileChannel;
    public CachedSession cachedSession;
    public final AppContextHolder appContext;
    public long lastConfigFetch;
    public final ServiceContext serviceContext;
    public final ProtoUtils protoUtils;
    public final ConnectivityMonitor connectivity;
    public final AppConfigStore appConfigStore;

    @BackgroundThread
    public final void upload() {
        getScheduler().assertWorkerThread();
        ensureInitialized();
        uploadInProgress = true;
        try {
            appContext.assertInitialized();
            Boolean serviceUsed = appContext.getServiceUsage().isServiceEnabled();
            // null means service use is not decided yet. Nothing is scheduled, so a later call
            // must retry.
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
            // While backing off, only a later upload is scheduled.
            if (backoffMs > 0L) {
                scheduleUpload();
                return;
            }
            getScheduler().assertWorkerThread();
            // A non-null pendingBundles means an earlier upload is still waiting for its result.
            if (pendingBundles != null) {
                getLogger().debug().log("Uploading requested multiple times");
                return;
            }
            ConnectivityMonitor monitor = connectivity;
            requireInitialized(monitor);
            // Without a network the upload is rescheduled, not dropped.
            if (!monitor.isNetworkConnected()) {
                getLogger().debug()
                        .log("Network not connected, ignoring upload request");
                scheduleUpload();
                return;
            }
            long now = getClock().currentTimeMillis();
            MeasurementConfig config = getConfigHelper();
            ConfigFlag batchCountFlag = FlagDefinitions.BATCH_COUNT_FLAG;
            int batchCount = config.getInt(null, batchCountFlag);
            getConfigHelper();
            // Raw events older than one batch interval are due. With now 10,000 and an interval of
            // 3,000, the cutoff is 7,000.
            long cutoff = now - MeasurementConfig.getBatchIntervalMillis();
            // Bundle pending raw events until none are left or the batch limit is reached.
            for (int i = 0; i < batchCount && bundleRawEvents(null, cutoff); i++) {
            }
            long lastUpload = persistedConfig.lastUpload.get();
            // 0 means no earlier upload was recorded.
            if (lastUpload != 0L) {
                getLogger().verbose()
                        .logWithValue("Uploading events. Elapsed time since last upload attempt (ms)",
                        Math.abs(now - lastUpload));
            }
            AppMetadataStore store = database;
            requireInitialized(store);
            String appId = store.getNextAppIdToUpload();
            if (!TextUtils.isEmpty(appId)) {
                // -1 means the newest raw_events rowid is not cached yet. It stays -1 if the table
                // is empty or the query fails. It is reset to -1 when no app has queued bundles.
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
                // A negative flag becomes 0, and the checkArgument below then throws. A
                // non-positive bundle count throws the same way.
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
                    // Oldest rows first, at most maxBundles of them.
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
                                byte[] compressed = queueCursor.getBlob(1);
                                ProtoUtils utils = queueStore.controller.protoUtils;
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
                                    // Rethrown so the outer catch logs it and skips this row. The
                                    // streams are closed only when decompression succeeds.
                                    throw e;
                                }
                                // Stop once the next bundle would exceed the size limit.
                                if (!loaded.isEmpty() && data.length + totalSize > maxSize) {
                                    break;
                                }
                                EventBundleBuilder builder;
                                try {
                                    builder = (EventBundleBuilder) ProtoUtils.mergeFrom(EventBundle.newBuilder(), data);
                                } catch (IOException e) {
                                    queueStore.service.getLogger().error()
                                            .logWithValues("Failed to merge queued bundle. appId",
                                            MeasurementLogger.formatAppId(appId), e);
                                    // Inside a do-while, continue jumps to the loop condition, so
                                    // the cursor still advances. The unparsable row is skipped and
                                    // its size is not added to totalSize.
                                    continue;
                                }
                                // retry_count may be null. The bundle then keeps its default.
                                if (!queueCursor.isNull(2)) {
                                    builder.setRetryCount(queueCursor.getInt(2));
                                }
                                totalSize += data.length;
                                loaded.add(Pair.create((EventBundle) builder.build(), Long.valueOf(rowId)));
                            } catch (IOException e) {
                                queueStore.service.getLogger().error()
                                        .logWithValues("Failed to unzip queued bundle. appId",
                                        MeasurementLogger.formatAppId(appId), e);
                            }
                        } while (queueCursor.moveToNext() && totalSize <= maxSize);
                        bundles = loaded;
                    }
                } catch (SQLiteException e) {
                    queueStore.service.getLogger().error()
                            .logWithValues("Error querying bundles. appId",
                            MeasurementLogger.formatAppId(appId), e);
                    // A failed query uploads nothing this round.
                    bundles = Collections.emptyList();
                } finally {
                    if (queueCursor != null) {
                        queueCursor.close();
                    }
                }
                if (!bundles.isEmpty()) {
                    // Origin filtering runs only with ad storage consent. Empty-origin bundles
                    // stay with any origin. The list is cut at the first bundle whose non-empty
                    // origin differs, so later bundles of the first origin wait. Origins "", "a",
                    // "", "b", "a" keep the first three.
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
                        if (origin != null) {
                            for (int index = 0; index < bundles.size(); index++) {
                                EventBundle first = bundles.get(index).first;
                                if (!first.getOrigin().isEmpty()
                                        && !first.getOrigin().equals(origin)) {
                                    // The cut index is at least 1, because the first differing
                                    // origin must come after the bundle that set origin. The list
                                    // therefore stays non-empty, which the check on rowIds relies
                                    // on.
                                    bundles = bundles.subList(0, index);
                                    break;
                                }
                            }
                        }
                    }
                    EventBatchBuilder batch = EventBatch.newBuilder();
                    int size = bundles.size();
                    ArrayList<Long> rowIds = new ArrayList<>(bundles.size());
                    // The device identifier needs both the per-app flag and ad storage consent.
                    boolean deviceIdAllowed = getConfigHelper().readBooleanFlag(appId)
                            && getConsentState(appId).isAllowed(zzah.AD_STORAGE);
                    boolean adStorageAllowed = getConsentState(appId).isAllowed(zzah.AD_STORAGE);
                    boolean analyticsAllowed = getConsentState(appId).isAllowed(zzah.ANALYTICS_STORAGE);
                    FlagCompat.ensureInitialized();
                    boolean compressionEnabled = getConfigHelper().getBoolean(null, FlagDefinitions.COMPRESSION_ENABLED_FLAG)
                            && getConfigHelper().getBoolean(appId, FlagDefinitions.COMPRESSION_PER_APP_FLAG);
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
                        // Event rules run after consent clearing and before compression data is
                        // cleared and the hash is taken.
                        applyEventRules(appId, bundle);
                        if (!compressionEnabled) {
                            bundle.clearCompressionData();
                        }
                        if (getConfigHelper().getBoolean(appId, FlagDefinitions.PAYLOAD_HASH_FLAG)) {
                            // The hash covers the bundle as it stands at this point, before the
                            // hash field itself is set.
                            byte[] bundleBytes = ((EventBundle) bundle.build()).toByteArray();
                            ProtoUtils utils = protoUtils;
                            requireInitialized(utils);
                            bundle.setPayloadHash(utils.computeHash(bundleBytes));
                        }
                        batch.addBundle(bundle);
                    }
                    String batchText;
                    // The readable batch text is built only when verbose logging (level 2) is
                    // enabled for the tag.
                    if (Log.isLoggable(getLogger().getLogTag(), 2)) {
                        ProtoUtils utils = protoUtils;
                        requireInitialized(utils);
                        batchText = utils.toLogString((EventBatch) batch.build());
                    } else {
                        batchText = null;
                    }
                    requireInitialized(protoUtils);
                    byte[] payload = ((EventBatch) batch.build()).toByteArray();
                    AppConfigStore configStore = serviceContext.controller.appConfigStore;
                    requireInitialized(configStore);
                    String subdomain = configStore.getUploadSubdomain(appId);
                    String uploadUrl;
                    // A subdomain is prepended to the host, so subdomain "s" with authority "h"
                    // gives "s.h".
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
                        if (pendingBundles != null) {
                            getLogger().error()
                                    .log("Set uploading progress before finishing the previous upload");
                        } else {
                            // The queued row ids are kept until the network result arrives. While
                            // set, they also stop a second upload at the pendingBundles check
                            // above.
                            pendingBundles = new ArrayList<>(rowIds);
                        }
                        // The attempt time is stored before the request starts, whatever its
                        // result.
                        persistedConfig.lastUploadAttempt.set(now);
                        String appName = size > 0 ? batch.getBundle(0).getAppId() : "?";
                        getLogger().debug()
                                .logWithThreeValues("Uploading data. app, uncompressed size, data", appName,
                                payload.length, batchText);
                        // The request runs as a separate task on the worker. NetworkResultCallback
                        // receives the result for this appId.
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
                                MeasurementLogger.formatAppId(appId), uploadUrl);
                    }
                }
            } else {
                // No app has queued bundles. Instead, refresh the config of one app that has raw
                // events and a config older than the cutoff, taking the one with the earliest
                // failed fetch first.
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
                    // Without a stored app record, no fetch is made.
                    if (appRecord != null) {
                        fetchAppConfig(appRecord);
                    }
                }
            }
        } finally {
            // Runs on every return path, so the in-progress flag never stays set after this call.
            uploadInProgress = false;
            stopUploading();
        }
    }
}
