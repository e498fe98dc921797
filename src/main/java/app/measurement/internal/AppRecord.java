/*
 * Holds one app's stored measurement state as a mutable record keyed by an app id that never
 * changes, with a dirty flag that tells callers whether any value changed since the flag was last
 * cleared. Each method runs the owning context's thread guard, either directly or through the
 * accessor it delegates to, so the record must only be used on the thread that guard expects.
 * Setters compare the old and new values and OR the result into dirty, so writing a value that is
 * already stored leaves the flag as it was. Only clearDirty resets the flag. A second set of
 * accessors near the end reads the same fields under other names, so those accessors share the
 * fields' storage and dirty tracking.
 */
package app.measurement.internal;

import android.text.TextUtils;

import app.service.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are public, so code that assigns them directly skips both the thread guard and the
 * dirty flag. Go through the setters to keep isDirty accurate.
 */
public final class AppRecord {
    /**
     * Backs setLastTimestamp and getLastTimestamp. It is a separate field from lastTimestamp
     * below, which backs the last-active-time pair.
     */
    public long timestamp;

    @Annotations.Nullable2
    public String adsConsent;
    @Annotations.Nullable2
    public String referrer;
    @Annotations.Nullable2
    public List<String> params;

    @Annotations.Nullable2
    public Boolean consent;
    @Annotations.Nullable2
    public String userId;
    @Annotations.Nullable2
    public String appKey;
    @Annotations.Nullable2
    public String appInstanceId;
    @Annotations.Nullable2
    public String appName;
    @Annotations.Nullable2
    public String gmpAppId;
    @Annotations.Nullable2
    public String pendingDeepLink;
    /**
     * Backs setFirstOpen, getFirstOpen and getDevCertHash. The setFirstOpenTime and
     * getFirstOpenTime pair uses lastOpenTime instead.
     */
    public long idOffset;
    /**
     * The bundle index. incrementBundleIndex wraps it to 0 past 2147483647, and setBundleIndex
     * rejects negative values.
     */
    public long count;

    /**
     * Several fields here back accessors with unrelated names. tabAccessTime serves the
     * last-session-time pair, lastCount the last-bundle-time pair, deepLinkSessionId the
     * session-id pair, deepLinkAccessTime the session-start pair, totalInstances the
     * session-length pair, receivedCount the last-engagement pair and activeTimeMillis the
     * engagement-time pair.
     */
    public long lastOpenTime;
    public long tabAccessTime;
    public long lastCount;
    public long deepLinkSessionId;
    public long deepLinkAccessTime;
    public long totalInstances;
    public long receivedCount;
    public long activeTimeMillis;

    /**
     * Checked non-empty in the constructor and final, so the record's key cannot change after
     * creation.
     */
    public final String appId;
    public boolean measurementEnabled;
    public long installTime;
    @Annotations.Nullable2
    public String appInstanceToken;

    /**
     * lastTimestamp backs the last-active-time pair and getVersionCode. postTimestamp backs the
     * last-update pair.
     */
    public long lastTimestamp;
    public long postTimestamp;
    public final AppContextHolder2 measurement;
    /**
     * Set to true by any setter whose value differs, and by incrementBundleIndex without any
     * comparison. Only clearDirty sets it back to false.
     */
    public boolean dirty;
    public boolean dailyActive;
    public long creationTime;

    @Annotations.EventCallbackAnnotation
    public AppRecord(AppContextHolder2 measurement, String appId) {
        // Both checks run before any field is assigned, so a null context or an empty id throws
        // before the record is built.
        Preconditions.checkNotNull(measurement);
        Preconditions.checkNotEmptyString(appId);
        this.measurement = measurement;
        this.appId = appId;
        // The guard is reached through the measurement field, so it can only run after that field
        // has been assigned.
        measurement.getThreadGuard().checkOnThread();
    }

    @Annotations.EventCallbackAnnotation
    public final void setAppKey(@Annotations.Nullable2 String appKey) {
        measurement.getThreadGuard().checkOnThread();
        // Example: with "a" stored, setting "a" makes areEqual true and leaves dirty unchanged.
        // Setting "b" makes dirty true, and it stays true until clearDirty.
        dirty |= !ObjectUtils.areEqual(this.appKey, appKey);
        this.appKey = appKey;
    }

    @Annotations.Nullable2
    @Annotations.EventCallbackAnnotation
    public final String getAppInstanceId() {
        measurement.getThreadGuard().checkOnThread();
        return appInstanceId;
    }

    @Annotations.Nullable2
    @Annotations.EventCallbackAnnotation
    public final String getReferrer() {
        measurement.getThreadGuard().checkOnThread();
        return referrer;
    }

    @Annotations.Nullable2
    @Annotations.EventCallbackAnnotation
    public final List<String> getParams() {
        measurement.getThreadGuard().checkOnThread();
        // Returns the stored list itself, so a caller that mutates it changes the record without
        // marking it dirty.
        return params;
    }

    @Annotations.EventCallbackAnnotation
    public final void clearDirty() {
        measurement.getThreadGuard().checkOnThread();
        dirty = false;
    }

    @Annotations.EventCallbackAnnotation
    public final void setAdsConsent(@Annotations.Nullable2 String adsPersonalizationEnabled) {
        measurement.getThreadGuard().checkOnThread();
        // Empty input is turned into null so that "" and null count as the same value. For
        // example, with null stored, passing "" stores null, areEqual(null, null) holds, and dirty
        // stays as it was.
        if (true == TextUtils.isEmpty(adsPersonalizationEnabled)) {
            adsPersonalizationEnabled = null;
        }
        dirty |= !ObjectUtils.areEqual(this.adsConsent, adsPersonalizationEnabled);
        this.adsConsent = adsPersonalizationEnabled;
    }

    @Annotations.EventCallbackAnnotation
    public final void incrementBundleIndex() {
        measurement.getThreadGuard().checkOnThread();
        // The sum is computed in a long, so count + 1 cannot overflow before the comparison.
        // Example: a count of 2147483647 gives 2147483648, which is over the limit, so a warning
        // is logged and the index becomes 0.
        long bundleIndex = this.count + 1;
        if (bundleIndex > 2147483647L) {
            measurement.getServices().getLogger().warn("Bundle index overflow. appId", AppConfig.formatAppId(this.appId));
            bundleIndex = 0;
        }
        // Dirty is set without comparing the old and new index, unlike the other setters.
        this.dirty = true;
        this.count = bundleIndex;
    }

    @Annotations.EventCallbackAnnotation
    public final void setMeasurementEnabled(boolean measurementEnabled) {
        measurement.getThreadGuard().checkOnThread();
        this.dirty |= this.measurementEnabled != measurementEnabled;
        this.measurementEnabled = measurementEnabled;
    }

    @Annotations.EventCallbackAnnotation
    public final void setAppName(@Annotations.Nullable2 String appName) {
        measurement.getThreadGuard().checkOnThread();
        this.dirty |= !ObjectUtils.areEqual(this.appName, appName);
        this.appName = appName;
    }

    @Annotations.EventCallbackAnnotation
    public final void setAppInstanceToken(@Annotations.Nullable2 String appInstanceToken) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= !ObjectUtils.areEqual(this.appInstanceToken, appInstanceToken);
        this.appInstanceToken = appInstanceToken;
    }

    @Annotations.EventCallbackAnnotation
    public final void setLastActiveTime(long lastActiveTime) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= this.lastTimestamp != lastActiveTime;
        this.lastTimestamp = lastActiveTime;
    }

    @Annotations.EventCallbackAnnotation
    public final void setLastUpdate(long lastUpdate) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= postTimestamp != lastUpdate;
        postTimestamp = lastUpdate;
    }

    @Annotations.EventCallbackAnnotation
    public final void setEngagementTime(long activeTimeMillis) {
        measurement.getThreadGuard().checkOnThread();
        this.dirty |= this.activeTimeMillis != activeTimeMillis;
        this.activeTimeMillis = activeTimeMillis;
    }

    @Annotations.EventCallbackAnnotation
    public final void setSessionLength(long totalInstances) {
        measurement.getThreadGuard().checkOnThread();
        this.dirty |= this.totalInstances != totalInstances;
        this.totalInstances = totalInstances;
    }

    @Annotations.EventCallbackAnnotation
    public final void setSessionId(long deepLinkSessionId) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= this.deepLinkSessionId != deepLinkSessionId;
        this.deepLinkSessionId = deepLinkSessionId;
    }

    @Annotations.EventCallbackAnnotation
    public final void setLastSessionTime(long lastSessionTime) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= this.tabAccessTime != lastSessionTime;
        this.tabAccessTime = lastSessionTime;
    }

    @Annotations.EventCallbackAnnotation
    public final void setSessionStart(long lastSessionStart) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= this.deepLinkAccessTime != lastSessionStart;
        this.deepLinkAccessTime = lastSessionStart;
    }

    @Annotations.EventCallbackAnnotation
    public final void setLastEngagement(long lastSessionEnd) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= this.receivedCount != lastSessionEnd;
        this.receivedCount = lastSessionEnd;
    }

    @Annotations.EventCallbackAnnotation
    public final void setFirstOpen(long lastFirstOpen) {
        measurement.getThreadGuard().checkOnThread();
        this.dirty |= this.idOffset != lastFirstOpen;
        this.idOffset = lastFirstOpen;
    }

    @Annotations.EventCallbackAnnotation
    public final void setLastBundleTime(long lastBundleAccessTime) {
        measurement.getThreadGuard().checkOnThread();
        this.dirty |= this.lastCount != lastBundleAccessTime;
        this.lastCount = lastBundleAccessTime;
    }

    @Annotations.EventCallbackAnnotation
    public final void setCreationTime(long creationTime) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= this.creationTime != creationTime;
        this.creationTime = creationTime;
    }

    @Annotations.EventCallbackAnnotation
    public final void setInstallTime(long installTime) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= this.installTime != installTime;
        this.installTime = installTime;
    }

    @Annotations.EventCallbackAnnotation
    public final void setUserId(@Annotations.Nullable2 String userId) {
        measurement.getThreadGuard().checkOnThread();
        this.dirty |= !ObjectUtils.areEqual(this.userId, userId);
        this.userId = userId;
    }

    @Annotations.EventCallbackAnnotation
    public final void setGmpAppId(@Annotations.Nullable2 String gmpAppId) {
        measurement.getThreadGuard().checkOnThread();
        // Uses the same empty-to-null rule as setAdsConsent, so "" never replaces a stored null as
        // a change.
        if (true == TextUtils.isEmpty(gmpAppId)) {
            gmpAppId = null;
        }
        dirty |= !ObjectUtils.areEqual(this.gmpAppId, gmpAppId);
        this.gmpAppId = gmpAppId;
    }

    @Annotations.EventCallbackAnnotation
    public final void setLastTimestamp(long lastTimestamp) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= this.timestamp != lastTimestamp;
        this.timestamp = lastTimestamp;
    }

    @Annotations.EventCallbackAnnotation
    public final void setPendingDeepLink(@Annotations.Nullable2 String pendingDeepLink) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= !ObjectUtils.areEqual(this.pendingDeepLink, pendingDeepLink);
        this.pendingDeepLink = pendingDeepLink;
    }

    @Annotations.EventCallbackAnnotation
    public final long getLegacyCount() {
        measurement.getThreadGuard().checkOnThread();
        return 0;
    }

    @Annotations.EventCallbackAnnotation
    public final void setFirstOpenTime(long firstOpenTime) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= this.lastOpenTime != firstOpenTime;
        this.lastOpenTime = firstOpenTime;
    }

    @Annotations.EventCallbackAnnotation
    public final void setBundleIndex(long appId) {
        // A negative value is rejected before the thread guard runs, and the record is left
        // untouched. The parameter named appId carries the new bundle index, not the record's id.
        Preconditions.checkArgument(appId >= 0);
        measurement.getThreadGuard().checkOnThread();
        boolean updateBundleIndex = this.dirty;
        // This is the same OR-in-the-change rule as the other setters, written out with a
        // temporary.
        this.dirty = updateBundleIndex | this.count != appId;
        this.count = appId;
    }

    @Annotations.EventCallbackAnnotation
    public final void setDailyActive(boolean dailyActive) {
        measurement.getThreadGuard().checkOnThread();
        this.dirty |= this.dailyActive != dailyActive;
        this.dailyActive = dailyActive;
    }

    @Annotations.EventCallbackAnnotation
    public final void setConsent(@Annotations.Nullable2 Boolean consent) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= !ObjectUtils.areEqual(this.consent, consent);
        this.consent = consent;
    }

    @Annotations.EventCallbackAnnotation
    public final long getSessionId() {
        measurement.getThreadGuard().checkOnThread();
        return deepLinkSessionId;
    }

    @Annotations.EventCallbackAnnotation
    public final boolean isMeasurementEnabled() {
        measurement.getThreadGuard().checkOnThread();
        return measurementEnabled;
    }

    @Annotations.EventCallbackAnnotation
    public final void setAppInstanceId(@Annotations.Nullable2 String appInstanceId) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= !ObjectUtils.areEqual(this.appInstanceId, appInstanceId);
        this.appInstanceId = appInstanceId;
    }

    @Annotations.EventCallbackAnnotation
    public final void setParams(@Annotations.Nullable2 List<String> params) {
        measurement.getThreadGuard().checkOnThread();
        // Nothing is written when areEqual reports the lists equal, so the stored list instance is
        // kept.
        if (!ObjectUtils.areEqual(this.params, params)) {
            this.dirty = true;
            // Stores a new ArrayList copy, so later changes to the caller's list do not reach the
            // record. Null stays null.
            this.params = (params == null ? null : new ArrayList<String>(params));
        }
    }

    @Annotations.EventCallbackAnnotation
    public final void setReferrer(@Annotations.Nullable2 String referrer) {
        measurement.getThreadGuard().checkOnThread();
        dirty |= !ObjectUtils.areEqual(this.referrer, referrer);
        this.referrer = referrer;
    }

    @Annotations.EventCallbackAnnotation
    public final boolean isDailyActive() {
        measurement.getThreadGuard().checkOnThread();
        return dailyActive;
    }

    @Annotations.EventCallbackAnnotation
    public final boolean isDirty() {
        measurement.getThreadGuard().checkOnThread();
        return dirty;
    }

    @Annotations.EventCallbackAnnotation
    public final long getLastUpdate() {
        measurement.getThreadGuard().checkOnThread();
        return postTimestamp;
    }

    @Annotations.EventCallbackAnnotation
    public final long getLastActiveTime() {
        measurement.getThreadGuard().checkOnThread();
        return lastTimestamp;
    }

    @Annotations.EventCallbackAnnotation
    public final long getSessionLength() {
        measurement.getThreadGuard().checkOnThread();
        return totalInstances;
    }

    @Annotations.EventCallbackAnnotation
    public final long getEngagementTime() {
        measurement.getThreadGuard().checkOnThread();
        return activeTimeMillis;
    }

    @Annotations.EventCallbackAnnotation
    public final long getFirstOpen() {
        measurement.getThreadGuard().checkOnThread();
        return idOffset;
    }

    @Annotations.EventCallbackAnnotation
    public final long getLastEngagement() {
        measurement.getThreadGuard().checkOnThread();
        return receivedCount;
    }

    @Annotations.EventCallbackAnnotation
    public final long getLastSessionTime() {
        measurement.getThreadGuard().checkOnThread();
        return tabAccessTime;
    }

    @Annotations.EventCallbackAnnotation
    public final long getSessionStart() {
        measurement.getThreadGuard().checkOnThread();
        return deepLinkAccessTime;
    }

    @Annotations.EventCallbackAnnotation
    public final long getInstallTime() {
        measurement.getThreadGuard().checkOnThread();
        return installTime;
    }

    @Annotations.EventCallbackAnnotation
    public final long getLastBundleTime() {
        measurement.getThreadGuard().checkOnThread();
        return lastCount;
    }

    @Annotations.EventCallbackAnnotation
    public final long getLastTimestamp() {
        measurement.getThreadGuard().checkOnThread();
        return timestamp;
    }

    @Annotations.EventCallbackAnnotation
    public final long getBundleIndex() {
        measurement.getThreadGuard().checkOnThread();
        return count;
    }

    @Annotations.EventCallbackAnnotation
    public final long getFirstOpenTime() {
        measurement.getThreadGuard().checkOnThread();
        return lastOpenTime;
    }

    @Annotations.Nullable2
    @Annotations.EventCallbackAnnotation
    public final Boolean getConsent() {
        measurement.getThreadGuard().checkOnThread();
        return consent;
    }

    @Annotations.Nullable2
    @Annotations.EventCallbackAnnotation
    public final String getAdsConsent() {
        measurement.getThreadGuard().checkOnThread();
        return adsConsent;
    }

    @Annotations.Nullable2
    @Annotations.EventCallbackAnnotation
    public final String consumeDeepLink() {
        measurement.getThreadGuard().checkOnThread();
        // The link is read before it is cleared. Clearing through the setter marks the record
        // dirty only when a link was pending. For example, a pending "x" returns "x", leaves the
        // field null and sets dirty, while a pending null returns null with dirty unchanged.
        String pendingDeepLink = this.pendingDeepLink;
        setPendingDeepLink(null);
        return pendingDeepLink;
    }

    @Annotations.EventCallbackAnnotation
    public final String getAppId() {
        measurement.getThreadGuard().checkOnThread();
        return appId;
    }

    @Annotations.Nullable2
    @Annotations.EventCallbackAnnotation
    public final String getAppName() {
        measurement.getThreadGuard().checkOnThread();
        return appName;
    }

    @Annotations.Nullable2
    @Annotations.EventCallbackAnnotation
    public final String getAppKey() {
        measurement.getThreadGuard().checkOnThread();
        return appKey;
    }

    @Annotations.Nullable2
    @Annotations.EventCallbackAnnotation
    public final String getUserId() {
        measurement.getThreadGuard().checkOnThread();
        return userId;
    }

    @Annotations.Nullable2
    @Annotations.EventCallbackAnnotation
    public final String getAppInstanceToken() {
        measurement.getThreadGuard().checkOnThread();
        return appInstanceToken;
    }

    @Annotations.Nullable2
    @Annotations.EventCallbackAnnotation
    public final String getGmpAppId() {
        this.measurement.getThreadGuard().checkOnThread();
        return this.gmpAppId;
    }

    @Annotations.Nullable2
    @Annotations.EventCallbackAnnotation
    public final String getPendingDeepLink() {
        this.measurement.getThreadGuard().checkOnThread();
        return this.pendingDeepLink;
    }

    @Annotations.EventCallbackAnnotation
    public final long getCreationTime() {
        this.measurement.getThreadGuard().checkOnThread();
        return this.creationTime;
    }

    // The app facts under the names the upload controller reads them by. Each reads the field that
    // the controller's app-record update writes from the same AppMetadata field.

    @Annotations.Nullable2
    public String storeName;
    public long androidId;
    public boolean restrictedAccount;

    /** The app version: written from the metadata's version name. */
    public final String getAppVersion() {
        // Delegates to getAppInstanceToken, so this value is stored in appInstanceToken and
        // written through setAppInstanceToken.
        return getAppInstanceToken();
    }

    /** The app version code: written from the metadata's max age. */
    public final long getVersionCode() {
        // Reads lastTimestamp through getLastActiveTime. setLastActiveTime is its writer.
        return getLastActiveTime();
    }

    /** The installer: kept as the app key. */
    public final String getInstallSource() {
        return getAppKey();
    }

    /**
     * Writes appKey through setAppKey, so getInstallSource and getAppKey see the same value, and
     * dirty is set when it changes.
     */
    public final void setSource(@Annotations.Nullable2 String source) {
        setAppKey(source);
    }

    /**
     * Reads lastCount, which setLastBundleTime writes.
     */
    public final long getGmpVersion() {
        return getLastBundleTime();
    }

    /**
     * Reads idOffset, which setFirstOpen writes.
     */
    public final long getDevCertHash() {
        return getFirstOpen();
    }

    /**
     * Reads userId, which setUserId writes.
     */
    public final String getInstanceId() {
        return getUserId();
    }

    /**
     * Reads measurementEnabled, which setMeasurementEnabled writes.
     */
    public final boolean isPersonalizationEnabled() {
        return isMeasurementEnabled();
    }

    /**
     * Reads consent, which setConsent writes. It may be null as well as true or false.
     */
    public final Boolean getCollectionEnabled() {
        return getConsent();
    }

    /**
     * Reads installTime, which setInstallTime writes.
     */
    public final long getModuleVersion() {
        return getInstallTime();
    }

    /**
     * Returns the same list instance as getParams, with no copy.
     */
    public final List<String> getAllowedEvents() {
        return getParams();
    }

    public final long getAndroidId() {
        measurement.getThreadGuard().checkOnThread();
        return androidId;
    }

    public final boolean hasRestrictedAccount() {
        measurement.getThreadGuard().checkOnThread();
        return restrictedAccount;
    }

    public final String getStoreName() {
        measurement.getThreadGuard().checkOnThread();
        return storeName;
    }

    public final void setStoreName(@Annotations.Nullable2 String storeName) {
        measurement.getThreadGuard().checkOnThread();
        // Uses the same change-detection rule as the other nullable string setters, with no
        // empty-to-null normalisation.
        dirty |= !ObjectUtils.areEqual(this.storeName, storeName);
        this.storeName = storeName;
    }
}
