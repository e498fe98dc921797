/*
 * Listener with empty defaults for URI and asset clicks; a subclass overrides only the calls it
 * needs.
 */
package ads.nativead;

import annotation.PublicApi;
import nullness.NonNull;

import android.net.Uri;

/**
 * Listener passed to {@link NativeAdClickHandler#handleClickWithListener}.
 */
@PublicApi
public abstract class NativeUriListener {

    @PublicApi
    public void onUriClicked(@NonNull Uri uri) {

    }

    @PublicApi
    public void onAssetClicked(@NonNull String viewId) {

    }
}
