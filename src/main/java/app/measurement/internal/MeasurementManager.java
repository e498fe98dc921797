package app.measurement.internal;

import annotation.EventCallbackAnnotation;
import app.service.util.Checks;
import java.nio.channels.FileChannel;
import java.util.Map;

// Stores user properties and backfills session numbers. Members used here but declared in other
// parts of this class:
//   public static final InitializableComponent requireInitialized(InitializableComponent component)
//   public static final boolean hasAppIdentity(AppMetadata metadata)
//   public final AppConfig getConfig()
//   public final void ensureInitialized()
//   public final ClockSource getSettings()
//   public final AppRecord upsertUserRecord(AppMetadata metadata)
//   public final MeasurementConfig getConfigHelper()
//   public final PropertyValidator getClock2()
public final class MeasurementManager implements ComponentProvider {
    public AppMetadataStore database;
    public LazyClient backoff;
    public ClientUploader dispatcher;
    public FileChannel fileChannel;
    public final AppEventListener eventSink = new ServiceEventListener(this);
    public final AppContextHolder2 appContext2;
    public final AppMeasurementService2 logger;
    public final Map attributes;

    @EventCallbackAnnotation
    public final void setUserProperty(UserAttributeParcel attr, AppMetadata metadata) {
        getSettings().checkThread();
        ensureInitialized();
        if (!hasAppIdentity(metadata)) {
            return;
        }
        // With the app disabled, only the app record is updated and no property is stored.
        if (!metadata.enabled) {
            upsertUserRecord(metadata);
            return;
        }
        int nameError = getClock2().checkUserPropertyName(attr.name);
        if (nameError != 0) {
            PropertyValidator clock2 = getClock2();
            getConfigHelper();
            // Error reports carry the name cut to 24 characters, plus the full original length.
            String formatName = clock2.truncate(attr.name, 24, true);
            String str = attr.name;
            getClock2().reportError(eventSink, metadata.packageName, nameError, "_ev", formatName, str != null ? str.length() : 0);
            return;
        }
        int valueError = getClock2().checkUserPropertyValue(attr.name, attr.getValue());
        if (valueError != 0) {
            PropertyValidator clock22 = getClock2();
            getConfigHelper();
            String formatName2 = clock22.truncate(attr.name, 24, true);
            Object value = attr.getValue();
            // The reported length is only for String or CharSequence values; any other value
            // reports 0.
            getClock2().reportError(eventSink, metadata.packageName, valueError, "_ev", formatName2, (value == null || !(value instanceof String) && !(value instanceof CharSequence)) ? 0 : value.toString().length());
            return;
        }
        Object normalizedValue = getClock2().normalizeUserPropertyValue(attr.name, attr.getValue());
        // A value that normalizes to null is dropped without an error.
        if (normalizedValue == null) {
            return;
        }
        if ("_sid".equals(attr.name)) {
            long j = attr.timestamp;
            String packageName = Checks.checkNotNull(metadata.packageName);
            AppMetadataStore sessionStore = database;
            requireInitialized(sessionStore);
            UserPropertyRecord lastSessionNumber = sessionStore.getUserProperty(packageName, "_sno");
            long j2;
            // A stored "_sno" that is not a Long is logged and then ignored, as if absent.
            if (lastSessionNumber != null && lastSessionNumber.value instanceof Long) {
                j2 = ((Long) lastSessionNumber.value).longValue();
            } else {
                if (lastSessionNumber != null) {
                    getConfig().getErrorLog().logValue("Retrieved last session number from database does not contain a valid (long) value", lastSessionNumber.value);
                }
                sessionStore = database;
                requireInitialized(sessionStore);
                // With no usable "_sno", the last number is backfilled from the "_s" event
                // record's startTime, or 0 if there is no record.
                MeasurementRecord sessionRecord = sessionStore.getEventRecord(packageName, "_s");
                if (sessionRecord != null) {
                    j2 = sessionRecord.startTime;
                    getConfig().getDebugLog().logValue("Backfill the session number. Last used session number", Long.valueOf(j2));
                } else {
                    j2 = 0L;
                }
            }
            // Stores "_sno" first, as the last session number plus one, with the same timestamp
            // and origin. A stored 4 gives 5; nothing found gives 1.
            setUserProperty(new UserAttributeParcel("_sno", j, Long.valueOf(j2 + 1), attr.origin), metadata);
        }
        UserPropertyRecord userPropertyRecord = new UserPropertyRecord(Checks.checkNotNull(metadata.packageName), Checks.checkNotNull(attr.origin), attr.name, attr.timestamp, normalizedValue);
        getConfig().getDebugLog().logValues("Setting user property", appContext2.getNameFormatter().formatUserProperty(userPropertyRecord.appId), normalizedValue);
        AppMetadataStore store = database;
        requireInitialized(store);
        store.beginTransaction();
        try {
            boolean equals = "_id".equals(userPropertyRecord.appId);
            store = database;
            if (equals) {
                requireInitialized(store);
                UserPropertyRecord existingId = store.getUserProperty(metadata.packageName, "_id");
                // When "_id" changes to a different value, "_lair" is deleted in the same
                // transaction. A first "_id" deletes nothing.
                if (existingId != null && !userPropertyRecord.value.equals(existingId.value)) {
                    store = database;
                    requireInitialized(store);
                    store.deleteUserProperty(metadata.packageName, "_lair");
                }
            }
            upsertUserRecord(metadata);
            store = database;
            requireInitialized(store);
            boolean added = store.upsertUserProperty(userPropertyRecord);
            store = database;
            requireInitialized(store);
            // Marked successful even when the property was not added, so the app record upsert
            // still commits; only the error report follows.
            store.setTransactionSuccessful();
            if (!added) {
                getConfig().getWarningLog().logValues("Too many unique user properties are set. Ignoring user property", appContext2.getNameFormatter().formatUserProperty(userPropertyRecord.appId), userPropertyRecord.value);
                getClock2().reportError(eventSink, metadata.packageName, 9, null, null, 0);
            }
        } finally {
            // Always ends the transaction, whether it committed or an exception was thrown.
            store = database;
            requireInitialized(store);
            store.endTransaction();
        }
    }
}
