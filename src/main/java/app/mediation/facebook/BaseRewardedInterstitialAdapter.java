package app.mediation.facebook;

import com.facebook.ads.AdExperienceType;

public abstract class BaseRewardedInterstitialAdapter {
    public AdExperienceType getExperienceType() {
        return null;
    }
}
