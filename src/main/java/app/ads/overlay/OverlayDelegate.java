package app.ads.overlay;

import com.google.android.gms.internal.ads.xr2;

/** Handles the events of an overlay. */
public interface OverlayDelegate {
    void handle(xr2 event);
}
