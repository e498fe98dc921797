package ads.mediation.adapter;

import Annotations.NonNull;

import ads.core.AdError;

/**
 * Adds only an AdError-based show failure to AdEventCallbacks.
 */
public interface FailureEventListener extends AdEventCallbacks {
    /**
     * Called when the ad failed to show.
     * @param error the cause of the failure
     */
    void onAdFailedToShow(@NonNull AdError error);
}
