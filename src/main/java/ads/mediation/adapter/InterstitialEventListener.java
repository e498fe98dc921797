package ads.mediation.adapter;

import Annotations.NonNull;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import ads.core.AdError;

/**
 * A listener for receiving notifications during the lifecycle of an interstitial ad.
 */
@Deprecated
public interface InterstitialEventListener {
    /**
     * Called when an {@link MediationInterstitialAdapter} has loaded an interstitial ad.
     */
    void onAdLoaded(@NonNull MediationInterstitialAdapter adapter);

    /**
     * Called when an {@link MediationInterstitialAdapter} failed to load an interstitial ad.
     */
    void onAdFailedToLoad(@NonNull MediationInterstitialAdapter adapter, @NonNull AdError error);

    /**
     * Called when an {@link MediationInterstitialAdapter} failed to load an interstitial ad.
     *
     * @deprecated Override onAdFailedToLoad(MediationInterstitialAdapter, AdError).
     */
    @Deprecated
    void onAdFailedWithCode(@NonNull MediationInterstitialAdapter adapter, int code);

    /**
     * Called when an interstitial ad has been opened.
     */
    void onAdOpened(@NonNull MediationInterstitialAdapter adapter);

    /**
     * Called when an interstitial ad has been clicked.
     */
    void onAdClicked(@NonNull MediationInterstitialAdapter adapter);

    /**
     * Called when an interstitial ad is leaving the application (e.g., to go to the browser).
     */
    void onAdLeftApplication(@NonNull MediationInterstitialAdapter adapter);

    /**
     * Called when an interstitial ad has been closed.
     */
    void onAdClosed(@NonNull MediationInterstitialAdapter adapter);
}
