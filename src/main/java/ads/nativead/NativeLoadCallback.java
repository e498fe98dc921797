/*
 * Load result callback whose success and error methods do nothing unless overridden.
 */
package ads.nativead;

import nullness.NonNull;

/**
 * Callback for {@link NativeAdResponse#loadAd}.
 */
public abstract class NativeLoadCallback {

    public void onSuccess(@NonNull final NativeAdResponse response) {

    }

    public void onError(@NonNull final String error) {

    }
}
