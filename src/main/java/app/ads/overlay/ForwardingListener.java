/*
 * Adapts the yr2 callback to OverlayDelegate: each xr2 event given to OooO00o is handed unchanged
 * to delegate.handle.
 */
package app.ads.overlay;

import com.google.android.gms.internal.ads.xr2;
import com.google.android.gms.internal.ads.yr2;

public final class ForwardingListener implements yr2 {

    public final OverlayDelegate delegate;

    @Override
    public final void OooO00o(xr2 event) {
        delegate.handle(event);
    }

    public ForwardingListener(OverlayDelegate delegate) {
        this.delegate = delegate;
    }
}
