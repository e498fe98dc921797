/*
 * Thin wrapper around an lp built from a context and a callback. initialize, isAllowed and
 * isValidUrl each forward to lp, and isValidUrl goes through lp's static OooO0OO without using the
 * instance. Requires Lollipop or later.
 */
package app.bridge;

import Annotations.NonNull;
import Annotations.RequiresApi;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.ads.lp;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class AdsBridge {
    public final lp delegate;

    public AdsBridge(@NonNull Context context, @NonNull BridgeCallback callback) {
        this.delegate = new lp(context, callback);
    }

    public void initialize() {
        delegate.OooO00o();
    }

    public boolean isAllowed(@NonNull String url) {
        return delegate.OooO0O0(url);
    }

    public boolean isValidUrl(@NonNull String url) {
        return lp.OooO0OO(url);
    }
}
