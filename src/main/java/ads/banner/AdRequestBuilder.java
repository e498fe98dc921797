/*
 * Collects ad request settings through setters and add methods, then exposes them through static
 * accessors that AdRequestInfo reads when it is built. The constructor sets the scalar sentinels:
 * -1 for gender and child-directed, and 60000 for timeout. The field initializer gives
 * under-age-of-consent -1, and every collection and bundle starts empty. Collections and bundles
 * are handed out by reference, so changes made after an AdRequestInfo is built can still show
 * through it.
 */
package ads.banner;

import Annotations.Nullable2;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.i60;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import ads.mediation.adapter.LegacyAdMarker;
import app.service.util.Preconditions;

public final class AdRequestBuilder {

    /**
     * Keyed by class name from putNetworkExtras; also holds one nested bundle under the custom
     * event adapter key, filled by putCustomEventExtras.
     */
    public final Bundle networkExtras;

    public int gender;

    public final HashSet keywords;

    /**
     * Keyed by the adapter's runtime class, so adding a second adapter of the same class replaces
     * the first.
     */
    public final HashMap mediationAdapters;

    public String contentUrl;

    public Date birthday;

    public final HashSet testDevices;

    public boolean forceTestAds;

    public final HashSet excludedCategories;

    public final List neighboringContentUrls;

    public String mediationTag;

    /**
     * -1 marks never set; setChildDirected stores 1 or 0.
     */
    public int childDirected = 0 - 1;

    /**
     * -1 means the tag was never set. setUnderAgeOfConsent only ever stores 1 or 0.
     */
    public int underAgeOfConsent = -1;

    /**
     * Defaults to 60000 in the constructor; setTimeout accepts any int without checks.
     */
    public int timeout;
    public String contentTag;
    public String publisherId;
    public String requestAgent;

    public final Bundle customTargeting;

    @Deprecated
    public final void setGender(int g){
        this.gender = g;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Deprecated
    public final void setForceTestAds(boolean b){
        this.forceTestAds = b;
    }

    public final void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public final void setRequestAgent(String requestAgent) {
        this.requestAgent = requestAgent;
    }

    public final void setContentTag(String contentTag) {
        this.contentTag = contentTag;
    }

    @Deprecated
    public final void setChildDirected(boolean b) {
        // true becomes 1 and false becomes 0, leaving -1 free to mean the setter was never called.
        byte b2 = b ? (byte)1 : 0;
        this.childDirected=b2;
    }

    @Deprecated
    public final void setUnderAgeOfConsent(boolean b) {
        this.underAgeOfConsent = b ? 1 : 0;
    }

    public final void setMediationTag(String mediationTag) {
        this.mediationTag = mediationTag;
    }

    @Deprecated
    public final void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public final void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public final void setNeighboringContentUrls(List<String> urls) {
        // Clearing first makes each call replace the earlier list rather than append to it; a null
        // list throws NullPointerException in the loop, after the clear has already emptied the
        // stored list.
        neighboringContentUrls.clear();
        for (String url : urls) {
            // TextUtils.isEmpty is true for null and for "", so for ["a", "", null, "b"] the
            // stored list becomes ["a", "b"] and i60.OooO0oO is called twice.
            if (TextUtils.isEmpty(url)) {
                i60.OooO0oO("neighboring content URL should not be null or empty");
            } else {
                neighboringContentUrls.add(url);
            }
        }
    }

    public final void addExcludedCategory(String category) {
        excludedCategories.add(category);
    }

    public final void addCustomTargeting(String key, String value) {
        customTargeting.putString(key, value);
    }

    // Custom event extras are kept per adapter class inside one shared bundle.
    public final void putCustomEventExtras(Class adapter, Bundle extras) {
        // The nested bundle is created on the first call only, so later calls for other adapter
        // classes add to the same bundle.
        if (networkExtras.getBundle("com.google.android.gms.ads.mediation.customevent.CustomEventAdapter") == null) {
            networkExtras.putBundle("com.google.android.gms.ads.mediation.customevent.CustomEventAdapter", new Bundle());
        }
        Bundle bundle = networkExtras.getBundle("com.google.android.gms.ads.mediation.customevent.CustomEventAdapter");
        Preconditions.checkNotNull(bundle);
        // A second call with the same adapter class replaces that class's extras.
        bundle.putBundle(adapter.getName(), extras);
    }

    public final void addKeyword(String keyword) {
        keywords.add(keyword);
    }

    @Deprecated
    public final void addMediationAdapter(LegacyAdMarker adapter) {
        mediationAdapters.put(adapter.getClass(), adapter);
    }

    public final void putNetworkExtras(Class networkExtrasClass, @Nullable2 Bundle networkExtras) {
        // The key is the class's getName, the same key AdRequestInfo.getNetworkExtras looks up; a
        // null bundle is stored as a null entry.
        this.networkExtras.putBundle(networkExtrasClass.getName(), networkExtras);
    }

    public final void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    // Removes the device id that is passed in.
    public final void removeTestDevice(String deviceId) {
        // Removing an id that was never added leaves the set unchanged.
        testDevices.remove(deviceId);
    }

    /**
     * These static accessors return the live fields, not copies, and AdRequestInfo's constructor
     * calls each of them once.
     */
    public static int getGender(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.gender;
    }

    public static int getTimeout(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.timeout;
    }

    public static boolean isForceTestAds(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.forceTestAds;
    }

    public static int getChildDirected(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.childDirected;
    }

    public static int getUnderAgeOfConsent(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.underAgeOfConsent;
    }

    public static Bundle getCustomTargeting(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.customTargeting;
    }

    public static String getMediationTag(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.mediationTag;
    }

    public static Bundle getNetworkExtras(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.networkExtras;
    }

    public static String getContentUrl(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.contentUrl;
    }

    public static String getContentTag(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.contentTag;
    }

    public static Date getBirthday(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.birthday;
    }

    public static String getPublisherId(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.publisherId;
    }

    public static String getRequestAgent(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.requestAgent;
    }

    public static HashMap getMediationAdapters(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.mediationAdapters;
    }

    public static HashSet getKeywords(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.keywords;
    }

    public static HashSet getExcludedCategories(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.excludedCategories;
    }

    public static HashSet getTestDevices(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.testDevices;
    }

    public static List getNeighboringContentUrls(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.neighboringContentUrls;
    }

    /**
     * Sets the sentinel defaults; underAgeOfConsent gets its -1 from the field initializer, and
     * childDirected is assigned -1 both there and here.
     */
    public AdRequestBuilder() {
        this.gender = -1;
        this.keywords = new HashSet();
        this.networkExtras = new Bundle();
        this.mediationAdapters = new HashMap();
        this.testDevices = new HashSet();
        this.customTargeting = new Bundle();
        this.excludedCategories = new HashSet();
        this.neighboringContentUrls = new ArrayList();
        this.childDirected = -1;
        this.timeout = 60000;
    }
}
