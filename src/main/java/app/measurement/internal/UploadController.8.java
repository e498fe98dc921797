package app.measurement.internal;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.service.util.Preconditions;
import app.flags.AbstractBuilder;
import app.flags.EventBundle;
import app.flags.EventBundleBuilder;
import proto.EventWrapper;
import app.flags.ProtoRecord;
import app.flags.ProtoRecordBuilder;
import proto.RawEvent;
import proto.RemoteConfig;
import proto.UserProperty;
import proto.UserPropertyBuilder;

public final class UploadController implements ComponentProvider {
    public static volatile UploadController instance;
    public final AppContextHolder2 appContext2;
    public AppMetadataStore database;
    public final ConditionChecker eventUtils;
    public ClientUploader dispatcher;
    public final EventSink eventSink = new EventForwarder(this);
    public long lastConfigFetch;
    public final AppMeasurementService2 logger;
    public MeasurementContext metricsHelper;

    @Annotations.EventCallbackAnnotation
    public final boolean bundleRawEvents(String appId, long limit) {
        // Everything from reading raw events to deleting them runs in one transaction. The finally
        // block always ends it, and it commits only where setTransactionSuccessful is reached. An
        // exception thrown anywhere in between leaves the raw events in place.
        requireInitialized(this.database);
        this.database.beginTransaction();
        try {
            EventBatch batch = new EventBatch(this, null);
            AppMetadataStore store = this.database;
            requireInitialized(store);
            store.fetchEventBatch(null, limit, this.lastConfigFetch, batch);
            // An empty batch still commits the (empty) transaction and reports false, meaning
            // nothing was bundled.
            if (batch.events == null || batch.events.isEmpty()) {
                AppMetadataStore store2 = this.database;
                requireInitialized(store2);
                store2.setTransactionSuccessful();
                return false;
            }
            // The bundle starts as a copy of the batch metadata. Its events are cleared and
            // rebuilt from the filtered, rewritten list below.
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
                AppMeasurementService2 service = this.logger;
                requireInitialized(service);
                // A blocked event is dropped and never counted. An error event naming it is logged
                // unless the app is white- or safelisted, or the blocked event is itself _err.
                if (service.isEventBlocked(batch.config.getAppId(), event.getName())) {
                    getConfig().getErrorLog().log("Dropping blocked raw event. appId", AppIdFormatter.format(batch.config.getAppId()), this.appContext2.getEventNameFormatter().format(event.getName()));
                    AppMeasurementService2 service2 = this.logger;
                    requireInitialized(service2);
                    if (!service2.isEventWhitelisted(batch.config.getAppId())) {
                        AppMeasurementService2 service3 = this.logger;
                        requireInitialized(service3);
                        if (!service3.isEventSafelisted(batch.config.getAppId()) && !"_err".equals(event.getName())) {
                            getClock2().logEvent(this.eventSink, batch.config.getAppId(), 11, "_ev", event.getName(), 0);
                        }
                    }
                } else {
                    // An event whose name matches the normalized form of _ai is renamed to _ai
                    // before any later rule looks at the name. The parameter scan runs only when
                    // warnings are loggable for the tag.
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
                    AppMeasurementService2 service4 = this.logger;
                    requireInitialized(service4);
                    boolean conversionFlag = service4.isConversionEvent(batch.config.getAppId(), event.getName());
                    boolean markEvent = conversionFlag;
                    if (!conversionFlag) {
                        requireInitialized(this.eventUtils);
                        String eventName = event.getName();
                        Preconditions.checkNotEmptyString(eventName);
                        // Non-conversion events that still get the _r marker: _in, _ui, _ug
                        boolean contains;
                        char c = '\uffff';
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
                    // Marked events have any existing _c and _r forced to 1. _c is added only for
                    // conversion events, while _r is added to every marked event that lacks it.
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
                        // Once the day's real-time count is above MAX_EVENTS, _r is removed again.
                        // realTimeFlag becomes true if any event in the bundle keeps real-time
                        // status, and it feeds the has_realtime column.
                        if (store6.getEventCount(this.getUploadDayNumber(), batch.config.getAppId(), false, false, false, false, true).realtimeCount > this.getConfigHelper().getInt(batch.config.getAppId(), ConfigKeys.MAX_EVENTS)) {
                            removeEventByName(event, "_r");
                        } else {
                            realTimeFlag = true;
                        }
                        if (EventStorage.isConversionName(event.getName()) && conversionFlag) {
                            AppMetadataStore store7 = this.database;
                            requireInitialized(store7);
                            // Over the conversion limit, the event keeps no _c. If an _err
                            // parameter already exists, _c is removed. Otherwise _c is rewritten
                            // in place as _err=10, so the parameter count stays the same.
                            if (store7.getEventCount(this.getUploadDayNumber(), batch.config.getAppId(), false, false, true, false, false).conversionCount > this.getConfigHelper().getInt(batch.config.getAppId(), ConfigKeys.MAX_CONVERSIONS)) {
                                getConfig().getErrorLog().log("Too many conversions. Not logging as conversion. appId", AppIdFormatter.format(batch.config.getAppId()));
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
                                    getConfig().getWarnLog().log("Did not find conversion parameter. appId", AppIdFormatter.format(batch.config.getAppId()));
                                }
                            }
                        }
                        if (conversionFlag) {
                            // Indexes are taken from a snapshot of the parameters. The snapshot
                            // matches the event at this point because nothing changes it in
                            // between.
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
                            if (valueIndex != -1) {
                                // A value must be a long or a double. Otherwise value and _c are
                                // removed and error 18 is attached.
                                if (!((ProtoRecord) params.get(valueIndex)).hasLongValue() && !((ProtoRecord) params.get(valueIndex)).hasDoubleValue()) {
                                    getConfig().getVerboseLog().log("Value must be specified with a numeric type.");
                                    event.removeParam(valueIndex);
                                    removeEventByName(event, "_c");
                                    addErrorEvent(event, 18, "value");
                                } else {
                                    // The currency must be exactly three letters
                                    boolean validCurrency = false;
                                    // Character.isLetter accepts letters from any script, not just
                                    // A-Z. A missing currency counts as invalid, so value and _c
                                    // are removed and error 19 is attached.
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
                            // pendingVsIndex and lastEngagementIndex are positions in the bundle,
                            // not in batch.events, because blocked events are skipped without
                            // counting. A merge writes the combined copy over that earlier bundle
                            // slot. The current event is still appended below.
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
                    // The rewritten event is stored back into the batch as well as appended to the
                    // bundle.
                    batch.events.set(index, (EventWrapper) event.build());
                    eventsCount++;
                    bundle.addRawEvent(event);
                }
            }
            long currentEngagement = 0L;
            // The loop steps i4 and eventsCount back after each removal so the event that moves
            // into the same slot is still visited. Only positive long _et values add to the total,
            // e.g. 300, 0, -5 and 200 give 500. A double or missing _et is ignored.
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
            // The total engagement is applied before the session checks below. It is applied a
            // second time, as the session property, only when _sid is present.
            updateEngagementProperty(bundle, currentEngagement, false);
            // Any _s event in the bundle clears the stored _se property. Only the first match
            // matters.
            Iterator iterator = bundle.getEventsList().iterator();
            while (iterator.hasNext()) {
                if ("_s".equals(((EventWrapper) iterator.next()).getName())) {
                    AppMetadataStore store3 = this.database;
                    requireInitialized(store3);
                    store3.deleteUserProperty(bundle.getAppId(), "_se");
                    break;
                }
            }
            // Without a session ID, a _se user property is removed from the bundle rather than
            // sent.
            if (ConditionChecker.findUserPropertyIndex(bundle, "_sid") >= 0) {
                updateEngagementProperty(bundle, currentEngagement, true);
            } else {
                int sessionEngagementIndex = ConditionChecker.findUserPropertyIndex(bundle, "_se");
                if (sessionEngagementIndex >= 0) {
                    bundle.removeUserProperty(sessionEngagementIndex);
                    getConfig().getWarnLog().log("Session engagement user property is in the bundle without session ID. appId", AppIdFormatter.format(batch.config.getAppId()));
                }
            }
            ConditionChecker checker = this.eventUtils;
            requireInitialized(checker);
            checker.context.getConfig().getInfoLog().log("Checking account type status for ad personalization signals");
            AppMeasurementService2 accountService = checker.controller.logger;
            requireInitialized(accountService);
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
                    // The bundle keeps a single _npa property: an existing one is replaced,
                    // otherwise one is appended.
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
            // The sentinels let the first event set both bounds. With no events they stay at
            // Long.MAX_VALUE and Long.MIN_VALUE, but such a bundle is never stored.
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
            // Sorting comes after the bounds are computed. The bounds do not depend on order.
            bundle.sortEvents();
            bundle.clearEventIds();
            requireInitialized(this.metricsHelper);
            bundle.setSessionInfo(this.metricsHelper.computeSessionInfo(bundle.getAppId(), bundle.getEventsList(), bundle.getUserPropertiesList(), bundle.getMinTimestamp(), bundle.getMaxTimestamp()));
            if (getConfigHelper().isSamplingEnabled(batch.config.getAppId())) {
                // The cache is keyed by event name, or by the _en name for _ep events. It holds
                // the aggregate as updated during this pass.
                Map<String, MeasurementRecord> measurementRecords = new HashMap<>();
                List<EventWrapper> newList = new ArrayList<>();
                SecureRandom random = getClock2().getRandom();
                for (int i5 = 0; i5 < bundle.getEventsCount(); i5++) {
                    RawEvent cloned = (RawEvent) bundle.getEvent(i5).toBuilder();
                    // An _ep event enters newList only when an aggregate exists for its _en name
                    // and that aggregate has no sum. Otherwise it is dropped whenever the bundle
                    // is rebuilt from newList.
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
                        if (measurementRecord != null && measurementRecord.sum == null) {
                            Long count = measurementRecord.count;
                            if (count != null && count > 1L) {
                                requireInitialized(this.eventUtils);
                                ConditionChecker.setLong(cloned, "_sr", measurementRecord.count);
                            }
                            Boolean flagged = measurementRecord.flagged;
                            if (flagged != null && flagged) {
                                requireInitialized(this.eventUtils);
                                ConditionChecker.setLong(cloned, "_efs", 1L);
                            }
                            newList.add((EventWrapper) cloned.build());
                        }
                        bundle.setEvent(i5, cloned);
                    } else {
                        AppMeasurementService2 service3 = this.logger;
                        requireInitialized(service3);
                        String appId3 = batch.config.getAppId();
                        // The offset is read in minutes and defaults to 0 when it is empty or
                        // cannot be parsed. A parse failure is only logged.
                        String sessionOffsetStr = service3.getStringValue(appId3, "measurement.account.time_zone_offset_minutes");
                        long timeZoneOffset = 0L;
                        if (!TextUtils.isEmpty(sessionOffsetStr)) {
                            try {
                                timeZoneOffset = Long.parseLong(sessionOffsetStr);
                            } catch (NumberFormatException e) {
                                service3.context.getConfig().getErrorLog().log("Unable to parse timezone offset. appId", AppIdFormatter.format(appId3), e);
                            }
                        }
                        long timeKey = getClock2().getTimeKey(cloned.getTimestamp(), timeZoneOffset);
                        EventWrapper builtEvent = (EventWrapper) cloned.build();
                        Long one = 1L;
                        // A debug event (_dbg set to 1) is never sampled out
                        boolean useSampleRateForDebugView = false;
                        if (!TextUtils.isEmpty("_dbg")) {
                            // Only the first _dbg parameter counts, and only a long value of
                            // exactly 1 forces a sample rate of 1.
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
                            AppMeasurementService2 rateService = this.logger;
                            requireInitialized(rateService);
                            sampleRate = rateService.getSampleRate(batch.config.getAppId(), cloned.getName());
                        }
                        // A non-positive rate cannot be sampled, so the event is kept unsampled
                        // and the aggregate is left untouched.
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
                                // A missing aggregate is replaced by a record with counts of 1
                                // starting at this event's timestamp, so sampling can still
                                // proceed.
                                if (measurementRecord2 == null) {
                                    getConfig().getErrorLog().log("Event being bundled has no eventAggregate. appId, eventName", batch.config.getAppId(), cloned.getName());
                                    measurementRecord2 = new MeasurementRecord(batch.config.getAppId(), cloned.getName(), 1L, 1L, 1L, cloned.getTimestamp(), 0L, null, null, null, null);
                                }
                            }
                            requireInitialized(this.eventUtils);
                            Long param = (Long) ConditionChecker.getParamValue((EventWrapper) cloned.build(), "_eid");
                            boolean hasNewGlobalParamId = param != null;
                            // At rate 1 every event is kept. With an _eid present, the cached
                            // record has its nullable values cleared.
                            if (sampleRate == 1) {
                                newList.add((EventWrapper) cloned.build());
                                if (hasNewGlobalParamId && (measurementRecord2.sum != null || measurementRecord2.count != null || measurementRecord2.flagged != null)) {
                                    measurementRecords.put(cloned.getName(), measurementRecord2.withNullableValues(null, null, null));
                                }
                                bundle.setEvent(i5, cloned);
                            } else {
                                // nextInt(sampleRate) returns 0 with probability 1/sampleRate, so
                                // a rate of 10 keeps about one event in ten. A kept event records
                                // the rate in _sr so counts can be scaled back up.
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
                                    // When an event is not picked but its time key differs from
                                    // the one last stored for the name, it is kept anyway with
                                    // _efs=1. This way at least one event per name survives for
                                    // each time key. When the key is the same, the event is
                                    // dropped from newList.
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
                // The bundle is rebuilt only when sampling dropped something. Otherwise it already
                // holds the rewritten events set in place by setEvent above.
                if (newList.size() < bundle.getEventsCount()) {
                    bundle.clearEvents();
                    bundle.addAllEvents(newList);
                }
                // Aggregates are written back only for names placed in the cache. A placeholder
                // record built for a name with no stored aggregate reaches the store only through
                // one of those puts.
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
            // Without an app record, the bundle gets no start or end time, bundle index or
            // instance ID from it. It is still stored if it has events.
            if (svar == null) {
                getConfig().getWarnLog().log("Bundling raw events w/o app info. appId", AppIdFormatter.format(batch.config.getAppId()));
            } else if (bundle.getEventsCount() > 0) {
                long lastBundleTime = svar.getLastActiveTime();
                // Zero means no time is recorded, so the field is cleared rather than sent as 0.
                if (lastBundleTime != 0) {
                    bundle.setStartTime(lastBundleTime);
                } else {
                    bundle.clearStartTime();
                }
                long lastBundleEndTime = svar.getLastBundleTime();
                // With no last bundle time, the end time falls back to the last active time.
                if (lastBundleEndTime == 0) {
                    lastBundleEndTime = lastBundleTime;
                }
                if (lastBundleEndTime != 0) {
                    bundle.setEndTime(lastBundleEndTime);
                } else {
                    bundle.clearEndTime();
                }
                // The index is incremented before being copied, so each stored bundle carries the
                // previous value plus one.
                svar.incrementBundleIndex();
                bundle.setBundleIndex((int) svar.getBundleIndex());
                svar.setLastTimestamp(bundle.getMinTimestamp());
                svar.setLastUpdate(bundle.getMaxTimestamp());
                // The consumed value is cleared from the record, and the record is then written
                // back below.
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
            // An empty bundle is not stored, but the raw events read for it are still deleted
            // below.
            if (bundle.getEventsCount() > 0) {
                this.appContext2.incrementCloseCount();
                AppMeasurementService2 service4 = this.logger;
                requireInitialized(service4);
                RemoteConfig remoteConfig = service4.getMeasurementConfig(batch.config.getAppId());
                // The remote config version wins. -1 is used only when the batch lists no
                // versions. Otherwise the field is left unset and an error is logged.
                if (remoteConfig != null && remoteConfig.hasVersion()) {
                    bundle.setMeasurementVersion(remoteConfig.getVersion());
                } else if (batch.config.getVersionList().isEmpty()) {
                    bundle.setMeasurementVersion(-1L);
                } else {
                    getConfig().getErrorLog().log("Did not find measurement config or missing version info. appId", AppIdFormatter.format(batch.config.getAppId()));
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
                        store9.context.getConfig().getErrorLog().log("Storing bundle outside of the max uploading time span. appId, now, timestamp", AppIdFormatter.format(bundleObj.getAppId()), now, bundleObj.getEndTime());
                    }
                } else {
                    store9.context.getConfig().getErrorLog().log("Storing bundle outside of the max uploading time span. appId, now, timestamp", AppIdFormatter.format(bundleObj.getAppId()), now, bundleObj.getEndTime());
                }
                byte[] bundleSerialized = bundleObj.toByteArray();
                // Serialization, compression and insert failures are only logged. The transaction
                // still commits and the raw events are still deleted, so the bundle's data is
                // lost.
                try {
                    ConditionChecker bundleChecker = store9.controller.eventUtils;
                    requireInitialized(bundleChecker);
                    byte[] compressed = bundleChecker.compress(bundleSerialized);
                    store9.context.getConfig().getInfoLog().log("Saving bundle, size", compressed.length);
                    ContentValues cv = new ContentValues();
                    cv.put("app_id", bundleObj.getAppId());
                    cv.put("bundle_end_timestamp", Long.valueOf(bundleObj.getEndTime()));
                    cv.put("data", compressed);
                    // has_realtime is 1 if at least one event kept its _r marker.
                    cv.put("has_realtime", Integer.valueOf(realTimeFlag ? 1 : 0));
                    if (bundleObj.hasRetryCount()) {
                        cv.put("retry_count", Integer.valueOf(bundleObj.getRetryCount()));
                    }
                    try {
                        if (store9.getWritableDatabase().insert("queue", null, cv) == -1L) {
                            store9.context.getConfig().getWarnLog().log("Failed to insert bundle (got -1). appId", AppIdFormatter.format(bundleObj.getAppId()));
                        }
                    } catch (SQLiteException e2) {
                        store9.context.getConfig().getWarnLog().log("Error storing bundle. appId", AppIdFormatter.format(bundleObj.getAppId()), e2);
                    }
                } catch (IOException e) {
                    store9.context.getConfig().getWarnLog().log("Data loss. Failed to serialize bundle. appId", AppIdFormatter.format(bundleObj.getAppId()), e);
                }
            }
            AppMetadataStore store8 = this.database;
            requireInitialized(store8);
            // The raw rows loaded for this batch are removed by row ID. A shortfall in the deleted
            // count is only warned about.
            List list = batch.timestamps;
            Preconditions.checkNotNull(list);
            store8.checkOnWorkerThread();
            store8.checkInitialized();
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
                // Metadata rows that no remaining raw event of this app references are removed. A
                // failure here is logged and does not stop the commit.
                writableDatabase9.execSQL("delete from raw_events_metadata where app_id=? and metadata_fingerprint not in (select distinct metadata_fingerprint from raw_events where app_id=?)", new String[]{bundleAppId, bundleAppId});
            } catch (SQLiteException e3) {
                appMetadataStore.context.getConfig().getWarnLog().log("Failed to remove unused event metadata. appId", AppIdFormatter.format(bundleAppId), e3);
            }
            AppMetadataStore store10 = this.database;
            requireInitialized(store10);
            // The commit is reached only after the bundle is stored or skipped and the raw rows
            // are deleted.
            store10.setTransactionSuccessful();
            return true;
        } finally {
            AppMetadataStore store11 = this.database;
            requireInitialized(store11);
            store11.endTransaction();
        }
    }
}
