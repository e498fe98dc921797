package ads.mediation.adapter;

import Annotations.NonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.core.AdError;

/**
 * onSuccess must return a non-null MediationAdCallbackT for the loaded ad. Failures use onFailure,
 * or the deprecated string form.
 */
@ParametersAreNonnullByDefault
public interface AdLoadListener<MediationAdT, MediationAdCallbackT> {
    /**
     * Called when the ad is successfully loaded.
     */
    @NonNull
    MediationAdCallbackT onSuccess(@NonNull MediationAdT mediationAd);

    /**
     * Called when the ad fails to load.
     *
     * @deprecated Use onFailure(AdError).
     */
    @Deprecated
    void onFailureMessage(@NonNull String errorString);

    /**
     * Called when the ad fails to load.
     */
    void onFailure(@NonNull AdError adError);

}
