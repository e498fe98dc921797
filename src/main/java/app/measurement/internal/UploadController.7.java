package app.measurement.internal;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import annotation.EventCallbackAnnotation;
import app.compat.SdkVisibility;
import app.flags.EventBundleBuilder;
import flags.EventMessage;
import flags.EventPayload;
import app.flags.ProtoRecord;
import flags.UserProperty;
import flags.UserPropertyBuilder;
import app.packageinfo.PackageHelperHolder;
import app.service.util.Preconditions;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Iterator;
import java.util.List;

public final class UploadController implements AnalyticsComponent {
    public static volatile UploadController instance;
    public final AppContextHolder2 appContext2;
    public ClientUploader dispatcher;
    public final ConnectivityMonitor connectivity;
    public AppMetadataStore database;
    public ComponentOne adStorageHelper;
    public final ConditionChecker eventUtils;
    public final AppMeasurementService2 logger;
    public boolean fetchInProgress;
    public boolean networkInProgress;
    public boolean uploadInProgress;
    @SdkVisibility
    public long backoffMs;
    public LazyClient backoff;
    public List pendingEvents;
    public FileChannel fileChannel;
    public FileLock storageLock;
    public final AppEventListener eventSink = new EventForwarder(this);

    /**
     * This merges the engagement time (_et) of an "_e" event into currentEvent when its _sc value
     * equals currentEvent's _pc value. It returns true whenever those values match, even if no
     * time was added. A null _pc never matches.
     */
    public final boolean accumulateEngagement(EventMessage eventToAccumulate, EventMessage currentEvent) {
        long warmSessionLen;
        Preconditions.checkArgument("_e".equals(eventToAccumulate.getName()));
        requireInitialized(this.eventUtils);
        ProtoRecord sessionWarmParam = ConditionChecker.findParam((EventPayload) eventToAccumulate.getPayload(), "_sc");
        String sessionWarm = sessionWarmParam == null ? null : sessionWarmParam.getTextValue();
        requireInitialized(this.eventUtils);
        ProtoRecord sessionColdParam = ConditionChecker.findParam((EventPayload) currentEvent.getPayload(), "_pc");
        String sessionCold = sessionColdParam == null ? null : sessionColdParam.getTextValue();
        if (sessionCold != null && sessionCold.equals(sessionWarm)) {
            Preconditions.checkArgument("_e".equals(eventToAccumulate.getName()));
            requireInitialized(this.eventUtils);
            ProtoRecord engagementTimeParam = ConditionChecker.findParam((EventPayload) eventToAccumulate.getPayload(), "_et");
            // A missing or non-positive _et still counts as a match, but both events are left
            // unchanged.
            if (engagementTimeParam == null || !engagementTimeParam.hasLongValue() || engagementTimeParam.getLongValue() <= 0) {
                return true;
            }
            long newEngagementTime = engagementTimeParam.getLongValue();
            requireInitialized(this.eventUtils);
            ProtoRecord currentEngagementTimeParam = ConditionChecker.findParam((EventPayload) currentEvent.getPayload(), "_et");
            if (currentEngagementTimeParam == null || currentEngagementTimeParam.getLongValue() <= 0) {
                warmSessionLen = newEngagementTime;
            } else {
                // The times are summed: 1,500 ms plus an existing 2,000 ms gives 3,500 ms. A
                // missing or non-positive current value is replaced rather than added to.
                warmSessionLen = newEngagementTime + currentEngagementTimeParam.getLongValue();
            }
            requireInitialized(this.eventUtils);
            ConditionChecker.setLongParam(currentEvent, "_et", warmSessionLen);
            requireInitialized(this.eventUtils);
            // _fr is set on the merged event only after its time has been moved into currentEvent.
            ConditionChecker.setLongParam(eventToAccumulate, "_fr", 1L);
            return true;
        }
        return false;
    }

    @EventCallbackAnnotation
    public final UserPropertyRecord buildAppMetadata(String appId) {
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
        return new UserPropertyRecord(appId, gmpAppId, appInstanceToken, lastActiveTime, appVersion, lastBundleTime, firstOpenTimestamp, null, isDailyActive, false, userId, 0L, 0L, 0, isEngagementEnabled, false, consentState, hasAdsPersonalizationTraits, installTime, params, null, consentAsString, "", null);
    }

    public final long getUploadDayNumber() {
        long currentTimeMillis = getScheduler().currentTimeMillis();
        // The helper must be ready and its state loaded before uploadSchedule is read. Otherwise a
        // stored offset could read as 0 and be replaced.
        this.adStorageHelper.ensureReady();
        this.adStorageHelper.loadState();
        long j = this.adStorageHelper.uploadSchedule.get();
        if (j == 0) {
            // A value of 0 means no offset has been stored yet, so the random offset is drawn from
            // 1 to 86,400,000 ms. It can never be 0 itself, so it is drawn once and then kept.
            j = 1 + this.adStorageHelper.environment.getRandomSource().getRandom().nextInt(86400000);
            this.adStorageHelper.uploadSchedule.set(j);
        }
        // The day number is (now + offset) / 86,400,000, so the offset moves this install's day
        // boundary. With an offset of 40,000,000 and now at 914,000,000, (954,000,000) /
        // 86,400,000 gives day 11.
        return ((currentTimeMillis + j) / 1000) / 60 / 60 / 24;
    }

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
        // The list is cleared after every runnable has run, so no runnable runs twice. If a
        // runnable throws, the list stays as it was.
        Preconditions.checkNotNull(this.pendingEvents).clear();
    }

    @EventCallbackAnnotation
    public final void scheduleUpload() {
        getSettings().assertCurrentThread();
        ensureInitialized();
        if (this.backoffMs > 0) {
            // The suspension lasts one hour (3,600,000 ms) after backoffMs on the elapsed-realtime
            // clock. With backoffMs at 1,000,000 and now at 2,800,000, 1,800,000 ms remain.
            long timeToWait = 3600000 - Math.abs(getScheduler().elapsedRealtime() - this.backoffMs);
            if (timeToWait > 0) {
                getConfig().info().logValue("Upload has been suspended. Will update scheduling later in approximately ms", Long.valueOf(timeToWait));
                getNetworkReceiver().cancelBackoff();
                LazyClient lazyClient = this.backoff;
                requireInitialized(lazyClient);
                lazyClient.cancel();
                return;
            }
            // Once the hour has passed, the suspension is cleared so later calls skip this check.
            this.backoffMs = 0;
        }
        if (this.appContext2.isUploadAllowed() && hasStoredConsent()) {
            long currentTimeMillis = getScheduler().currentTimeMillis();
            getConfigHelper();
            // Every flag delay is clamped at 0, so a negative flag value cannot move a time
            // earlier.
            long max = Math.max(0, ((Long) AdLoader.uploadDelayMs.get(null)).longValue());
            AppMetadataStore appMetadataStore = this.database;
            requireInitialized(appMetadataStore);
            boolean hasPendingUploads = appMetadataStore.hasPendingUploads();
            if (!hasPendingUploads) {
                AppMetadataStore appMetadataStore2 = this.database;
                requireInitialized(appMetadataStore2);
                hasPendingUploads = appMetadataStore2.hasPendingAdUploads();
            }
            long uploadInterval;
            if (hasPendingUploads) {
                String debugAppId = getConfigHelper().getDebugAppId();
                // ".none." is treated the same as an empty debug app id.
                if (TextUtils.isEmpty(debugAppId) || ".none.".equals(debugAppId)) {
                    getConfigHelper();
                    uploadInterval = Math.max(0, ((Long) AdLoader.uploadDelayNoAppIdMs.get(null)).longValue());
                } else {
                    getConfigHelper();
                    uploadInterval = Math.max(0, ((Long) AdLoader.uploadDelayWithAppIdMs.get(null)).longValue());
                }
            } else {
                getConfigHelper();
                uploadInterval = Math.max(0, ((Long) AdLoader.uploadDelayFallbackMs.get(null)).longValue());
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
            if (lastDispatch != 0) {
                // Math.abs folds a timestamp that lies in the future, as after the clock moves
                // back, to the same distance in the past. With now at 10,000 and lastDispatch at
                // 12,000, this gives 8,000.
                long adjustedLastDispatch = currentTimeMillis - Math.abs(lastDispatch - currentTimeMillis);
                long attemptAge = Math.abs(lastUploadAttemptTime - currentTimeMillis);
                long adjustedNextAttempt = currentTimeMillis - Math.abs(nextUploadAttemptTime - currentTimeMillis);
                long lastActivity = Math.max(currentTimeMillis - attemptAge, adjustedNextAttempt);
                nextUploadTime = adjustedLastDispatch + max;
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
                        // The retry count is capped at 20 whatever the flag says, which keeps the
                        // shift 1L << retry small. When the cap is reached, nextUploadTime becomes
                        // 0 and nothing is scheduled.
                        if (retry >= Math.min(20, Math.max(0, ((Integer) AdLoader.maxRetryCount.get(null)).intValue()))) {
                            nextUploadTime = 0;
                            break;
                        }
                        getConfigHelper();
                        // The steps add up: with a retry interval of 1,000 they give T+1,000,
                        // T+3,000, T+7,000 and so on, until the total passes adjustedNextAttempt.
                        nextUploadTime += Math.max(0, ((Long) AdLoader.retryIntervalMs.get(null)).longValue()) * (1L << retry);
                        if (nextUploadTime > adjustedNextAttempt) {
                            break;
                        }
                        retry++;
                    }
                }
            }
            // A nextUploadTime of 0 means no upload is due, so any scheduled job is cancelled.
            if (nextUploadTime != 0) {
                ConnectivityMonitor connectivityMonitor = this.connectivity;
                requireInitialized(connectivityMonitor);
                if (connectivityMonitor.isNetworkConnected()) {
                    long lastBackoffTime = this.adStorageHelper.lastBackoffTime.get();
                    getConfigHelper();
                    long backoffInterval = Math.max(0, ((Long) AdLoader.backoffIntervalMs.get(null)).longValue());
                    ConditionChecker conditionChecker2 = this.eventUtils;
                    requireInitialized(conditionChecker2);
                    // When the checker reports lastBackoffTime outside backoffInterval, the upload
                    // is pushed to no earlier than lastBackoffTime + backoffInterval.
                    long scheduledTime = !conditionChecker2.isWithinLimit(lastBackoffTime, backoffInterval) ? Math.max(nextUploadTime, lastBackoffTime + backoffInterval) : nextUploadTime;
                    getNetworkReceiver().cancelBackoff();
                    long delay = scheduledTime - getScheduler().currentTimeMillis();
                    // An overdue time falls back to the minimum delay. lastUploadTime is recorded
                    // now, which feeds attemptAge on the next call.
                    if (delay <= 0) {
                        getConfigHelper();
                        delay = Math.max(0, ((Long) AdLoader.minUploadDelayMs.get(null)).longValue());
                        this.adStorageHelper.lastUploadTime.set(getScheduler().currentTimeMillis());
                    }
                    getConfig().info().logValue("Upload scheduled in approximately ms", Long.valueOf(delay));
                    LazyClient lazyClient = this.backoff;
                    requireInitialized(lazyClient);
                    lazyClient.schedule(delay);
                    return;
                }
                getConfig().info().log("No network");
                // With no network, the receiver is registered and the scheduled job is cancelled
                // instead of rescheduled.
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
        StoredUserProperty existing = appMetadataStore.getUserProperty(bundle.getAppId(), propertyName);
        StoredUserProperty updated;
        if (existing != null && existing.value != null) {
            updated = new StoredUserProperty(bundle.getAppId(), "auto", propertyName, getScheduler().currentTimeMillis(), (Long) existing.value + engagementTime);
        } else {
            updated = new StoredUserProperty(bundle.getAppId(), "auto", propertyName, getScheduler().currentTimeMillis(), engagementTime);
        }
        UserPropertyBuilder builder = UserProperty.newBuilder();
        builder.setName(propertyName);
        builder.setTimestamp(getScheduler().currentTimeMillis());
        builder.setLongValue((Long) updated.value);
        UserProperty property = (UserProperty) builder.build();
        int index = ConditionChecker.indexOfUserProperty(bundle, propertyName);
        // An existing property with the same name is replaced in place, so the bundle never holds
        // it twice.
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
            // The channel is kept in a field because closing the channel releases the lock.
            this.fileChannel = randomAccessFile.getChannel();
            // tryLock returns null when another process holds the lock. It throws
            // OverlappingFileLockException when this process already holds one through another
            // channel.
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
}
