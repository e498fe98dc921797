// Stand-in for the Meta Audience Network SDK (com.facebook.ads), which no served artifact holds: only
// the members the tree calls, with plain bodies; no ad is loaded.
package com.facebook.ads.internal.api;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;

public interface InterstitialAdApi {
    Ad.LoadConfigBuilder buildLoadAdConfig_2();

    FullScreenAd.ShowConfigBuilder buildShowAdConfig_2();
}
