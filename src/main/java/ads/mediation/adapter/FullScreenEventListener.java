package ads.mediation.adapter;

import Annotations.NonNull;

import ads.core.AdError;

/**
 * Show failure has two forms. onAdFailedToShowMessage is the deprecated string form of
 * onAdFailedToShow.
 */
public interface FullScreenEventListener extends AdEventCallbacks {

    /** Called when the Ad start to show on UI */
    void onAdShown();

    /** Called when the Ad failed to show. */
    void onAdFailedToShow(@NonNull AdError adError);

    /** Called when the Ad failed to show. */
    @Deprecated
    void onAdFailedToShowMessage(@NonNull String error);

}
