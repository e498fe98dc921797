/*
 * Extends zo around an np built from a context and a WebView. destroy, getClient and setClient
 * forward to np. The overridden OooO00o returns the np itself, so np is the WebViewClient that zo
 * is given. Requires Lollipop or later.
 */
package app.bridge;

import Annotations.NonNull;
import Annotations.Nullable;
import Annotations.RequiresApi;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.ads.zo;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class WebViewBridge extends zo {
    public final np delegate;

    public WebViewBridge(@NonNull Context context, @NonNull WebView webView) {
        this.delegate = new np(context, webView);
    }

    public void destroy() {
        delegate.OooO0O0();
    }

    @Nullable
    public WebViewClient getClient() {
        return delegate.OooO00o();
    }

    public void setClient(@Nullable WebViewClient client) {
        delegate.OooO0OO(client);
    }

    @NonNull
    @Override
    public WebViewClient OooO00o() {
        // This returns the delegate object itself, not the client that getClient reads from np.
        return delegate;
    }
}
