package app.ads.manager;

/** An Ad Manager interstitial ad. */
public class AdManagerInterstitialAd {
}
