/*
 * Static helpers that return an interstitial ad's load and show config builders by calling its
 * buildLoadAdConfig_2 and buildShowAdConfig_2 methods.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.InterstitialAdApi;

public final class InterstitialAdConfigs {
    public static Ad.LoadConfigBuilder loadConfig(InterstitialAdApi ad) {
        return ad.buildLoadAdConfig_2();
    }

    public static FullScreenAd.ShowConfigBuilder showConfig(InterstitialAdApi ad) {
        return ad.buildShowAdConfig_2();
    }
}
