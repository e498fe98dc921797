/*
 * Request parameters for a format that also carries an AdSize, stored beside the shared
 * MediationAdParams fields and exposed through getMediaContent.
 */
package ads.mediation.adapter;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.core.AdSize;

/**
 * Contains all of this adapters params.
 */
@ParametersAreNonnullByDefault
public class MediaAdConfiguration extends MediationAdParams {

    /**
     * The requested ad size.
     */
    public final AdSize mediaContent;

    /**
     * Unlike the sibling configurations, viewTag is declared non-null here, though it is stored in
     * the nullable request-agent field; extra becomes the ad type.
     */
    public MediaAdConfiguration(@NonNull Context context, @NonNull String adUnitId, @NonNull Bundle serverParameters,
                                @NonNull Bundle mediationExtras, boolean testing, @Nullable2 Location location, int childTagForChildDirectedTreatment,
                                int gdprConsentGrantedAccordingToUmp, @NonNull String viewTag, @NonNull AdSize mediaContent,
                                @NonNull String extra) {
        super(context, adUnitId, serverParameters, mediationExtras, testing, location, childTagForChildDirectedTreatment,
                gdprConsentGrantedAccordingToUmp, viewTag, extra);
        // Set after super because Java requires the superclass constructor to run first; being
        // final, it is assigned exactly once.
        this.mediaContent = mediaContent;
    }

    /**
     * Returns the requested ad size.
     */
    @NonNull
    public AdSize getMediaContent() {
        return mediaContent;
    }

}
