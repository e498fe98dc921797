package app.measurement.internal;

import android.os.Bundle;
import android.text.TextUtils;
import app.compat.SdkVisibility;
import app.flags.FeatureFlags2;
import app.service.util.Preconditions;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UploadController implements ServiceContext {

    public final AppMeasurementService2 logger;
    public final AppContextHolder appContext;
    public final AppContextHolder2 appContext2;
    public MeasurementDatabase database;
    public final ConditionChecker eventUtils;
    public CachedSession cachedSession;
    public String appIdForStorage;
    public ClientUploader dispatcher;
    public LazyClient backoff;
    public final Map attributes;
    public final ConnectivityMonitor connectivity;
    public FetchPreferences adStorageHelper;
    public boolean fetchInProgress;
    public FileChannel fileChannel;

    @Annotations.EventCallbackAnnotation
    public final void processEvent(EventData event, AppMetadata appMetadata) {
        Preconditions.checkNotNull(appMetadata);
        Preconditions.checkNotEmptyString(appMetadata.packageName);
        getSettings().ensureLoaded();
        ensureInitialized();
        String appId = appMetadata.packageName;
        long eventTimestamp = event.timestamp;
        EventBuilder builder = EventBuilder.fromEvent(event);
        getSettings().ensureLoaded();
        CachedSession sessionState = null;
        // The cached session is reused only when it was stored for this same app id; otherwise the
        // session update gets null.
        if (this.cachedSession != null && this.appIdForStorage != null && this.appIdForStorage.equals(appId)) {
            sessionState = this.cachedSession;
        }
        EventStorage.updateSession(sessionState, builder.bundle, false);
        EventData processedEvent = builder.build();
        requireInitialized(this.eventUtils);
        // Events that fail the condition check are dropped before anything is stored.
        if (!ConditionChecker.matches(processedEvent, appMetadata)) {
            return;
        }
        // A disabled app only has its user record updated; the event itself is never logged.
        if (!appMetadata.enabled) {
            upsertUserRecord(appMetadata);
            return;
        }
        // Allow or drop custom events.
        List tags = appMetadata.tags;
        // A null tag list means no safelist. A non-null list, even an empty one, drops every event
        // whose name is not in it.
        if (tags != null) {
            if (!tags.contains(processedEvent.name)) {
                getConfig().warning().log(
                        "Dropping non-safelisted event. appId, event name, origin",
                        appId, processedEvent.name, processedEvent.origin);
                return;
            } else {
                // A kept event is rebuilt with the same name, origin and timestamp plus the
                // ga_safelisted=1 marker.
                Bundle bundle = processedEvent.params.copyBundle();
                bundle.putLong("ga_safelisted", 1L);
                processedEvent = new EventData(processedEvent.name, new EventParams(bundle), processedEvent.origin, processedEvent.timestamp);
            }
        }
        requireInitialized(this.database);
        this.database.beginTransaction();
        try {
            // Conditional properties whose trigger event did not arrive in time.
            MeasurementDatabase timedOutStore = this.database;
            requireInitialized(timedOutStore);
            Preconditions.checkNotEmptyString(appId);
            timedOutStore.ensureLoaded();
            timedOutStore.checkInitialized();
            List timedOutProperties;
            // A negative event time skips the query and treats the result as empty, but the event
            // itself is still logged below.
            if (eventTimestamp < 0L) {
                timedOutStore.context.getLogger().error().logValues(
                        "Invalid time querying timed out conditional properties", AppConfig.sanitize(appId),
                        eventTimestamp);
                timedOutProperties = Collections.emptyList();
            } else {
                // The distance is absolute, so an event earlier than creation can also time a
                // property out. For example, with creation 1000 and timeout 500, an event at 1600
                // gives 600 > 500 and times out, while one at 1400 gives 400 and does not.
                timedOutProperties = timedOutStore.queryConditionalProperties(
                        "active=0 and app_id=? and abs(? - creation_timestamp) > trigger_timeout",
                        new String[]{appId, String.valueOf(eventTimestamp)});
            }
            for (ConditionalUserProperty property : (List<ConditionalUserProperty>) timedOutProperties) {
                if (property != null) {
                    getConfig().info().log("User property timed out", property.origin,
                            appContext2.getFormatter().formatName(property.value.name), property.value.getValue());
                    EventData timedOutEvent = property.timedOutEvent;
                    if (timedOutEvent != null) {
                        // The timed-out event is logged with the current event's timestamp rather
                        // than its own.
                        logEvent(new EventData(timedOutEvent, eventTimestamp), appMetadata);
                    }
                    requireInitialized(this.database);
                    this.database.deleteConditionalProperty(appId, property.value.name);
                }
            }
            // Active conditional properties whose time to live has passed.
            MeasurementDatabase expiredStore = this.database;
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
                expiredProperties = expiredStore.queryConditionalProperties(
                        "active<>0 and app_id=? and abs(? - triggered_timestamp) > time_to_live",
                        new String[]{appId, String.valueOf(eventTimestamp)});
            }
            // Expired events are gathered first and logged only after every expired property has
            // been deleted.
            ArrayList expiredEvents = new ArrayList<>(expiredProperties.size());
            for (ConditionalUserProperty property : (List<ConditionalUserProperty>) expiredProperties) {
                if (property != null) {
                    getConfig().info().log("User property expired", property.origin,
                            appContext2.getFormatter().formatName(property.value.name), property.value.getValue());
                    requireInitialized(this.database);
                    this.database.deleteUserProperty(appId, property.value.name);
                    EventData expiredEvent = property.expiredEvent;
                    if (expiredEvent != null) {
                        expiredEvents.add(expiredEvent);
                    }
                    requireInitialized(this.database);
                    this.database.deleteConditionalProperty(appId, property.value.name);
                }
            }
            for (EventData expiredEvent : (ArrayList<EventData>) expiredEvents) {
                logEvent(new EventData(expiredEvent, eventTimestamp), appMetadata);
            }
            // Conditional properties triggered by this event.
            MeasurementDatabase triggeredStore = this.database;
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
                // This is the inverse of the timeout test (<= against >) with a matching trigger
                // name. Properties past the window were already deleted above.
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
                UserPropertyRecord userPropertyRecord = new UserPropertyRecord(Preconditions.checkNotNull(property.origin), property.name, propertyAttributeCopy.name, eventTimestamp,
                        Preconditions.checkNotNull(propertyAttributeCopy.getValue()));
                requireInitialized(this.database);
                // When the limit is reached, the user property is not stored. The conditional
                // property is still marked active and its trigger event is still logged.
                if (this.database.addIfUnderLimit(userPropertyRecord)) {
                    getConfig().info().log("User property triggered", property.origin, appContext2.getFormatter().formatName(userPropertyRecord.appId), userPropertyRecord.value);
                } else {
                    getConfig().debug().log("Too many active user properties, ignoring",
                            AppConfig.sanitize(property.origin),
                            appContext2.getFormatter().formatName(userPropertyRecord.appId), userPropertyRecord.value);
                }
                EventData trigger = property.triggerEvent;
                if (trigger != null) {
                    newEvents.add(trigger);
                }
                // The stored value is replaced by one stamped with this event's time.
                property.value = new UserAttributeParcel(userPropertyRecord);
                property.active = true;
                requireInitialized(this.database);
                this.database.updateConditional(property);
            }
            // The triggering event is logged before the events it caused.
            logEvent(processedEvent, appMetadata);
            for (EventData trigger : (ArrayList<EventData>) newEvents) {
                logEvent(new EventData(trigger, eventTimestamp), appMetadata);
            }
            requireInitialized(this.database);
            // Reached only if no step threw; otherwise endTransaction below runs without a
            // successful mark.
            this.database.setTransactionSuccessful();
        } finally {
            requireInitialized(this.database);
            this.database.endTransaction();
        }
    }

    @Annotations.EventCallbackAnnotation
    public final void dispatchEvent(EventData event, AppMetadata appMetadata) {
        Preconditions.checkNotEmptyString(appMetadata.packageName);
        EventBuilder builder = EventBuilder.fromEvent(event);
        requireInitialized(this.database);
        // Defaults and the per-app parameter cap are applied before processing, so the conditions
        // and safelist see the final params.
        getClock2().applyDefaults(builder.bundle, this.database.getAppIdentity(appMetadata.packageName));
        getClock2().applyConfig(builder, getConfigHelper().getMaxParamCount(appMetadata.packageName));
        EventData processedEvent = builder.build();
        // Only a _cmp event from referrer API v2 with a non-empty gclid records _lgclid, and it
        // does so before the event is processed.
        if ("_cmp".equals(processedEvent.name) &&
                "referrer API v2".equals(processedEvent.params.getString("_cis"))) {
            String gclid = processedEvent.params.getString("gclid");
            if (!TextUtils.isEmpty(gclid)) {
                setUserProperty(new UserAttributeParcel("_lgclid", processedEvent.timestamp, gclid, "auto"), appMetadata);
            }
        }
        processEvent(processedEvent, appMetadata);
    }

    @Annotations.EventCallbackAnnotation
    @SdkVisibility
    public final void onConfigFetched(String appId, int statusCode, Throwable error, byte[] response, Map headers) {
        getSettings().ensureLoaded();
        ensureInitialized();
        Preconditions.checkNotEmptyString(appId);
        try {
            // A null body is treated as empty, so the logged size is 0.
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
                if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && error == null) {
                    success = true;
                } else {
                    success = false;
                }
                // A missing app record stores nothing, yet the transaction is still marked
                // successful.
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
                    // Only the first value of each header is used.
                    List lastModifiedValues = headers != null ? (List) headers.get("Last-Modified") : null;
                    String lastModified = (lastModifiedValues != null && !lastModifiedValues.isEmpty()) ? (String) lastModifiedValues.get(0) : null;
                    FeatureFlags2.ensureInitialized();
                    String eTag = null;
                    // ETag is read only when the config flag enables it; otherwise null is stored.
                    if (getConfigHelper().parseBooleanValue(null, AdLoader.CONFIG_ETAG)) {
                        List eTagValues = headers != null ? (List) headers.get("ETag") : null;
                        if (eTagValues != null && !eTagValues.isEmpty()) {
                            eTag = (String) eTagValues.get(0);
                        }
                    }
                    // 404 and 304 keep any stored config. An empty entry is written only when none
                    // exists yet.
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
                    // The upload runs immediately only when the device is connected and consent is
                    // stored; otherwise it is scheduled.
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
            // Runs even if the fetch handling throws, so fetchInProgress never stays set.
            this.fetchInProgress = false;
            stopUploading();
        }
    }
}
