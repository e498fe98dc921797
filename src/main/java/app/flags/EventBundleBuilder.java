/*
 * Edits an EventBundle that AbstractBuilder holds as instance, seeded from EventBundle's default
 * instance. Every method that changes the bundle calls copyOnWrite first and only then writes a
 * field, and each such method returns this so calls chain; the getters read the same instance
 * without that call. Scalar setters overwrite one field and clearers put back its starting value,
 * while list edits either run the existing list through EventBundle.mutable and edit it, or build
 * a new list and swap it in. The group clearers at the end only chain single-field clearers, so
 * they keep the same order of steps.
 */
package app.flags;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import flags.UserProperty;
import proto.EventWrapper;
import proto.RawEvent;
import proto.UserPropertyBuilder;

/** Builds EventBundle messages: a setter and a clearer per field, list edits for its events and user properties. */
public final class EventBundleBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    /**
     * Seeds the builder with the shared default instance, so a fresh builder reads "", 0, false,
     * null or an empty list for every field until a setter runs.
     */
    public EventBundleBuilder() {
        super(EventBundle.getDefaultInstance());
    }

    /**
     * Casts the inherited instance; every read and write below goes through this, so each sees
     * whatever instance copyOnWrite has left in place.
     */
    private EventBundle bundle() {
        return (EventBundle) instance;
    }

    public final EventBundleBuilder setTypeCode(int value) {
        // copyOnWrite runs before the write in every mutating method here; a new mutator must keep
        // that order rather than write first.
        copyOnWrite();
        bundle().typeCode = value;
        return this;
    }

    public final EventBundleBuilder clearTypeCode() {
        copyOnWrite();
        bundle().typeCode = 0;
        return this;
    }

    public final int getTypeCode() {
        return bundle().typeCode;
    }

    public final EventBundleBuilder setPlatform(String value) {
        copyOnWrite();
        // requireNonNull throws NullPointerException for null, so a string field never holds null;
        // pass "" or call the clearer to empty it.
        bundle().platform = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearPlatform() {
        copyOnWrite();
        // Clearing restores "", the value the field starts with, so a cleared field and a
        // never-set one look alike to getPlatform.
        bundle().platform = "";
        return this;
    }

    public final String getPlatform() {
        return bundle().platform;
    }

    public final EventBundleBuilder setAppId(String value) {
        copyOnWrite();
        bundle().appId = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearAppId() {
        copyOnWrite();
        bundle().appId = "";
        return this;
    }

    public final String getAppId() {
        return bundle().appId;
    }

    public final EventBundleBuilder setOrigin(String value) {
        copyOnWrite();
        bundle().origin = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearOrigin() {
        copyOnWrite();
        bundle().origin = "";
        return this;
    }

    public final String getOrigin() {
        return bundle().origin;
    }

    public final EventBundleBuilder setSource(String value) {
        copyOnWrite();
        bundle().source = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearSource() {
        copyOnWrite();
        bundle().source = "";
        return this;
    }

    public final String getSource() {
        return bundle().source;
    }

    public final EventBundleBuilder setVersionName(String value) {
        copyOnWrite();
        bundle().versionName = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearVersionName() {
        copyOnWrite();
        bundle().versionName = "";
        return this;
    }

    public final String getVersionName() {
        return bundle().versionName;
    }

    public final EventBundleBuilder setSignature(String value) {
        copyOnWrite();
        bundle().signature = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearSignature() {
        copyOnWrite();
        bundle().signature = "";
        return this;
    }

    public final String getSignature() {
        return bundle().signature;
    }

    public final EventBundleBuilder setMaxAge(int value) {
        copyOnWrite();
        // Any int is stored as given, zero and negatives included; nothing here checks a range.
        bundle().maxAge = value;
        return this;
    }

    public final EventBundleBuilder clearMaxAge() {
        copyOnWrite();
        bundle().maxAge = 0;
        return this;
    }

    public final int getMaxAge() {
        return bundle().maxAge;
    }

    public final EventBundleBuilder setCreatedAt(long value) {
        copyOnWrite();
        bundle().createdAt = value;
        return this;
    }

    public final EventBundleBuilder clearCreatedAt() {
        copyOnWrite();
        bundle().createdAt = 0L;
        return this;
    }

    public final long getCreatedAt() {
        return bundle().createdAt;
    }

    public final EventBundleBuilder setLocale(String value) {
        copyOnWrite();
        bundle().locale = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearLocale() {
        copyOnWrite();
        bundle().locale = "";
        return this;
    }

    public final String getLocale() {
        return bundle().locale;
    }

    public final EventBundleBuilder setConsentState(String value) {
        copyOnWrite();
        bundle().consentState = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearConsentState() {
        copyOnWrite();
        bundle().consentState = "";
        return this;
    }

    public final String getConsentState() {
        return bundle().consentState;
    }

    public final EventBundleBuilder setLabel(String value) {
        copyOnWrite();
        bundle().label = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearLabel() {
        copyOnWrite();
        bundle().label = "";
        return this;
    }

    public final String getLabel() {
        return bundle().label;
    }

    public final EventBundleBuilder setUpdatedAt(long value) {
        copyOnWrite();
        bundle().updatedAt = value;
        return this;
    }

    public final EventBundleBuilder clearUpdatedAt() {
        copyOnWrite();
        bundle().updatedAt = 0L;
        return this;
    }

    public final long getUpdatedAt() {
        return bundle().updatedAt;
    }

    public final EventBundleBuilder setDeadline(long value) {
        copyOnWrite();
        bundle().deadline = value;
        return this;
    }

    public final EventBundleBuilder clearDeadline() {
        copyOnWrite();
        bundle().deadline = 0L;
        return this;
    }

    public final long getDeadline() {
        return bundle().deadline;
    }

    public final EventBundleBuilder setAdsDeviceId(String value) {
        copyOnWrite();
        bundle().adsDeviceId = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearAdsDeviceId() {
        copyOnWrite();
        bundle().adsDeviceId = "";
        return this;
    }

    public final String getAdsDeviceId() {
        return bundle().adsDeviceId;
    }

    public final EventBundleBuilder setAdIdEnabled(Boolean value) {
        copyOnWrite();
        // Unlike the String setters this accepts null, which has the same effect as
        // clearAdIdEnabled.
        bundle().adIdEnabled = value;
        return this;
    }

    public final EventBundleBuilder clearAdIdEnabled() {
        copyOnWrite();
        bundle().adIdEnabled = null;
        return this;
    }

    public final Boolean getAdIdEnabled() {
        return bundle().adIdEnabled;
    }

    public final EventBundleBuilder setModel(String value) {
        copyOnWrite();
        bundle().model = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearModel() {
        copyOnWrite();
        bundle().model = "";
        return this;
    }

    public final String getModel() {
        return bundle().model;
    }

    public final EventBundleBuilder setOsVersion(String value) {
        copyOnWrite();
        bundle().osVersion = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearOsVersion() {
        copyOnWrite();
        bundle().osVersion = "";
        return this;
    }

    public final String getOsVersion() {
        return bundle().osVersion;
    }

    public final EventBundleBuilder setCountryId(int value) {
        copyOnWrite();
        bundle().countryId = value;
        return this;
    }

    public final EventBundleBuilder clearCountryId() {
        copyOnWrite();
        bundle().countryId = 0;
        return this;
    }

    public final int getCountryId() {
        return bundle().countryId;
    }

    public final EventBundleBuilder setGmtOffset(long value) {
        copyOnWrite();
        bundle().gmtOffset = value;
        return this;
    }

    public final EventBundleBuilder clearGmtOffset() {
        copyOnWrite();
        bundle().gmtOffset = 0L;
        return this;
    }

    public final long getGmtOffset() {
        return bundle().gmtOffset;
    }

    public final EventBundleBuilder setDeviceId(String value) {
        copyOnWrite();
        bundle().deviceId = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearDeviceId() {
        copyOnWrite();
        bundle().deviceId = "";
        return this;
    }

    public final String getDeviceId() {
        return bundle().deviceId;
    }

    public final EventBundleBuilder setAppName(String value) {
        copyOnWrite();
        bundle().appName = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearAppName() {
        copyOnWrite();
        bundle().appName = "";
        return this;
    }

    public final String getAppName() {
        return bundle().appName;
    }

    public final EventBundleBuilder setUserId(String value) {
        copyOnWrite();
        bundle().userId = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearUserId() {
        copyOnWrite();
        bundle().userId = "";
        return this;
    }

    public final String getUserId() {
        return bundle().userId;
    }

    public final EventBundleBuilder setGmpVersion(long value) {
        copyOnWrite();
        bundle().gmpVersion = value;
        return this;
    }

    public final EventBundleBuilder clearGmpVersion() {
        copyOnWrite();
        bundle().gmpVersion = 0L;
        return this;
    }

    public final long getGmpVersion() {
        return bundle().gmpVersion;
    }

    public final EventBundleBuilder setUploadTimestamp(long value) {
        copyOnWrite();
        bundle().uploadTimestamp = value;
        return this;
    }

    public final EventBundleBuilder clearUploadTimestamp() {
        copyOnWrite();
        bundle().uploadTimestamp = 0L;
        return this;
    }

    public final long getUploadTimestamp() {
        return bundle().uploadTimestamp;
    }

    public final EventBundleBuilder setUploadingFromService(boolean value) {
        copyOnWrite();
        bundle().uploadingFromService = value;
        return this;
    }

    public final EventBundleBuilder clearUploadingFromService() {
        copyOnWrite();
        bundle().uploadingFromService = false;
        return this;
    }

    public final boolean isUploadingFromService() {
        return bundle().uploadingFromService;
    }

    public final EventBundleBuilder setPayload(String value) {
        copyOnWrite();
        bundle().payload = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearPayload() {
        copyOnWrite();
        bundle().payload = "";
        return this;
    }

    public final String getPayload() {
        return bundle().payload;
    }

    public final EventBundleBuilder setCompressionData(String value) {
        copyOnWrite();
        bundle().compressionData = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearCompressionData() {
        copyOnWrite();
        bundle().compressionData = "";
        return this;
    }

    public final String getCompressionData() {
        return bundle().compressionData;
    }

    public final EventBundleBuilder setPayloadHash(long value) {
        copyOnWrite();
        bundle().payloadHash = value;
        return this;
    }

    public final EventBundleBuilder clearPayloadHash() {
        copyOnWrite();
        bundle().payloadHash = 0L;
        return this;
    }

    public final long getPayloadHash() {
        return bundle().payloadHash;
    }

    public final EventBundleBuilder setRetryCount(int value) {
        copyOnWrite();
        // Autoboxes the int, so even 0 counts as set for hasRetryCount.
        bundle().retryCount = value;
        return this;
    }

    public final EventBundleBuilder clearRetryCount() {
        copyOnWrite();
        // Null rather than 0, so hasRetryCount turns false again.
        bundle().retryCount = null;
        return this;
    }

    public final int getRetryCount() {
        // Goes through the bundle's getter so an unset count reads as 0 here too.
        return bundle().getRetryCount();
    }

    public final EventBundleBuilder setStartTime(long value) {
        copyOnWrite();
        bundle().startTime = value;
        return this;
    }

    public final EventBundleBuilder clearStartTime() {
        copyOnWrite();
        bundle().startTime = 0L;
        return this;
    }

    public final long getStartTime() {
        return bundle().startTime;
    }

    public final EventBundleBuilder setEndTime(long value) {
        copyOnWrite();
        bundle().endTime = value;
        return this;
    }

    public final EventBundleBuilder clearEndTime() {
        copyOnWrite();
        bundle().endTime = 0L;
        return this;
    }

    public final long getEndTime() {
        return bundle().endTime;
    }

    public final EventBundleBuilder setMinTimestamp(long value) {
        copyOnWrite();
        bundle().minTimestamp = value;
        return this;
    }

    public final EventBundleBuilder clearMinTimestamp() {
        copyOnWrite();
        bundle().minTimestamp = 0L;
        return this;
    }

    public final long getMinTimestamp() {
        return bundle().minTimestamp;
    }

    public final EventBundleBuilder setMaxTimestamp(long value) {
        copyOnWrite();
        bundle().maxTimestamp = value;
        return this;
    }

    public final EventBundleBuilder clearMaxTimestamp() {
        copyOnWrite();
        bundle().maxTimestamp = 0L;
        return this;
    }

    public final long getMaxTimestamp() {
        return bundle().maxTimestamp;
    }

    public final EventBundleBuilder setBundleIndex(int value) {
        copyOnWrite();
        bundle().bundleIndex = value;
        return this;
    }

    public final EventBundleBuilder clearBundleIndex() {
        copyOnWrite();
        bundle().bundleIndex = 0;
        return this;
    }

    public final int getBundleIndex() {
        return bundle().bundleIndex;
    }

    public final EventBundleBuilder setAppInstanceId(String value) {
        copyOnWrite();
        bundle().appInstanceId = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearAppInstanceId() {
        copyOnWrite();
        bundle().appInstanceId = "";
        return this;
    }

    public final String getAppInstanceId() {
        return bundle().appInstanceId;
    }

    public final EventBundleBuilder setMeasurementVersion(long value) {
        copyOnWrite();
        bundle().measurementVersion = value;
        return this;
    }

    public final EventBundleBuilder clearMeasurementVersion() {
        copyOnWrite();
        bundle().measurementVersion = 0L;
        return this;
    }

    public final long getMeasurementVersion() {
        return bundle().measurementVersion;
    }

    public final EventBundleBuilder setEventName(String value) {
        copyOnWrite();
        bundle().eventName = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearEventName() {
        copyOnWrite();
        bundle().eventName = "";
        return this;
    }

    public final String getEventName() {
        return bundle().eventName;
    }

    public final EventBundleBuilder setFlagValues(String value) {
        copyOnWrite();
        bundle().flagValues = Objects.requireNonNull(value);
        return this;
    }

    public final EventBundleBuilder clearFlagValues() {
        copyOnWrite();
        bundle().flagValues = "";
        return this;
    }

    public final String getFlagValues() {
        return bundle().flagValues;
    }

    /**
     * Hands back the bundle's current list object; the in-place edits below reassign the field, so
     * call this again after editing rather than keeping an earlier result.
     */
    public final List getEventsList() {
        return bundle().events;
    }

    public final EventBundleBuilder clearEvents() {
        copyOnWrite();
        // Swaps in an empty list instead of clearing the old one, so the old list object is left
        // as it was.
        bundle().events = GeneratedMessage.emptyList();
        return this;
    }

    public final List getUserPropertiesList() {
        return bundle().userProperties;
    }

    public final EventBundleBuilder clearUserProperties() {
        copyOnWrite();
        bundle().userProperties = GeneratedMessage.emptyList();
        return this;
    }

    public final List getExperimentIdsList() {
        return bundle().experimentIds;
    }

    public final EventBundleBuilder clearExperimentIds() {
        copyOnWrite();
        bundle().experimentIds = GeneratedMessage.emptyList();
        return this;
    }

    public final List getParamsList() {
        return bundle().params;
    }

    public final EventBundleBuilder clearParams() {
        copyOnWrite();
        bundle().params = GeneratedMessage.emptyList();
        return this;
    }

    public final List getEventRulesList() {
        return bundle().eventRules;
    }

    public final EventBundleBuilder clearEventRules() {
        copyOnWrite();
        bundle().eventRules = GeneratedMessage.emptyList();
        return this;
    }

    public final List getValuesList() {
        return bundle().values;
    }

    public final EventBundleBuilder clearValues() {
        copyOnWrite();
        bundle().values = GeneratedMessage.emptyList();
        return this;
    }

    public final List getEventIdsList() {
        return bundle().eventIds;
    }

    public final EventBundleBuilder clearEventIds() {
        copyOnWrite();
        bundle().eventIds = GeneratedMessage.emptyList();
        return this;
    }

    public final List getSessionInfoList() {
        return bundle().sessionInfo;
    }

    public final EventBundleBuilder clearSessionInfo() {
        copyOnWrite();
        bundle().sessionInfo = GeneratedMessage.emptyList();
        return this;
    }

    public final List getVersionsList() {
        return bundle().versions;
    }

    public final EventBundleBuilder clearVersions() {
        copyOnWrite();
        bundle().versions = GeneratedMessage.emptyList();
        return this;
    }

    public final EventBundleBuilder setExperimentIds(List<Integer> ids) {
        copyOnWrite();
        // Starts from a mutable copy of the empty list and adds every id, so this replaces the old
        // ids instead of appending; an empty argument leaves no ids.
        ProtoList list = GeneratedMessage.mutableCopy(GeneratedMessage.emptyList());
        list.addAll(ids);
        // The new list replaces the field, so a list returned earlier by getExperimentIdsList is
        // not changed by this call.
        bundle().experimentIds = list;
        return this;
    }

    public final EventBundleBuilder setSessionInfo(List info) {
        copyOnWrite();
        // Same replace-not-append rule as setExperimentIds, for session info.
        ProtoList list = GeneratedMessage.mutableCopy(GeneratedMessage.emptyList());
        list.addAll(info);
        bundle().sessionInfo = list;
        return this;
    }

    // Events.

    public final int getEventsCount() {
        // Delegates to the bundle so builder and message count the same list.
        return bundle().getEventsCount();
    }

    public final EventWrapper getEvent(int index) {
        return bundle().getEvent(index);
    }

    public final EventBundleBuilder setEvent(int index, RawEvent event) {
        copyOnWrite();
        // mutable comes first because the field may hold a list that reports itself unmodifiable;
        // the stored result is then edited in place.
        bundle().events = bundle().mutable(bundle().events);
        // Stores the built form of event, not the RawEvent itself; getEvent later reads elements
        // back as EventWrapper.
        bundle().events.set(index, event.build());
        return this;
    }

    public final EventBundleBuilder addRawEvent(RawEvent event) {
        copyOnWrite();
        bundle().events = bundle().mutable(bundle().events);
        // Appends at the end, so the new event takes index getEventsCount() minus one.
        bundle().events.add(event.build());
        return this;
    }

    public final EventBundleBuilder addAllEvents(List<EventWrapper> events) {
        copyOnWrite();
        bundle().events = bundle().mutable(bundle().events);
        // Adds the given elements as they are, with no build step, after the ones already present.
        bundle().events.addAll(events);
        return this;
    }

    public final EventBundleBuilder removeEvent(int index) {
        copyOnWrite();
        bundle().events = bundle().mutable(bundle().events);
        // With an int argument this removes by position; later events shift down by one.
        bundle().events.remove(index);
        return this;
    }

    /** Drops the events whose names the set holds. */
    public final EventBundleBuilder removeEvents(Set names) {
        copyOnWrite();
        // Builds a new list of survivors and swaps it in rather than removing from the field while
        // iterating over it. Example: events named a, b, a with names {a} leave only b; an empty
        // set keeps every event in its order.
        ProtoList kept = GeneratedMessage.mutableCopy(GeneratedMessage.emptyList());
        for (Object event : bundle().events) {
            // Matches by getName, so names must hold values of the type getName returns for
            // contains to find them.
            if (!names.contains(((EventWrapper) event).getName())) {
                kept.add(event);
            }
        }
        bundle().events = kept;
        return this;
    }

    /** Orders the events by time, oldest first; events of one time keep their order. */
    public final EventBundleBuilder sortEvents() {
        copyOnWrite();
        // Sorts a copy in a plain ArrayList so the field's list is never reordered in place, then
        // copies the result into a new mutable list.
        List<Object> sorted = new ArrayList<>(bundle().events);
        // Long.compare avoids the overflow that subtracting timestamps could hit, and List.sort is
        // stable, so timestamps 30, 10, 30, 20 come out 10, 20, 30, 30 with the two 30s in their
        // first order.
        sorted.sort((a, b) -> Long.compare(((EventWrapper) a).getTimestamp(), ((EventWrapper) b).getTimestamp()));
        ProtoList list = GeneratedMessage.mutableCopy(GeneratedMessage.emptyList());
        list.addAll(sorted);
        bundle().events = list;
        return this;
    }

    // Parameters of the bundle.

    public final EventBundleBuilder removeParam(int index) {
        copyOnWrite();
        // Same mutable step as the event edits, then removal by position with later params
        // shifting down by one.
        bundle().params = bundle().mutable(bundle().params);
        bundle().params.remove(index);
        return this;
    }

    // User properties.

    public final int getUserPropertiesCount() {
        // Delegates to the bundle so builder and message count the same list.
        return bundle().getUserPropertiesCount();
    }

    public final UserProperty getUserProperty(int index) {
        return bundle().getUserProperty(index);
    }

    public final EventBundleBuilder setUserProperty(int index, UserProperty property) {
        copyOnWrite();
        bundle().userProperties = bundle().mutable(bundle().userProperties);
        // Unlike setEvent this stores the property as given, with a null check and no build step.
        bundle().userProperties.set(index, Objects.requireNonNull(property));
        return this;
    }

    public final EventBundleBuilder addUserProperty(UserProperty property) {
        copyOnWrite();
        bundle().userProperties = bundle().mutable(bundle().userProperties);
        // requireNonNull runs before add, so a null property throws and leaves the list's contents
        // unchanged, though copyOnWrite and the mutable step have already run.
        bundle().userProperties.add(Objects.requireNonNull(property));
        return this;
    }

    public final EventBundleBuilder addUserProperty(UserPropertyBuilder property) {
        // Builds first and delegates to the other overload, so the null check and list steps are
        // written once.
        return addUserProperty((UserProperty) property.build());
    }

    public final EventBundleBuilder removeUserProperty(int index) {
        copyOnWrite();
        bundle().userProperties = bundle().mutable(bundle().userProperties);
        // Removes by position; later properties shift down by one.
        bundle().userProperties.remove(index);
        return this;
    }

    // The groups of fields the upload clears together.

    /** The time fields of the bundle: its first and last event times. */
    public final EventBundleBuilder clearTimestamps() {
        // Clears only minTimestamp and maxTimestamp; startTime and endTime keep their values.
        clearMinTimestamp();
        return clearMaxTimestamp();
    }

    /** The flag values the event rules attach. */
    public final EventBundleBuilder clearFlags() {
        // Clears just flagValues; eventRules and values stay as they are.
        return clearFlagValues();
    }

    /** The advertising id and whether ad-id tracking is on. */
    public final EventBundleBuilder clearAdId() {
        // Each clearer runs copyOnWrite on its own; the result is adsDeviceId "" and adIdEnabled
        // null.
        clearAdsDeviceId();
        return clearAdIdEnabled();
    }

    /** The device identifier. */
    public final EventBundleBuilder clearDeviceIdentifier() {
        // Only deviceId; adsDeviceId is cleared by clearAdId instead.
        return clearDeviceId();
    }

    /** The app instance id and the user id, which analytics storage consent guards. */
    public final EventBundleBuilder clearAnalyticsData() {
        // Clears appInstanceId and userId; appId, deviceId and the ad id fields are untouched.
        clearAppInstanceId();
        return clearUserId();
    }

}
