/*
 * Native-format request parameters that add an optional wj value, from which getNativeAdAssets
 * derives the NativeAdOptions.
 */
package ads.mediation.adapter;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.wj;

import javax.annotation.ParametersAreNonnullByDefault;

import app.ads.codes.NativeAdOptions;

/**
 * Contains all of this adapters params.
 */
@ParametersAreNonnullByDefault
public class NativeAdConfiguration extends MediationAdParams {
    /**
     * May be null; held unchanged from construction.
     */
    @Nullable2
    public final wj nativeAd;

    /**
     * Parameters lack per-argument annotations, so the class-level ParametersAreNonnullByDefault
     * applies except where Nullable2 is marked.
     */
    public NativeAdConfiguration(Context context, String adUnitId, Bundle serverParameters,
                                 Bundle mediationExtras, boolean testing, @Nullable2 Location location,
                                 int childTagForChildDirectedTreatment, int gdprConsentGrantedAccordingToUmp,
                                 @Nullable2 String viewTag, String extra, @Nullable2 wj nativeAd) {
        super(context, adUnitId, serverParameters, mediationExtras, testing, location, childTagForChildDirectedTreatment,
                gdprConsentGrantedAccordingToUmp, viewTag, extra
        );
        this.nativeAd = nativeAd;
    }

    @NonNull
    public NativeAdOptions getNativeAdAssets() {
        // The result comes entirely from the static wj.Oooo0oo applied to the stored field, which
        // may be null.
        return wj.Oooo0oo(this.nativeAd);
    }

}
