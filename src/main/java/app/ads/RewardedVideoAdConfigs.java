/*
 * Static helpers that return a rewarded video ad's load and show config builders by calling its
 * buildLoadAdConfig_2 and buildShowAdConfig_2 methods.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedVideoAdApi;

public final class RewardedVideoAdConfigs {
    public static Ad.LoadConfigBuilder loadConfig(RewardedVideoAdApi ad) {
        return ad.buildLoadAdConfig_2();
    }

    public static FullScreenAd.ShowConfigBuilder showConfig(RewardedVideoAdApi ad) {
        return ad.buildShowAdConfig_2();
    }
}
