package ads.banner;

import ads.core.LoadAdError;

public abstract class BaseAdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
