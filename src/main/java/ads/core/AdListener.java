package ads.core;

/** Hears the events of an ad; each does nothing unless overridden. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
