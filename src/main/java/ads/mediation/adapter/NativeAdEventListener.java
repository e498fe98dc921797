package ads.mediation.adapter;

import Annotations.NonNull;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import ads.NativeCustomTemplateAd;

import ads.core.AdError;

/**
 * A listener for receiving notifications during the lifecycle of a native ad.
 */
@Deprecated
public interface NativeAdEventListener {
    /**
     * Called when a {@link MediationNativeAdapter} has loaded a native ad.
     */
    void onAdLoaded(@NonNull MediationNativeAdapter adapter, @NonNull NativeCustomTemplateAd ad);

    /**
     * Called when a {@link MediationNativeAdapter} has loaded a native ad, with an additional string.
     */
    void onNativeAdLoadedWithText(@NonNull MediationNativeAdapter adapter, @NonNull NativeCustomTemplateAd ad, @NonNull String templateId);

    /**
     * Called when a {@link MediationNativeAdapter} has loaded a native ad mapped by a
     * {@link NativeAdMapper}.
     */
    void onNativeMapperLoaded(@NonNull MediationNativeAdapter adapter, @NonNull NativeAdMapper ad);

    /**
     * Called when a {@link MediationNativeAdapter} failed to load a native ad.
     */
    void onAdFailedToLoad(@NonNull MediationNativeAdapter adapter, @NonNull AdError error);


    /**
     * Called when a {@link MediationNativeAdapter} failed to load a native ad.
     *
     * @deprecated - override onAdFailedToLoad(MediationNativeAdapter, AdError).
     */
    @Deprecated
    void onAdFailedWithCode(@NonNull MediationNativeAdapter adapter, int code);

    /**
     * Called when an ad was opened.
     */
    void onAdOpened(@NonNull MediationNativeAdapter adapter);

    /**
     * Called when ad is clicked.
     */
    void onAdClicked(@NonNull MediationNativeAdapter adapter);

    /**
     * Called when an ad leaves an application (e.g., to go to the browser).
     */
    void onAdLeftApplication(@NonNull MediationNativeAdapter adapter);

    /**
     * Called when an ad has been closed.
     */
    void onAdClosed(@NonNull MediationNativeAdapter adapter);

    /**
     * Called when native ad is recorded for impression.
     */
    void onAdImpression(@NonNull MediationNativeAdapter adapter);

    /**
     * Called when a native ad has been dismissed.
     */
    void onAdDismissed(@NonNull MediationNativeAdapter adapter);
}
