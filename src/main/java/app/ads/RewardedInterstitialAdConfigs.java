/*
 * Static helpers that return a rewarded interstitial ad's load and show config builders by calling
 * its buildLoadAdConfig_2 and buildShowAdConfig_2 methods.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedInterstitialAdApi;

public final class RewardedInterstitialAdConfigs {
    public static Ad.LoadConfigBuilder loadConfig(RewardedInterstitialAdApi ad) {
        return ad.buildLoadAdConfig_2();
    }

    public static FullScreenAd.ShowConfigBuilder showConfig(RewardedInterstitialAdApi ad) {
        return ad.buildShowAdConfig_2();
    }
}
