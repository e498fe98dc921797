/*
 * Listener with empty default methods, so a subclass overrides only the click events it wants and
 * the rest do nothing.
 */
package ads.nativead;

import annotation.PublicApi;
import nullness.NonNull;

import java.util.List;

import android.net.Uri;

/**
 * Listener passed to {@link NativeAdClickHandler#reportClicksWithListener}.
 */
@PublicApi
public abstract class NativeClickListener {

    @PublicApi
    public void onUrisReported(@NonNull List<Uri> clickUris) {

    }

    @PublicApi
    public void onTextClicked(@NonNull String viewId) {

    }
}
