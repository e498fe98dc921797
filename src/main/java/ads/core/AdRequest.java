/*
 * Collects ad targeting settings through a fluent Builder that forwards each one to an
 * AdRequestBuilder. build then wraps that builder in an AdRequestInfo, which every AdRequest
 * getter reads from. Each new Builder registers TEST_DEVICE_ID as a test device. Network extras
 * for AdMobAdapter with _emulatorLiveAds set to true remove it again.
 */
package ads.core;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.i60;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import ads.banner.AdRequestBuilder;
import ads.banner.AdRequestInfo;

import ads.mediation.adapter.AdMarker;

import app.listener.Lifecycle;

import app.service.util.Preconditions;

public class AdRequest {

    /**
     * Values for setGender, which passes them on unchanged to the request builder.
     */
    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    public static final int ORIENTATION_ANY = 3;

    public static final int PLATFORM_WEB = 8;
    public static final int DEVICE_TYPE_TV = 9;
    public static final int PLATFORM_TABLET = 10;
    public static final int PLATFORM_WATCH = 11;

    /**
     * Three-state tag values, so an unset flag stays distinct from an explicit true or false.
     */
    public static final int TAG_UNSPECIFIED = 0;
    public static final int TAG_TRUE = 1;
    public static final int TAG_FALSE = 2;

    @NonNull
    public static final String TEST_DEVICE_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
    /**
     * Upper bound enforced by setContentUrl: a 512-character URL passes and a 513-character one
     * fails.
     */
    public static final int MAX_CONTENT_URL_LENGTH = 512;


    public static class Builder {

        /**
         * Accumulates every setting and is handed to AdRequestInfo when build runs.
         */
        public final AdRequestBuilder impl = new AdRequestBuilder();

        /**
         * Registers the default test device before any caller setting, so it stays in the list
         * unless addNetworkExtrasBundle removes it.
         */
        public Builder() {
            impl.addTestDevice(AdRequest.TEST_DEVICE_ID);
        }

        @NonNull
        public Builder addTestDevice(@NonNull String ids) {
            impl.addTestDevice(ids);
            return this;
        }

        @NonNull
        public Builder addCustomEventExtrasBundle(@NonNull Class<? extends Lifecycle> adp,
                                                  @NonNull  Bundle extras) {
            impl.putCustomEventExtras(adp, extras);
            return this;
        }

        @NonNull
        public  Builder setPublisherProvidedId(@NonNull String ppid) {
            impl.setPublisherId(ppid);
            return this;
        }

        @NonNull
        public Builder addNetworkExtrasBundle(@NonNull Class<? extends AdMarker> adp,
                                              @NonNull  Bundle extras) {
            impl.putNetworkExtras(adp, extras);
            // Only the AdMobAdapter class with a true _emulatorLiveAds extra drops the default
            // test device. Bundle.getBoolean returns false for a missing key, so extras without
            // that key keep it.
            if (adp.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
                impl.removeTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
			}
            return this;
        }

        @NonNull
        public AdRequest build() {
            // Each call creates a new AdRequest from the builder's current state.
            return new AdRequest(this);
        }

        @NonNull
        public Builder setContentUrl(@NonNull String cUrl) {
            // The checks run in order (null, empty, then length), and the URL is stored only after
            // all of them pass. For example, a 600-character URL fails the third check, and the
            // message reports 512 and 600.
            Preconditions.checkNotNullWithMessage(cUrl, "Content URL must be non-null.");
            Preconditions.checkNotEmpty(cUrl, "Content URL must be non-empty.");
            Preconditions.checkArgumentFormatted(cUrl.length() <= MAX_CONTENT_URL_LENGTH, "Content URL must not exceed %d in length.  Provided length was %d.", 512, cUrl.length());
            impl.setContentUrl(cUrl);
            return this;
        }

        @NonNull
        public Builder setRequestId(@NonNull String cid) {
            // Stored as the mediation tag, which getRequestId reads back.
            impl.setMediationTag(cid);
            return this;
        }

        @NonNull
        public Builder setGender(int gender) {
            impl.setGender(gender);
            return this;
        }


        @NonNull
        public Builder setNeighboringContentUrls(@NonNull List<String> list) {
            // A null list is reported through i60 and not stored, so any earlier neighboring URLs
            // remain. The builder is returned either way.
            if(list == null) {
                i60.OooO0oO("neighboring content URLs list should not be null");
            } else {
                impl.setNeighboringContentUrls(list);
            }
            return this;
        }

        @NonNull
        @Deprecated
        public final Builder setRequestAgent(@NonNull String requestAgent) {
            impl.setRequestAgent(requestAgent);
            return this;
        }

        @NonNull
        @Deprecated
        public final Builder setBirthday(@NonNull Date birthday) {
            impl.setBirthday(birthday);
            return this;
        }

        @NonNull
        @Deprecated
        public final Builder setRequestType(int requestType) {
            impl.setGender(requestType);
            return this;
        }

        @NonNull
        @Deprecated
        public final Builder setTagForChildDirectedTreatment(boolean value) {
            impl.setChildDirected(value);
            return this;
        }

        @NonNull
        @Deprecated
        public final  Builder setTagForUnderAgeOfConsent(boolean value) {
            impl.setUnderAgeOfConsent(value);
            return this;
        }
    }


    /**
     * Created once in the constructor from the builder's state and read by every getter below.
     */
    public final AdRequestInfo impl;

    public AdRequest(@NonNull Builder builder) {
        impl = new AdRequestInfo(builder.impl, null);
    }

    public boolean isTestDevice(@NonNull Context context) {
        return impl.isTestDevice(context);
    }

    @Nullable2
    public <T extends Lifecycle> Bundle getCustomEventExtras(@NonNull Class<T> acService) {
        return impl.getCustomEventExtras(acService);
    }

    @Nullable2
    public String getContentUrl() {
        return impl.getContentUrl();
    }

    @NonNull
    public List<String> getTestDeviceIds() {
        // Copies into a new ArrayList, so callers can change the result without altering
        // impl.testDevices.
        return new ArrayList<String>(impl.testDevices);
    }

    @Nullable2
    public <T extends AdMarker> Bundle getNetworkExtras(@NonNull Class<T> adapterClass) {
        return impl.getNetworkExtras(adapterClass);
    }

    @NonNull
    public String getPublisherProvidedId() {
        return impl.getPublisherId();
    }


    public final AdRequestInfo getImpl() {
        return impl;
    }

    @NonNull
    public Bundle getRequestBundle() {
        return impl.getCustomTargeting();
    }

    @NonNull
    public Set<String> getKeywords() {
        return impl.getKeywords();
    }

    @NonNull
    public String getRequestId() {
        return impl.getMediationTag();
    }
}
