/*
 * Base for ad click listeners whose click notification does nothing unless a subclass overrides
 * it.
 */
package ads.banner;

public abstract class AdClickListenerStub {
    public void notifyAdClicked() {
    }
}
