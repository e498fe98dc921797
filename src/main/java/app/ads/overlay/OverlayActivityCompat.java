/*
 * Passes the activity straight to OverlayActivityBase and adds no behavior.
 */
package app.ads.overlay;

import android.app.Activity;

public final class OverlayActivityCompat extends OverlayActivityBase {
    public OverlayActivityCompat(Activity activity) {
        super(activity);
    }
}
