/*
 * Wraps load callbacks for an AdViewContainer so that its video controller is rebound to the
 * container's remote video controller on both success and failure.
 */
package ads.banner;

import ads.core.LoadAdError;

// Hands the container's current delegate to its controller before forwarding load results.
public final class AdLoadListenerWrapper extends BaseAdListener {
    public final AdViewContainer owner;

    public AdLoadListenerWrapper(AdViewContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdViewContainer adViewContainer = this.owner;
        // The delegate is set before super runs, so the controller is updated ahead of the
        // forwarded callback.
        AdViewContainer.videoControllerOf(adViewContainer).setDelegate(adViewContainer.getRemoteVideoController());
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdLoaded() {
        AdViewContainer adViewContainer = this.owner;
        AdViewContainer.videoControllerOf(adViewContainer).setDelegate(adViewContainer.getRemoteVideoController());
        super.onAdLoaded();
    }
}
