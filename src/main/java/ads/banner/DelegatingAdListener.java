/*
 * Forwards failed-load and loaded events to a replaceable delegate; a single lock guards both the
 * delegate field and every forwarded call.
 */
package ads.banner;

import ads.core.AdListener;
import ads.core.LoadAdError;

/** Hands ad events on to the listener set as its delegate, if any. */
public class DelegatingAdListener extends AdListener {
    private final Object lock = new Object();
    private AdListener delegate;

    public void setDelegate(AdListener delegate) {
        synchronized (lock) {
            this.delegate = delegate;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The delegate is called while the lock is held, so setDelegate waits until a forwarded
        // event returns, and the delegate cannot change during a call.
        synchronized (lock) {
            if (delegate != null) {
                delegate.onAdFailedToLoad(loadAdError);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        synchronized (lock) {
            if (delegate != null) {
                delegate.onAdLoaded();
            }
        }
    }
}
