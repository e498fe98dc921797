package ads.mediation.adapter;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Common parameters of a mediated ad request; format-specific parameters are added by
 * sub classes of this class.
 */
@ParametersAreNonnullByDefault
public class MediationAdParams {
    /**
     * Same three values as the TAG constants in TargetingInfo: 1 for true, 0 for false, -1 for
     * unspecified.
     */
    public final static int TAG_TRUE = 1;
    public final static int TAG_FALSE = 0;
    public final static int TAG_UNSPECIFIED = -1;

    /**
     * All fields are final and assigned once in the constructor; there are no setters.
     */
    public final String adUnitId;
    public final Bundle serverParameters;
    public final Bundle mediationExtras;
    public final Context context;
    public final boolean testing;
    public final int childDirectedTreatment;
    public final int gdprConsentGranted;
    /**
     * The only field allowed to be null. getRequestAgent returns it unchanged.
     */
    @Nullable2
    public final String requestAgent;
    public final String adType;

    public MediationAdParams(@NonNull Context context, @NonNull String adUnitId, @NonNull Bundle serverParameters,
                             @NonNull Bundle mediationExtras, boolean testing, @Nullable2 Location location,
                             int childTagForChildDirectedTreatment, int gdprConsentGrantedAccordingToUmp,
                             @Nullable2 String requestAgent, @NonNull String adType) {
        // The Context and both Bundles are kept by reference, not copied, so later changes by the
        // caller are visible here.
        this.adUnitId = adUnitId;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.context = context;
        this.testing = testing;
        this.childDirectedTreatment = childTagForChildDirectedTreatment;
        this.gdprConsentGranted = gdprConsentGrantedAccordingToUmp;
        this.requestAgent = requestAgent;
        // Subclasses pass their extra argument into this field.
        this.adType = adType;
    }

    public int getGdprConsentGranted() {
        return gdprConsentGranted;
    }

    /**
     * The mediated ad unit id.
     */
    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The context of the ad request.
     */
    @NonNull
    public Context getContext() {
        return context;
    }

    /**
     * Request agent string.
     */
    @Nullable2
    public String getRequestAgent() {
        return requestAgent;
    }

    /**
     * The mediation extras.
     */
    @NonNull
    public Bundle getMediationExtras() {
        return mediationExtras;
    }

    /**
     * The ad type.
     */
    @NonNull
    public String getAdType() {
        return adType;
    }

    /**
     * The server parameters.
     */
    @NonNull
    public Bundle getServerParameters() {
        return serverParameters;
    }

    /**
     * Is testing enabled.
     */
    public boolean isTesting() {
        return testing;
    }

    public int getChildDirectedTreatment() {
        return childDirectedTreatment;
    }


    /**
     * A retention marker annotation that marks the annotated component to only present during
     * compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {
    }
}
