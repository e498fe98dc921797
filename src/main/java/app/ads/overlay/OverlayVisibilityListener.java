/*
 * Implements ad0 so that OooO0OO, whatever flag it receives, calls o000OOo on the overlay's
 * webView, read at call time, when that field is non-null.
 */
package app.ads.overlay;

import com.google.android.gms.internal.ads.ad0;
import com.google.android.gms.internal.ads.pb0;

public final class OverlayVisibilityListener implements ad0 {

  public final OverlayActivityBase overlay;

  public OverlayVisibilityListener(OverlayActivityBase overlay) {
    this.overlay = overlay;
  }

  @Override
  public final void OooO0OO(boolean visible) {
    pb0 webView = overlay.webView;
    if (webView != null) {
      webView.o000OOo();
    }
  }

}
