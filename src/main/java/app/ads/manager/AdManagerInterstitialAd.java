package app.ads.manager;

public class AdManagerInterstitialAd {
}
