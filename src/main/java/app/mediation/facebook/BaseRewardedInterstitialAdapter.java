package app.mediation.facebook;

import com.facebook.ads.AdExperienceType;

import ads.mediation.adapter.AdLoadListener;
import ads.mediation.adapter.AppOpenEventListener;
import ads.mediation.adapter.RewardedAdConfiguration;
import ads.mediation.adapter.RewardedShowable;

/** Base of the rewarded-interstitial adapters: holds the configuration and the load listener. */
public abstract class BaseRewardedInterstitialAdapter {
    public final RewardedAdConfiguration adConfiguration;
    public final AdLoadListener<RewardedShowable, AppOpenEventListener> loadListener;

    public BaseRewardedInterstitialAdapter(RewardedAdConfiguration adConfiguration,
            AdLoadListener<RewardedShowable, AppOpenEventListener> loadListener) {
        this.adConfiguration = adConfiguration;
        this.loadListener = loadListener;
    }

    /** The kind of ad experience this adapter shows. */
    public abstract AdExperienceType getExperienceType();
}
