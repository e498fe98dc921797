package ads.mediation.adapter;

import Annotations.NonNull;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import ads.core.AdError;

/**
 * A listener for receiving notifications during the lifecycle of a banner ad.
 */
@Deprecated
public interface BannerEventListener {
    /**
     * Called when a {@link MediationBannerAdapter} has loaded an ad.
     */
    void onAdLoaded(@NonNull MediationBannerAdapter adapter);

    /**
     * Called when a {@link MediationBannerAdapter} failed to load an ad.
     */
    void onAdFailedToLoad(@NonNull MediationBannerAdapter adapter, @NonNull AdError error);

    /**
     * Called when a {@link MediationBannerAdapter} failed to load an ad.
     *
     * @deprecated Override onAdFailedToLoad(MediationBannerAdapter, AdError).
     */
    @Deprecated
    void onAdFailedWithCode(@NonNull MediationBannerAdapter adapter, int errorCode);

    /**
     * Called when an ad has been clicked.
     */
    void onAdClicked(@NonNull MediationBannerAdapter adapter);

    /**
     * Called by a {@link MediationBannerAdapter} with two strings.
     */
    void onAdLoadedWithText(@NonNull MediationBannerAdapter adapter, @NonNull String text, @NonNull String templateId);

    /**
     * Called when an ad leaves an application (e.g., to go to the browser).
     */
    void onAdLeftApplication(@NonNull MediationBannerAdapter adapter);

    /**
     * Called when an ad has been opened.
     */
    void onAdOpened(@NonNull MediationBannerAdapter adapter);

    /**
     * Called when an ad has been closed.
     */
    void onAdClosed(@NonNull MediationBannerAdapter adapter);
}
