/*
 * Adapts the stub's click notification to an AdClickListener, forwarding each notifyAdClicked call
 * straight to the wrapped listener.
 */
package ads.banner;

/** 广告点击 */
public final class AdClickCallbackAdapter extends AdClickListenerStub {
    public final AdClickListener listener;

    public AdClickCallbackAdapter(AdClickListener adClickListener) {
        this.listener = adClickListener;
    }

    @Override
    public final void notifyAdClicked() {
        this.listener.onAdClicked();
    }
}
