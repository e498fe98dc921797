/*
 * RelativeLayout that owns a DialogController built from a dialog id, title and message, and
 * forwards touches passing through it to that controller.
 */
package app.ads.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.ads3.DialogController;
import app.compat.SdkVisibility;

@SdkVisibility
public final class AdOverlayLayout extends RelativeLayout {
    @SdkVisibility
    public final DialogController adView;
    @SdkVisibility
    public boolean touchBlocked;

    public AdOverlayLayout(Context context, String dialogId, String title, String message) {
        super(context);
        this.adView = new DialogController(context, dialogId);
        this.adView.setTitle(title);
        this.adView.setMessage(message);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches reach the controller only while touchBlocked is false; returning false either
        // way means the layout never takes the gesture, so children still get it.
        if (!this.touchBlocked) {
            this.adView.handleTouch(ev);
        }
        return false;
    }
}
