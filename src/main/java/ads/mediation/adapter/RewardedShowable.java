/*
 * Show contract for a rewarded ad, displayed with the given Context.
 */
package ads.mediation.adapter;

import Annotations.NonNull;

import android.content.Context;

public interface RewardedShowable {
    /**
     * Shows this ad.
     */
    void showAd(@NonNull Context context);

}
