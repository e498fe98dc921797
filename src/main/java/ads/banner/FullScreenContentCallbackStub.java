/*
 * Base full-screen callback whose click, impression, shown, failed-to-show and dismissed
 * notifications all do nothing unless overridden.
 */
package ads.banner;

public abstract class FullScreenContentCallbackStub {
    public void notifyAdClicked() {
    }

    public void notifyAdImpression() {
    }

    public void notifyAdShowed() {
    }

    public void notifyAdFailedToShow(AdErrorParcel error) {
    }

    public void notifyAdDismissed() {
    }
}
