/*
 * Holds one upload bundle's values in package-visible fields that EventBundleBuilder, in the same
 * package, writes directly, while other callers read them through the getters here. Each string
 * starts as "", each number as zero, the one boolean as false and each list as
 * GeneratedMessage.emptyList(); adIdEnabled and retryCount are boxed so that null can stand for
 * unset. Instances come from newBuilder, which asks the shared default instance for a builder, and
 * dispatch hands that default instance and both constructors to answer. Before the builder edits a
 * list in place it passes it through mutable and stores what comes back.
 */
package app.flags;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * One bundle of events of an upload batch: the app's and device's fields, its events and user
 * properties, the times they span. The fields are those its builder's callers set and read.
 */
public final class EventBundle extends GeneratedMessage implements MessageLiteOrBuilder {
    /**
     * Shared by getDefaultInstance, newBuilder and dispatch; it is built with the starting values
     * below and passed through registered when the class initializes.
     */
    private static final EventBundle DEFAULT_INSTANCE = registered(new EventBundle());

    /**
     * Package-private rather than private so EventBundleBuilder can assign every field below
     * without setters on this class.
     */
    int typeCode = 0;
    String platform = "";
    String appId = "";
    String origin = "";
    String source = "";
    String versionName = "";
    String signature = "";
    int maxAge = 0;
    long createdAt = 0L;
    String locale = "";
    String consentState = "";
    String label = "";
    long updatedAt = 0L;
    long deadline = 0L;
    String adsDeviceId = "";
    /**
     * Boxed so null means never set; getAdIdEnabled returns that null as it is, unlike
     * getRetryCount, which turns null into 0.
     */
    Boolean adIdEnabled = null;
    String model = "";
    String osVersion = "";
    int countryId = 0;
    long gmtOffset = 0L;
    String deviceId = "";
    String appName = "";
    String userId = "";
    long gmpVersion = 0L;
    long uploadTimestamp = 0L;
    boolean uploadingFromService = false;
    String payload = "";
    String compressionData = "";
    long payloadHash = 0L;
    /**
     * Null until setRetryCount runs; hasRetryCount is the only way to tell an unset count from a
     * stored 0.
     */
    Integer retryCount = null;
    long startTime = 0L;
    long endTime = 0L;
    long minTimestamp = 0L;
    long maxTimestamp = 0L;
    int bundleIndex = 0;
    String appInstanceId = "";
    long measurementVersion = 0L;
    String eventName = "";
    String flagValues = "";
    /**
     * The nine list fields all start from GeneratedMessage.emptyList(); whether a list accepts
     * edits is checked through isModifiable in mutable before each in-place change.
     */
    ProtoList events = GeneratedMessage.emptyList();
    ProtoList userProperties = GeneratedMessage.emptyList();
    ProtoList experimentIds = GeneratedMessage.emptyList();
    ProtoList params = GeneratedMessage.emptyList();
    ProtoList eventRules = GeneratedMessage.emptyList();
    ProtoList values = GeneratedMessage.emptyList();
    ProtoList eventIds = GeneratedMessage.emptyList();
    ProtoList sessionInfo = GeneratedMessage.emptyList();
    ProtoList versions = GeneratedMessage.emptyList();

    public static EventBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventBundleBuilder newBuilder() {
        // The cast relies on createBuilder giving back an EventBundleBuilder; dispatch is where
        // EventBundleBuilder::new is handed over.
        return (EventBundleBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // arg0 and arg1 are not passed on, so the result depends only on method and the fixed
        // default instance and constructors.
        return answer(method, DEFAULT_INSTANCE, EventBundle::new, EventBundleBuilder::new);
    }

    public final int getTypeCode() {
        return typeCode;
    }

    public final String getPlatform() {
        return platform;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getOrigin() {
        return origin;
    }

    public final String getSource() {
        return source;
    }

    public final String getVersionName() {
        return versionName;
    }

    public final String getSignature() {
        return signature;
    }

    public final int getMaxAge() {
        return maxAge;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final String getLocale() {
        return locale;
    }

    public final String getConsentState() {
        return consentState;
    }

    public final String getLabel() {
        return label;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }

    public final long getDeadline() {
        return deadline;
    }

    public final String getAdsDeviceId() {
        return adsDeviceId;
    }

    /**
     * Can return null when the field was never set or was cleared, so a caller unboxing it to
     * boolean must check first.
     */
    public final Boolean getAdIdEnabled() {
        return adIdEnabled;
    }

    public final String getModel() {
        return model;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final int getCountryId() {
        return countryId;
    }

    public final long getGmtOffset() {
        return gmtOffset;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getUserId() {
        return userId;
    }

    public final long getGmpVersion() {
        return gmpVersion;
    }

    public final long getUploadTimestamp() {
        return uploadTimestamp;
    }

    public final boolean isUploadingFromService() {
        return uploadingFromService;
    }

    public final String getPayload() {
        return payload;
    }

    public final String getCompressionData() {
        return compressionData;
    }

    public final long getPayloadHash() {
        return payloadHash;
    }

    /**
     * Example: after setRetryCount(0) this is true and getRetryCount gives 0; after
     * clearRetryCount this is false and getRetryCount still gives 0.
     */
    public final boolean hasRetryCount() {
        return retryCount != null;
    }

    public final int getRetryCount() {
        // Null reads as 0 so callers get a plain int without checking hasRetryCount.
        return retryCount == null ? 0 : retryCount;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final long getMinTimestamp() {
        return minTimestamp;
    }

    public final long getMaxTimestamp() {
        return maxTimestamp;
    }

    public final int getBundleIndex() {
        return bundleIndex;
    }

    public final String getAppInstanceId() {
        return appInstanceId;
    }

    public final long getMeasurementVersion() {
        return measurementVersion;
    }

    public final String getEventName() {
        return eventName;
    }

    public final String getFlagValues() {
        return flagValues;
    }

    /**
     * Returns the field itself rather than a copy, so the caller gets the list object the instance
     * holds at the time of the call.
     */
    public final List getEventsList() {
        return events;
    }

    public final List getUserPropertiesList() {
        return userProperties;
    }

    public final List getExperimentIdsList() {
        return experimentIds;
    }

    public final List getParamsList() {
        return params;
    }

    public final List getEventRulesList() {
        return eventRules;
    }

    public final List getValuesList() {
        return values;
    }

    public final List getEventIdsList() {
        return eventIds;
    }

    public final List getSessionInfoList() {
        return sessionInfo;
    }

    public final List getVersionsList() {
        return versions;
    }

    public final int getEventsCount() {
        return events.size();
    }

    /**
     * Casts the stored element to proto.EventWrapper; index must lie from 0 to getEventsCount()
     * minus one.
     */
    public final proto.EventWrapper getEvent(int index) {
        return (proto.EventWrapper) events.get(index);
    }

    public final int getUserPropertiesCount() {
        return userProperties.size();
    }

    /**
     * Same pattern for user properties, with the element cast to flags.UserProperty.
     */
    public final flags.UserProperty getUserProperty(int index) {
        return (flags.UserProperty) userProperties.get(index);
    }

    /**
     * Returns the same versions list as getVersionsList.
     */
    public final List getVersionList() {
        return versions;
    }

    /**
     * Returns the list unchanged when it reports itself modifiable, otherwise a mutableCopy of it;
     * the builder stores the result back in the field so a second edit reuses that list rather
     * than copying again.
     */
    final ProtoList mutable(ProtoList list) {
        return list.isModifiable() ? list : GeneratedMessage.mutableCopy(list);
    }
}
