package app.measurement.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import annotations.EventCallbackAnnotation;
import app.service.util.Preconditions;
import app.flags.EventBundle;
import app.flags.EventBundleBuilder;
import proto.EventUserProperty;
import proto.FlagsLoader;
import proto.UserPropertyBuilder;
import app.compat.SdkVisibility;
import com.google.android.gms.measurement.internal.zzah;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Receives events for apps, applies blocking and daily limits, and stores each accepted event with
 * its app metadata inside one database transaction.
 */
public final class UploadController implements MeasurementHost {
   public static volatile UploadController instance;
   public AdStorageHelper adStorageHelper;
   public AppMetadataStore database;
   public ServiceHelper serviceHelper;
   public AuxiliaryComponent auxiliaryComponent;
   @SdkVisibility
   public long backoffMs;
   public FileChannel fileChannel;
   public String currentAppId;
   public final EventSink eventSink = new ServiceEventSink(this);
   public final AppContextHolder2 appContext2;
   public final EventLoggerHelper eventUtils;
   public final AppConfigStore configStore;

   /**
    * Logs an event for an app: drops blocked events, applies the daily limits, tracks lifetime
    * purchase values and stores the event together with the app's metadata.
    *
    * @param eventParcel the event to be logged
    * @param appMetadata the metadata of the app that logged the event
    */
   @EventCallbackAnnotation
   public final void logEvent(EventParcel eventParcel, AppMetadata appMetadata) {
      // appMetadata must be non-null and carry a non-empty package name. Every lookup below is
      // keyed by it.
      Preconditions.checkNotNull(appMetadata);
      Preconditions.checkNotEmptyString(appMetadata.packageName);
      // Start time for the processing-time log at the end.
      long logTiming = System.nanoTime();
      this.getSettings().refresh();
      this.ensureInitialized();
      String packageNameInner = appMetadata.packageName;
      requireInitialized(this.eventUtils);

      // Events that fail these checks are dropped without any record.
      if (!EventLoggerHelper.checkConditions(eventParcel, appMetadata)) {
         return;
      }

      // For a disabled app, only the context lookup runs and nothing is stored.
      if (!appMetadata.enabled) {
         this.getContextOf(appMetadata);
         return;
      }

      AppConfigStore blockCheck = this.configStore;
      requireInitialized(blockCheck);
      if (blockCheck.isEventBlocked(packageNameInner, eventParcel.name)) {
         this.getLogger().warn().logValues(
            "Dropping blocked event. appId",
            MeasurementLogger.formatAppId(packageNameInner),
            this.appContext2.formatter().formatEventName(eventParcel.name));
         AppConfigStore allowed = this.configStore;
         requireInitialized(allowed);
         // A blocked event from an app that is neither blocked nor allowed is recorded as a drop
         // with code 11. No drop is recorded for _err itself.
         if (!allowed.isAppBlocked(packageNameInner)) {
            AppConfigStore allowed2 = this.configStore;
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
            // Last refresh is the later of first-open time and last-bundle time. The absolute
            // difference also catches a clock that has moved backwards.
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
      this.getEventLogger2().addEventParams(builder, this.getConfigHelper().getLastTimestamp(packageNameInner));
      EventParcel event = builder.build();
      // Level 2 is Log.VERBOSE, so the event is only formatted when verbose logging is on.
      if (Log.isLoggable(this.getLogger().getLogTag(), 2)) {
         this.getLogger().verbose().logValue("Logging event", this.appContext2.formatter().formatEvent(event));
      }

      AppMetadataStore db = this.database;
      requireInitialized(db);
      db.beginTransaction();

      try {
         this.getContextOf(appMetadata);
         boolean isEcommerce = "ecommerce_purchase".equals(event.name) || "purchase".equals(event.name) || "refund".equals(event.name);
         boolean isIAPEvent = "_iap".equals(event.name);
         if (isEcommerce || isIAPEvent) {
            String currency = event.params.getString("currency");
            long value;
            if (isIAPEvent) {
               // An in-app purchase value is taken as a long as it is and is not scaled to micros.
               value = event.params.getLong("value");
            } else {
               double valDouble = event.params.getDouble("value");
               // A non-IAP value is a double in currency units, stored as micros. For example,
               // 12.34 becomes 12,340,000. If the double reads as 0, the value is read again as a
               // long and scaled the same way.
               double valMicro = valDouble * 1.0E6D;
               if (valMicro == 0.0D) {
                  valMicro = event.params.getLong("value").longValue() * 1.0E6D;
               }

               // Values beyond the long range cannot be rounded into a long. The event is dropped,
               // but the transaction is still marked successful.
               if (valMicro <= 9.223372036854776E18D && valMicro >= -9.223372036854776E18D) {
                  value = Math.round(valMicro);
                  if ("refund".equals(event.name)) {
                     // Refunds reduce lifetime value. For example, a refund of 5.0 is added as
                     // -5,000,000.
                     value = -value;
                  }
               } else {
                  this.getLogger().warn().logValues(
                     "Data lost. Currency value is too big. appId", MeasurementLogger.formatAppId(packageNameInner), valMicro);
                  AppMetadataStore setDb = this.database;
                  requireInitialized(setDb);
                  setDb.setTransactionSuccessful();
                  return;
               }
            }

            if (!TextUtils.isEmpty(currency)) {
               String currencyUpper = currency.toUpperCase(Locale.US);
               // Only three-letter codes after uppercasing count. For example, "usd" becomes the
               // property "_ltv_USD". Locale.US keeps the case mapping independent of the device
               // locale.
               if (currencyUpper.matches("[A-Z]{3}")) {
                  String valueCurrencyCode = "_ltv_" + currencyUpper;
                  AppMetadataStore getDb = this.database;
                  requireInitialized(getDb);
                  UserPropertyRecord ltvRec = getDb.getUserProperty(packageNameInner, valueCurrencyCode);
                  UserPropertyRecord ltvProp;
                  // An existing Long total is increased by this value. Otherwise old currencies
                  // are pruned and a new property starts at this value.
                  if (ltvRec != null && ltvRec.value instanceof Long) {
                     ltvProp = new UserPropertyRecord(
                        packageNameInner, event.origin, valueCurrencyCode, this.getClock().now(), (Long)ltvRec.value + value);
                  } else {
                     AppMetadataStore countDb = this.database;
                     requireInitialized(countDb);
                     int cnt = this.getConfigHelper().parseIntValue(packageNameInner, FlagDefinitions.maxUserProperties);
                     // Keeps the newest cnt - 1 lifetime-value properties and deletes up to 10
                     // older ones past that, leaving room for the new currency. For example, with
                     // a limit of 25, the 24 most recent are kept.
                     int excessCnt = cnt - 1;
                     Preconditions.checkNotEmptyString(packageNameInner);
                     countDb.checkThread();
                     countDb.checkInitialized();

                     try {
                        SQLiteDatabase sqLiteDb = countDb.getWritableDatabase();
                        // keeps only the most recently set lifetime-value properties
                        sqLiteDb.execSQL(
                           "delete from user_attributes where app_id=? and name in (select name from user_attributes where app_id=? and name like '_ltv_%' order by set_timestamp desc limit ?,10);",
                           new String[]{packageNameInner, packageNameInner, String.valueOf(excessCnt)});
                     } catch (SQLiteException pruneErr) {
                        // A failed prune is only logged. The new property is still attempted
                        // below.
                        countDb.appContext.getLogger().error().logValues(
                           "Error pruning currencies. appId", MeasurementLogger.formatAppId(packageNameInner), pruneErr);
                     }

                     ltvProp = new UserPropertyRecord(
                        packageNameInner, event.origin, valueCurrencyCode, this.getClock().now(), value);
                  }

                  AppMetadataStore setupDb = this.database;
                  requireInitialized(setupDb);
                  // A false result means the property limit is reached. The drop is recorded with
                  // code 9, but the event itself is still processed.
                  if (!setupDb.insertUserProperty(ltvProp)) {
                     this.getLogger().error().logThreeValues(
                        "Too many unique user properties are set. Ignoring user property. appId",
                        MeasurementLogger.formatAppId(packageNameInner),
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
            PropertyKeyIterator paramKeys = new PropertyKeyIterator(eventParams);
            parcelableCount = 0L;
            while (paramKeys.hasNext()) {
               Object paramValue = eventParams.get(paramKeys.next());
               if (paramValue instanceof Parcelable[]) {
                  parcelableCount += (long)((Parcelable[])paramValue).length;
               }
            }
         }

         // Usage grows by one for the event plus one per element of every Parcelable array
         // parameter. For example, one parameter holding a three-element array gives 4.
         long totalCountDelta = parcelableCount + 1L; // add 1 for event itself
         AppMetadataStore countUsageDb = this.database;
         requireInitialized(countUsageDb);
         UsageCounters counters = countUsageDb.incrementUsage(this.getUploadDayNumber(), packageNameInner, totalCountDelta, true, isPublicEvent, false, isErrorEvent, false);

         this.getConfigHelper();
         // The daily counters were already incremented, and marking the transaction successful
         // keeps that increment for the dropped event.
         long eventsOverLimit = counters.eventCount - ((Integer)FlagDefinitions.maxEventsPerDay.getValue(null)).intValue();
         if (eventsOverLimit > 0L) {
            // Logs only at 1, 1001, 2001 and so on over the limit, so a flood of events produces
            // few log lines.
            if (eventsOverLimit % 1000L == 1L) {
               this.getLogger().error().logValues(
                  "Data loss. Too many events logged. appId, count",
                  MeasurementLogger.formatAppId(packageNameInner),
                  counters.eventCount);
            }

            AppMetadataStore revertDb = this.database;
            requireInitialized(revertDb);
            revertDb.setTransactionSuccessful();
            return;
         }

         if (isPublicEvent) {
            this.getConfigHelper();
            // Checked only for public events, after the total daily limit.
            long publicOverLimit = counters.publicEventCount - ((Integer)FlagDefinitions.maxPublicEventsPerDay.getValue(null)).intValue();
            if (publicOverLimit > 0L) {
               // Same rate-limited logging as the total event limit. Here the drop is also
               // recorded with code 16.
               if (publicOverLimit % 1000L == 1L) {
                  this.getLogger().error().logValues(
                     "Data loss. Too many public events logged. appId, count",
                     MeasurementLogger.formatAppId(packageNameInner),
                     counters.publicEventCount);
               }

               this.getEventLogger2().recordDrop(this.eventSink, packageNameInner, 16, "_ev", event.name, 0);
               AppMetadataStore revertDb = this.database;
               requireInitialized(revertDb);
               revertDb.setTransactionSuccessful();
               return;
            }
         }

         if (isErrorEvent) {
            long errRowDelta = counters.errorEventCount
               - Math.max(0, Math.min(1000000, this.getConfigHelper().parseIntValue(appMetadata.packageName, FlagDefinitions.maxErrorEventsPerDay)));
            if (errRowDelta > 0L) {
               if (errRowDelta == 1L) {
                  this.getLogger().error().logValues(
                     "Too many error events logged. appId, count",
                     MeasurementLogger.formatAppId(packageNameInner),
                     counters.errorEventCount);
               }

               AppMetadataStore revertDb = this.database;
               requireInitialized(revertDb);
               revertDb.setTransactionSuccessful();
               return;
            }
         }

         Bundle params = event.params.copyBundle();
         // The origin is added as _o. Debug apps also get _dbg and _r set to 1.
         this.getEventLogger2().putBundleParam(params, "_o", event.origin);
         if (this.getEventLogger2().isDebugAppId(packageNameInner)) {
            this.getEventLogger2().putBundleParam(params, "_dbg", 1L);
            this.getEventLogger2().putBundleParam(params, "_r", 1L);
         }

         // Session-start events carry the current session number when it is stored as a Long.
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
            // Keeps the newest N raw events by rowid, with N clamped to 0..1,000,000. In SQLite,
            // "limit -1 offset N" skips N rows with no upper bound. For example, N = 1000 with
            // 1005 rows deletes the 5 oldest. This runs before the new row is inserted.
            String[] args = new String[]{packageNameInner, String.valueOf(Math.max(0, Math.min(1000000, useDb.appContext.getConfigHelper().parseIntValue(packageNameInner, FlagDefinitions.maxStoredEvents))))};
            needsTrim = (long)sqLiteDb.delete(
               "raw_events",
               "rowid in (select rowid from raw_events where app_id=? order by rowid desc limit -1 offset ?)",
               args);
         } catch (SQLiteException trimErr) {
            useDb.appContext.getLogger().error().logValues(
               "Error deleting over the limit events. appId",
               MeasurementLogger.formatAppId(packageNameInner),
               trimErr);
            // A failed trim counts as nothing deleted, and logging continues.
            needsTrim = 0L;
         }

         if (needsTrim > 0L) {
            this.getLogger().warn().logValues(
               "Data lost. Too many events stored on disk, deleted. appId",
               MeasurementLogger.formatAppId(packageNameInner),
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
         if (eventAggregate == null) {
            AppMetadataStore eventNameCountDb = this.database;
            requireInitialized(eventNameCountDb);
            // A new event name is refused only for public events once the per-app name limit is
            // reached. The drop is recorded with code 8.
            if (eventNameCountDb.getEventNameCount(packageNameInner) >= this.getConfigHelper().getMaxEventNames(packageNameInner) && isPublicEvent) {
               this.getLogger().error().logThreeValues(
                  "Too many event names used, ignoring event. appId, name, supported count",
                  MeasurementLogger.formatAppId(packageNameInner),
                  this.appContext2.formatter().formatEventName(record.name),
                  this.getConfigHelper().getMaxEventNames(packageNameInner));
               this.getEventLogger2().recordDrop(this.eventSink, packageNameInner, 8, null, null, 0);
               return;
            }

            // The first occurrence of a name starts a new aggregate with the event's timestamp.
            newAggregate = new MeasurementRecord(
               packageNameInner, record.name, 0L, 0L, 0L, record.timestamp, 0L, null, null, null, null);
         } else {
            // Later occurrences derive the record from the stored aggregate sum and update the
            // aggregate with this timestamp.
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
         // The record must belong to the same app as the metadata.
         Preconditions.checkArgument(record.appId.equals(appMetadata.packageName));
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

         FlagsLoader.ensureLoaded();
         // The signature is attached only when both the global flag and the per-app flag are on.
         if (this.getConfigHelper().isFlagEnabled(null, FlagDefinitions.metadataFlag)
               && this.getConfigHelper().isFlagEnabled(appMetadata.packageName, FlagDefinitions.metadataEventFlag)
               && !TextUtils.isEmpty(appMetadata.signature)) {
            bundleBuilder.setSignature(appMetadata.signature);
         }

         long maxAge = appMetadata.maxAge;
         // Integer.MIN_VALUE marks an unset max age. Any other value is narrowed to int.
         if (maxAge != -2147483648L) {
            bundleBuilder.setMaxAge((int)maxAge);
         }

         bundleBuilder.setCreatedAt(appMetadata.createdAt);
         if (!TextUtils.isEmpty(appMetadata.locale)) {
            bundleBuilder.setLocale(appMetadata.locale);
         }

         // Stored consent for the app, combined with the policy string carried in the metadata.
         bundleBuilder.setConsentState(this.getConsentState(Preconditions.checkNotNull(appMetadata.packageName))
            .combineWith(ConsentSettings.fromPolicyString(appMetadata.description)).toPolicyString());
         if (bundleBuilder.getParamsList().isEmpty() && !TextUtils.isEmpty(appMetadata.label)) {
            bundleBuilder.setLabel(appMetadata.label);
         }

         long updatedAt = appMetadata.updatedAt;
         // Zero means unset, so the field is left out.
         if (updatedAt != 0L) {
            bundleBuilder.setUpdatedAt(updatedAt);
         }

         bundleBuilder.setDeadline(appMetadata.deadline);
         EventLoggerHelper helper = this.eventUtils;
         requireInitialized(helper);
         Map rawCfg = FlagDefinitions.getExperimentMap(helper.service.appContext2.getContext());
         List<Integer> experimentIds;
         // Only keys starting with "measurement.id." count. Zero values and unparsable values are
         // skipped. Once the list reaches expMax, a warning is logged and the loop stops. For
         // example, with expMax 3, the fourth ID is never read. Which IDs are kept depends on map
         // iteration order.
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

            // An empty list is turned into null, so the field is not set.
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
         // The advertising ID is sent only with ad-storage consent and enabledFlagValue set. The
         // enabled flag is set only when present.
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
         // On an app's first stored event, a record is built from the metadata with zeroed
         // counters and inserted.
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

         // The app name is sent only with analytics-storage consent.
         if (consent.isAllowed(zzah.ANALYTICS_STORAGE) && !TextUtils.isEmpty(appInfo.getAppName())) {
            bundleBuilder.setAppName(Preconditions.checkNotNull(appInfo.getAppName()));
         }

         if (!TextUtils.isEmpty(appInfo.getUserId())) {
            bundleBuilder.setUserId(Preconditions.checkNotNull(appInfo.getUserId()));
         }

         AppMetadataStore userPropertyDb = this.database;
         requireInitialized(userPropertyDb);
         // Every stored user property is attached, including any lifetime value written above.
         List userPropertyList = userPropertyDb.getUserProperties(appMetadata.packageName);

         for (int i = 0; i < userPropertyList.size(); ++i) {
            UserPropertyBuilder upBuilder = EventUserProperty.newBuilder();
            upBuilder.setName(((UserPropertyRecord)userPropertyList.get(i)).name);
            upBuilder.setTimestamp(((UserPropertyRecord)userPropertyList.get(i)).setTimestamp);
            EventLoggerHelper valueHelper = this.eventUtils;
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
               EventBundle eventBundle = (EventBundle)bundleBuilder.build();
               insertDb.checkThread();
               insertDb.checkInitialized();
               Preconditions.checkNotNull(eventBundle);
               Preconditions.checkNotEmptyString(eventBundle.getAppId());
               byte[] bundleData = eventBundle.toByteArray();
               EventLoggerHelper fingerprintHelper = insertDb.service.eventUtils;
               requireInitialized(fingerprintHelper);
               // Each raw_events row refers to its bundle metadata through this fingerprint of the
               // serialized bytes.
               metadataFingerprint = fingerprintHelper.computeFingerprint(bundleData);
               ContentValues bindings = new ContentValues();
               bindings.put("app_id", eventBundle.getAppId());
               bindings.put("metadata_fingerprint", Long.valueOf(metadataFingerprint));
               bindings.put("metadata", bundleData);

               try {
                  // Conflict mode 4 is CONFLICT_IGNORE, so metadata with an existing fingerprint
                  // is not stored twice.
                  insertDb.getWritableDatabase().insertWithOnConflict("raw_events_metadata", null, bindings, 4);
               } catch (SQLiteException storeErr) {
                  insertDb.appContext.getLogger().error().logValues(
                     "Error storing raw event metadata. appId", MeasurementLogger.formatAppId(eventBundle.getAppId()), storeErr);
                  // Rethrown, so the exception leaves logEvent. The finally block still ends the
                  // transaction, which has not been marked successful.
                  throw storeErr;
               }
            } catch (IOException ioErr) {
               this.getLogger().error().logValues(
                  "Data loss. Failed to insert raw event metadata. appId",
                  MeasurementLogger.formatAppId(bundleBuilder.getAppId()),
                  ioErr);
               // The raw event is not written on this path, but the transaction below is still
               // marked successful.
               break metadataStored;
            }

            AppMetadataStore eventWriteDb = this.database;
            requireInitialized(eventWriteDb);
            EventParams recordParams = record.params;
            PropertyKeyIterator eventParamKeys = new PropertyKeyIterator(recordParams);
            boolean hasRealtimeParam = false;
            while (eventParamKeys.hasNext()) {
               if ("_r".equals(eventParamKeys.next())) {
                  hasRealtimeParam = true;
                  break;
               }
            }

            int isRealtime;
            // An event carrying _r is always realtime. Any other event is realtime only if it is
            // configured as a realtime event and today's realtime count is below the per-app
            // limit.
            if (hasRealtimeParam) {
               isRealtime = 1;
            } else {
               AppConfigStore realtimeCheck = this.configStore;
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
            EventLoggerHelper serializer = eventWriteDb.service.eventUtils;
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
               long insertId = sqLiteDb.insert("raw_events", null, values);
               if (insertId != -1L) {
                  // A stored event clears the upload backoff. A -1 result is only logged.
                  this.backoffMs = 0L;
               } else {
                  eventWriteDb.appContext.getLogger().error().logValue(
                     "Failed to insert raw event (got -1). appId", MeasurementLogger.formatAppId(record.appId));
               }
            } catch (SQLiteException insertErr) {
               eventWriteDb.appContext.getLogger().error().logValues(
                  "Error storing raw event. appId", MeasurementLogger.formatAppId(record.appId), insertErr);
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

      // Reached only when processing runs to the end. The early returns above skip scheduling and
      // the timing log.
      this.scheduleUpload();
      // Rounds nanoseconds to the nearest millisecond. For example, 1,499,999 ns gives 1 ms and
      // 1,500,000 ns gives 2 ms.
      long msLong = (System.nanoTime() - logTiming + 500000L) / 1000000L;
      this.getLogger().verbose().logValue("Background event processing time, ms", msLong);
   }
}
