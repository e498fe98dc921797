/*
 * Forwards full-screen ad events from the stub's notify methods to an optional
 * FullScreenContentCallback, mapping each notification to its matching callback method. When the
 * callback is null, every notification does nothing.
 */
package ads.banner;

import Annotations.Nullable2;

import ads.core.FullScreenContentCallback;

public final class FullScreenContentCallbackAdapter extends FullScreenContentCallbackStub {
    @Nullable2
    public final FullScreenContentCallback listener;

    public FullScreenContentCallbackAdapter(@Nullable2 FullScreenContentCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void notifyAdClicked() {
        // Each method copies the final field into a local before the null check, so the check and
        // the call use the same reference.
        FullScreenContentCallback callback = this.listener;
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public final void notifyAdImpression() {
        FullScreenContentCallback callback = this.listener;
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public final void notifyAdShowed() {
        FullScreenContentCallback callback = this.listener;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    @Override
    public final void notifyAdFailedToShow(AdErrorParcel error) {
        FullScreenContentCallback callback = this.listener;
        if (callback != null) {
            // The error parcel is converted only when a callback exists, so a null error only
            // throws when a callback is set.
            callback.onAdFailedToShowFullScreenContent(error.toAdError());
        }
    }

    @Override
    public final void notifyAdDismissed() {
        FullScreenContentCallback callback = this.listener;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
