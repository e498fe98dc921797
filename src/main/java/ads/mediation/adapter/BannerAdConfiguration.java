/*
 * Banner-format request parameters; adds nothing to the shared MediationAdParams fields and only
 * forwards its constructor arguments.
 */
package ads.mediation.adapter;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Contains all of this adapters params.
 */
@ParametersAreNonnullByDefault
public class BannerAdConfiguration extends MediationAdParams {
    /**
     * Argument order matters: viewTag ends up as the request agent and extra as the ad type, read
     * back through getRequestAgent and getAdType.
     */
    public BannerAdConfiguration(@NonNull Context context, @NonNull String adUnitId,
                                 @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras,
                                 boolean testing, @Nullable2 Location location, int childTagForChildDirectedTreatment,
                                 int gdprConsentGrantedAccordingToUmp, @Nullable2 String viewTag, @NonNull String extra) {
        // All ten arguments go through unchanged, in the same order.
        super(context, adUnitId, serverParameters, mediationExtras, testing, location, childTagForChildDirectedTreatment,
                gdprConsentGrantedAccordingToUmp, viewTag, extra
        );
    }
}
