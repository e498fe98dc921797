/*
 * Holds the settings of one ad request as read from an AdRequestBuilder, plus an optional
 * SearchAdRequestImpl, and answers lookups on them. The constructor copies the scalars when it
 * runs. Keywords, test devices, excluded categories and mediation adapters are wrapped in
 * unmodifiable views that callers cannot change, but that still reflect later changes made through
 * the builder. The two bundles and the neighboring URL list are the builder's own objects, and
 * only getNeighboringContentUrls hands out a copy. Extras and adapters are looked up by class,
 * using the same keys the builder stored them under.
 */
package ads.banner;

import Annotations.Nullable2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.b60;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads.core.RequestConfiguration;
import ads.mediation.adapter.LegacyAdMarker;
import app.ads.search.SearchAdRequestImpl;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class AdRequestInfo {
    public final Date birthday;
    public final String contentUrl;
    /**
     * Same list object as in the builder; it is exposed only as a copy.
     */
    public final List neighboringContentUrls;
    public final int gender;
    public final Set keywords;
    public final Bundle networkExtras;
    public final Map mediationAdapters;
    public final String contentTag;
    public final String publisherId;
    public final String requestAgent;
    /**
     * Null when the constructor received no SearchAdRequestImpl; getContextInfo then returns null.
     */
    @NotOnlyInitialized
    @Nullable2
    public final SearchAdRequestImpl appContextInfo;
    /**
     * -1 when the builder's setter was never called, otherwise 1 or 0.
     */
    public final int childDirected;
    public final int underAgeOfConsent;
    public final Set testDevices;
    public final Bundle customTargeting;
    public final Set excludedCategories;
    public final boolean forceTestAds;
    public final String mediationTag;
    public final int timeout;

    /**
     * Two-level lookup matching putCustomEventExtras: null when no custom event bundle exists or
     * it has no entry for this class name.
     */
    @Nullable2
    public final Bundle getCustomEventExtras(Class customEventAdapterClass) {
        Bundle bundle = networkExtras.getBundle("com.google.android.gms.ads.mediation.customevent.CustomEventAdapter");
        if (bundle != null) {
            return bundle.getBundle(customEventAdapterClass.getName());
        }
        return null;
    }

    @Nullable2
    public final Bundle getNetworkExtras(Class networkExtrasClass) {
        return networkExtras.getBundle(networkExtrasClass.getName());
    }

    /**
     * Only the exact runtime class used in addMediationAdapter matches, since the map is keyed by
     * getClass; a superclass or interface returns null.
     */
    @Deprecated
    @Nullable2
    public final LegacyAdMarker getMediationAdapter(Class mediationAdapterClass) {
        return (LegacyAdMarker) mediationAdapters.get(mediationAdapterClass);
    }

    public final List getNeighboringContentUrls() {
        // A fresh ArrayList per call, so callers cannot alter the stored list through it.
        return new ArrayList(this.neighboringContentUrls);
    }

    /**
     * True when the id from b60.OooOoo is in this request's test devices or in the global
     * RequestConfiguration test device ids; the configuration is fetched and
     * AdsInitHelper.ensureInitialized is called before the id is read.
     */
    public final boolean isTestDevice(Context context) {
        RequestConfiguration requestConfiguration = SettingsManager.getInstance().getRequestConfiguration();
        AdsInitHelper.ensureInitialized();
        String deviceId = b60.OooOoo(context);
        return testDevices.contains(deviceId) || requestConfiguration.getTestDeviceIds().contains(deviceId);
    }

    @Nullable2
    public final SearchAdRequestImpl getContextInfo() {
        return this.appContextInfo;
    }

    @Deprecated
    public final int getGender() {
        return gender;
    }

    public final int getTimeout() {
        return timeout;
    }

    public final int getChildDirected() {
        return childDirected;
    }

    public final Bundle getCustomTargeting() {
        return customTargeting;
    }

    public final Bundle getNetworkExtras() {
        return networkExtras;
    }

    @Nullable2
    public final String getMediationTag() {
        return mediationTag;
    }

    public final String getContentUrl() {
        return contentUrl;
    }

    public final String getContentTag() {
        return contentTag;
    }

    @Deprecated
    public final Date getBirthday() {
        return birthday;
    }

    public final String getPublisherId() {
        return publisherId;
    }

    public final String getRequestAgent() {
        return requestAgent;
    }

    public final Set getExcludedCategories() {
        return excludedCategories;
    }

    @Deprecated
    public final boolean isForceTestAds() {
        return forceTestAds;
    }

    public final Set getKeywords() {
        return keywords;
    }

    /**
     * Each builder value is read once here; the unmodifiable wrappers do not copy, so reusing the
     * builder for another request changes the sets seen through this object.
     */
    public AdRequestInfo(AdRequestBuilder builder, @Nullable2 SearchAdRequestImpl appContextInfo) {
        this.birthday = AdRequestBuilder.getBirthday(builder);
        this.contentUrl = AdRequestBuilder.getContentUrl(builder);
        this.neighboringContentUrls = AdRequestBuilder.getNeighboringContentUrls(builder);
        this.gender = AdRequestBuilder.getGender(builder);
        this.keywords = Collections.unmodifiableSet(AdRequestBuilder.getKeywords(builder));
        this.networkExtras = AdRequestBuilder.getNetworkExtras(builder);
        this.mediationAdapters = Collections.unmodifiableMap(AdRequestBuilder.getMediationAdapters(builder));
        this.contentTag = AdRequestBuilder.getContentTag(builder);
        this.publisherId = AdRequestBuilder.getPublisherId(builder);
        this.requestAgent = AdRequestBuilder.getRequestAgent(builder);
        this.appContextInfo = appContextInfo;
        this.childDirected = AdRequestBuilder.getChildDirected(builder);
        this.underAgeOfConsent = AdRequestBuilder.getUnderAgeOfConsent(builder);
        this.testDevices = Collections.unmodifiableSet(AdRequestBuilder.getTestDevices(builder));
        this.customTargeting = AdRequestBuilder.getCustomTargeting(builder);
        this.excludedCategories = Collections.unmodifiableSet(AdRequestBuilder.getExcludedCategories(builder));
        this.forceTestAds = AdRequestBuilder.isForceTestAds(builder);
        this.mediationTag = AdRequestBuilder.getMediationTag(builder);
        this.timeout = AdRequestBuilder.getTimeout(builder);
    }
}
