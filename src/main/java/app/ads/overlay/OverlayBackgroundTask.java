/*
 * Sets the overlay activity's window background to a given drawable; OverlayBlurTask posts it
 * through AdWebHelper.handler so the window update runs there instead of inside doInBackground.
 */
package app.ads.overlay;

import android.graphics.drawable.Drawable;

public final class OverlayBackgroundTask implements Runnable {

    public final OverlayBlurTask blurTask;
    public final Drawable drawable;

    public OverlayBackgroundTask(OverlayBlurTask blurTask, Drawable drawable) {
        this.blurTask = blurTask;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        OverlayBlurTask blurTask = this.blurTask;
        Drawable drawable = this.drawable;

        blurTask.overlay.activity.getWindow().setBackgroundDrawable(drawable);
    }
}
