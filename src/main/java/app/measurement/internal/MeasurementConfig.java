/*
 * Answers configuration questions from three sources: per-key overrides through the replaceable
 * ConfigValueSource, the app manifest's metadata bundle, and Android system properties read by
 * reflection. The parse methods share one pattern. A null key, an empty lookup result, or for
 * numbers a parse failure falls back to flagCache.resolveValue(null); otherwise the parsed value
 * goes to resolveValue. valueSource starts as NoOpCallback.INSTANCE until setValueSource or
 * setLogger replaces it. Two lazily filled fields cache the lite-mode and main-process answers.
 */
package app.measurement.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import app.compat.ProcessName;
import app.compat.SdkVisibility;
import app.packageinfo.PackageHelperHolder;
import app.service.util.Preconditions;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class MeasurementConfig extends ComponentWrapper {
    /**
     * Null until isAppMeasurementLite first runs; after that it is never null.
     */
    public Boolean measurementLiteCache = null;
    /**
     * Filled once under the instance lock by isMainProcess.
     */
    public Boolean mainProcessCache = null;
    public ConfigValueSource valueSource = NoOpCallback.INSTANCE;

    public MeasurementConfig(AppContextHolder2 holder) {
        super(holder);
    }

    public static final long getSessionTimeoutMillis() {
        return (Long) FlagDefinitions.SESSION_TIMEOUT_MILLIS.resolveValue(null);
    }

    public static final long getBatchIntervalMillis() {
        return (Long) FlagDefinitions.BATCH_INTERVAL_MILLIS.resolveValue(null);
    }

    @Annotations.EventCallbackAnnotation
    public final double getDoubleValue(String value, FlagCache flagCache) {
        if (value == null) {
            return (Double) flagCache.resolveValue(null);
        }
        String property = this.valueSource.lookup(value, flagCache.getName());
        if (TextUtils.isEmpty(property)) {
            return (Double) flagCache.resolveValue(null);
        }
        try {
            return (Double) flagCache.resolveValue(Double.parseDouble(property));
        } catch (NumberFormatException unused) {
            return (Double) flagCache.resolveValue(null);

        }
    }

    /**
     * Calls android.os.SystemProperties.get(key, "") through reflection. An unset property returns
     * an empty string. Each reflection failure is logged as an error and also returns an empty
     * string.
     */
    public final String readSystemProperty(String key, String defaultValue) {
        try {
            String property = (String) Class.forName("android.os.SystemProperties")
                    .getMethod(
                            "get",
                            String.class,
                            String.class
                    ).invoke(
                            null,
                            key,
                            ""
                    );
            Preconditions.checkNotNull(property);
            return property;
        } catch (ClassNotFoundException e2) {
            delegate.getLogger().getErrorLog().logWithValue("Could not find SystemProperties class", e2);
            return "";
        } catch (NoSuchMethodException e4) {
            delegate.getLogger().getErrorLog().logWithValue("Could not find SystemProperties.get() method", e4);
            return "";
        } catch (IllegalAccessException e6) {
            delegate.getLogger().getErrorLog().logWithValue("Could not access SystemProperties.get()", e6);
            return "";
        } catch (InvocationTargetException e8) {
            delegate.getLogger().getErrorLog().logWithValue("SystemProperties.get() threw an exception", e8);
            return "";
        }
    }

    public final int getMaxUserPropertyCount(@Annotations.Size(min = 1) String str) {
        // Clamped to the range 500 to 2000: an override of 100 becomes 500, and 5000 becomes 2000.
        return getClampedInt(str, FlagDefinitions.MAX_USER_PROPERTY_COUNT, 500, 2000);
    }


    /**
     * Returns 100 when the service version is at least 201500 or the persisted flag is explicitly
     * false. Otherwise it returns 25, including when the flag is unset on an older service.
     */
    public final int getDefaultBatchSize() {
        EventStorage storage = delegate.getEventStorage();

        Boolean containBatchSize = storage.delegate.getPersistedConfig().getStoredFlag();

        if (storage.getServiceVersion() >= 201500 || (containBatchSize != null && !containBatchSize)) {
            return 100;
        } else {
            return 25;
        }

    }

    public final int getMaxParamCount(@Annotations.Size(min = 1) String str) {
        // Clamped to the range 25 to 100.
        return getClampedInt(str, FlagDefinitions.MAX_PARAM_COUNT, 25, 100);
    }

    @Annotations.EventCallbackAnnotation
    public final int getClampedInt(String value, FlagCache flagCache, int min, int max) {
        // Caps at max first, then raises to min, e.g. a value of 3 with bounds 25 and 100 gives
        // min(3, 100) = 3, then max(3, 25) = 25.
        return Math.max(Math.min(parseIntValue(value, flagCache), max), min);
    }

    @Annotations.EventCallbackAnnotation
    public final int parseIntValue(String value, FlagCache flagCache) {
        if (value == null) {
            return (Integer) flagCache.resolveValue(null);
        }
        String source = this.valueSource.lookup(value, flagCache.getName());
        if (TextUtils.isEmpty(source)) {
            return (Integer) flagCache.resolveValue(null);
        }
        try {
            return (Integer) flagCache.resolveValue(Integer.parseInt(source));
        } catch (NumberFormatException unused) {
            return (Integer) flagCache.resolveValue(null);
        }
    }

    public final long getDynamiteVersion() {
        // Runs the state check before returning the fixed version; getGmpVersion returns the same
        // constant without the check.
        delegate.checkState();
        return 74029L;
    }

    @Annotations.EventCallbackAnnotation
    public final long parseLongValue(String value, FlagCache flagCache) {
        if (value == null) {
            return (Long) flagCache.resolveValue(null);
        }
        String source = this.valueSource.lookup(value, flagCache.getName());
        if (TextUtils.isEmpty(source)) {
            return (Long) flagCache.resolveValue(null);
        }
        try {
            return (Long) flagCache.resolveValue(Long.parseLong(source));
        } catch (NumberFormatException unused) {
            return (Long) flagCache.resolveValue(null);
        }
    }

    @SdkVisibility
    public final Boolean getMetaDataBoolean(@Annotations.Size(
            min = 1
    ) String str) {
        // Returns null when the bundle is missing (this is logged) or the key is absent. Otherwise
        // it returns Bundle.getBoolean, which gives false for a value that is not a boolean.
        Preconditions.checkNotEmptyString(str);
        Bundle bundle = getMetaDataBundle();
        if (bundle == null) {
            DebugLogger.logMessage(this.delegate, "Failed to load metadata: Metadata bundle is null");
            return null;
        } else if (!bundle.containsKey(str)) {
            return null;
        } else {
            return Boolean.valueOf(bundle.getBoolean(str));
        }
    }

    @SdkVisibility
    public final Bundle getMetaDataBundle() {
        try {
            if (delegate.getContext().getPackageManager() == null) {
                delegate.getLogger().getErrorLog().log("Failed to load metadata: PackageManager is null");
                return null;
            }
            ApplicationInfo applicationInfo = PackageHelperHolder.getInstance(delegate.getContext()).getApplicationInfo2(delegate.getContext().getPackageName(), 128);
            if (applicationInfo != null) {
                return applicationInfo.metaData;
            }
            delegate.getLogger().getErrorLog().log("Failed to load metadata: ApplicationInfo is null");
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            delegate.getLogger().getErrorLog().logWithValue("Failed to load metadata: Package name not found", e);
            return null;
        }
    }

    public final String getDebugAppId() {
        // Empty when the property is unset.
        return readSystemProperty("debug.firebase.analytics.app", "");
    }

    @Annotations.EventCallbackAnnotation
    public final String parseStringValue(String key, FlagCache flagCache) {
        if (key == null) {
            return (String) flagCache.resolveValue(null);
        }
        return (String) flagCache.resolveValue(
                this.valueSource.lookup(key, flagCache.getName())
        );
    }

    public final String getDebugDeeplinkProperty() {
        return readSystemProperty("debug.deferred.deeplink", "");
    }

    public final String getAppIdentifierPrefix() {
        delegate.checkState();
        return "FA";
    }

    @SdkVisibility
    public final List getSafelistedEvents(@Annotations.Size(
            min = 1
    ) String str) {
        // Reads the fixed metadata key "analytics.safelisted_events" and treats its int as the id
        // of a string-array resource.
        Preconditions.checkNotEmptyString("analytics.safelisted_events");
        Bundle bundle = getMetaDataBundle();
        Integer num = null;
        if (bundle == null) {
            DebugLogger.logMessage(this.delegate, "Failed to load metadata: Metadata bundle is null");
        } else if (bundle.containsKey("analytics.safelisted_events")) {
            num = Integer.valueOf(bundle.getInt("analytics.safelisted_events"));
        }
        if (num != null) {
            try {
                // A missing resource is logged and returns null; a missing key or bundle also
                // returns null.
                String[] stringArray = delegate.getContext().getResources().getStringArray(num.intValue());
                if (stringArray == null) {
                    return null;
                }
                return Arrays.asList(stringArray);
            } catch (Resources.NotFoundException e) {
                delegate.getLogger().getErrorLog().logWithValue("Failed to load string array from metadata: resource not found", e);
                return null;
            }
        } else {
            return null;
        }
    }

    public final boolean isAdIdCollectionEnabled() {
        Boolean metaDataBoolean = getMetaDataBoolean("google_analytics_adid_collection_enabled");
        // Enabled unless the manifest sets it to false; an absent key means enabled.
        return metaDataBoolean == null || metaDataBoolean.booleanValue();
    }

    public final boolean readBooleanFlag(String str) {
        // True only for the exact string "1"; null or any other value reads as false.
        return "1".equals(this.valueSource.lookup(str, "gaia_collection_enabled"));
    }

    @Annotations.EventCallbackAnnotation
    public final boolean parseBooleanValue(String str, FlagCache flagCache) {
        if (str == null) {
            return (Boolean) flagCache.resolveValue(null);
        }
        String source = this.valueSource.lookup(str, flagCache.getName());
        if (TextUtils.isEmpty(source)) {
            return (Boolean) flagCache.resolveValue(null);
        }
        return (Boolean) flagCache.resolveValue(
                Boolean.valueOf("1".equals(source))
        );
    }

    public final boolean isAutomaticScreenReportingEnabled() {
        Boolean metaDataBoolean = getMetaDataBoolean("google_analytics_automatic_screen_reporting_enabled");
        // On by default, like ad id collection.
        return metaDataBoolean == null || metaDataBoolean.booleanValue();
    }

    public final boolean isAnalyticsCollectionDeactivated() {
        delegate.checkState();
        Boolean metaDataBoolean = getMetaDataBoolean("firebase_analytics_collection_deactivated");
        // Off by default: only an explicit true in the manifest deactivates collection.
        return metaDataBoolean != null && metaDataBoolean.booleanValue();
    }

    public final boolean isEventSamplingEnabled(String str) {
        return "1".equals(this.valueSource.lookup(str, "measurement.event_sampling_enabled"));
    }

    @Annotations.EventCallbackAnnotation
    public final boolean isAppMeasurementLite() {
        // The manifest is read at most until a value is cached. The first call stores the metadata
        // value, or FALSE when it is absent, so later calls skip the metadata read.
        if (!(this.measurementLiteCache != null || (this.measurementLiteCache = getMetaDataBoolean("app_measurement_lite")) != null)) {
            this.measurementLiteCache = Boolean.FALSE;
        }
        // The delegate's enabled state is checked on every call, so a disabled delegate always
        // reports lite mode.
        return this.measurementLiteCache.booleanValue() || !delegate.isEnabled();
    }

    @EnsuresNonNull({"this.isMainProcess"})
    public final boolean isMainProcess() {
        // Double-checked locking fills the cache once. A null process name in ApplicationInfo
        // gives FALSE. Only a null ApplicationInfo leads to the logged TRUE default.
        if (this.mainProcessCache == null) {
            synchronized (this) {
                if (this.mainProcessCache == null) {
                    ApplicationInfo info = delegate.getContext().getApplicationInfo();
                    String processName = ProcessName.getProcessName();
                    if (info != null) {
                        String str = info.processName;
                        this.mainProcessCache = Boolean.valueOf(str != null && str.equals(processName));
                    }
                    if (this.mainProcessCache == null) {
                        this.mainProcessCache = Boolean.TRUE;
                        delegate.getLogger().getErrorLog().log(
                                "My process not in the list of running processes");
                    }
                }
            }
        }
        return this.mainProcessCache;
    }

    public final void setValueSource(ConfigValueSource configValueSource) {
        // The new source serves every lookup made after this call.
        this.valueSource = configValueSource;
    }

    // The reads of the upload controller, under the names it uses.

    /** The per-app values come from the config store from now on. */
    public final void setLogger(ConfigManager configManager) {
        // Only replaces valueSource with the config store; no logger is changed.
        setValueSource(configManager);
    }

    public final int getInt(String appId, FlagCache flagCache) {
        return parseIntValue(appId, flagCache);
    }

    /**
     * getBoolean, isFlagEnabled and isEnabled all delegate to parseBooleanValue and behave the
     * same.
     */
    public final boolean getBoolean(String appId, FlagCache flagCache) {
        return parseBooleanValue(appId, flagCache);
    }

    public final boolean isFlagEnabled(String appId, FlagCache flagCache) {
        return parseBooleanValue(appId, flagCache);
    }

    public final boolean isEnabled(String appId, FlagCache flagCache) {
        return parseBooleanValue(appId, flagCache);
    }

    /** The measurement version this build reports (the gmp_version it sends). */
    public final long getGmpVersion() {
        // Same constant as getDynamiteVersion, but without the state check.
        return 74029L;
    }

    /** The most distinct event names an app may log. */
    public final int getMaxEventNames(String appId) {
        return parseIntValue(appId, FlagDefinitions.maxEventNames);
    }

    /** The latest time the app's events may carry: now. */
    public final long getLastTimestamp(String appId) {
        return delegate.getClock().currentTimeMillis();
    }

    /** How long a bundle may wait in the queue, in ms; never negative. */
    public static final long getMaxUploadDelay() {
        return Math.max(0L, (Long) FlagDefinitions.maxQueueTime.get(null));
    }

    public final boolean isSamplingEnabled(String appId) {
        // Same as isEventSamplingEnabled, under the name its caller uses.
        return isEventSamplingEnabled(appId);
    }

    /**
     * Whether the app's ids changed: its GMP app id, or with neither GMP app id set its ad app id,
     * differs from the stored one.
     */
    public final boolean hasAppIdChanged(String gmpAppId, String storedGmpAppId, String adAppId, String storedAdAppId) {
        // For example, "a" against a stored null counts as changed. With both GMP ids empty, ad
        // ids "x" and "x" count as unchanged.
        if (!TextUtils.isEmpty(gmpAppId) || !TextUtils.isEmpty(storedGmpAppId)) {
            return !TextUtils.equals(gmpAppId, storedGmpAppId);
        }
        return !TextUtils.equals(adAppId, storedAdAppId);
    }

    /** Whether session start is deferred until initialization: the deferred-session flag. */
    public final boolean isDeferred() {
        return (Boolean) FlagDefinitions.SESSION_DEFERRED.resolveValue(null);
    }
}
