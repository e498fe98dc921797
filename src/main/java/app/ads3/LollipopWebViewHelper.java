/*
 * The API 21 layer of the WebViewCompat chain. It uses tc0 as the WebView client and builds
 * WebResourceResponse objects that keep the status, reason and headers. It gets CookieManager
 * without first creating a CookieSyncManager, and it uses the Material alert-dialog theme.
 * NougatCompatHelper and the layers above it inherit these methods.
 */
package app.ads3;

import Annotations.Flowable;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import com.google.android.gms.internal.ads.i60;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.pb0;
import com.google.android.gms.internal.ads.tc0;
import com.google.android.gms.internal.ads.xb0;

import java.io.InputStream;
import java.util.Map;

import app.ads2.ServiceLocator;

@TargetApi(21)
public class LollipopWebViewHelper extends WebViewCompat {

    /**
     * null selects the CompatMarker constructor, which ignores its argument.
     */
    public LollipopWebViewHelper() {
        super(null);
    }

    @Override
    public final xb0 createWebViewClient(pb0 leaderboard,
            lc bannerView, boolean useHttp) {
        return new tc0(leaderboard, bannerView, useHttp);
    }

    /**
     * Returns a WebResourceResponse carrying status code, reason phrase and headers.
     */
    @Override
    public final WebResourceResponse createWebResourceResponse(String mimeType,
            String encoding, int statusCode, String reasonPhrase,
            Map responseHeaders, InputStream data) {
        // The six-argument WebResourceResponse constructor exists from API 21; the base class's
        // version drops the status, reason and headers.
        return new WebResourceResponse(mimeType, encoding, statusCode,
                reasonPhrase, responseHeaders, data);
    }

    /**
     * Returns the WebView cookie manager.
     *
     * @param context context
     * @return the {@link CookieManager}, or null when it is unavailable.
     */
    @Override
    @Flowable
    public final CookieManager getCookieManager(Context context) {
        ServiceLocator.getAdsUtil();
        // When cookies are disabled, null comes back without touching CookieManager, so callers
        // must handle null.
        if (AdsUtil.isCookieManagerDisabled()) {
            return null;
        }
        // Any Throwable from getInstance is logged and reported under the
        // ApiLevelUtil.getCookieManager tag, and null is returned instead.
        try {
            return CookieManager.getInstance();
        } catch (Throwable throwable) {
            i60.OooO0o0("Failed to obtain CookieManager.", throwable);
            ServiceLocator.getAdCache().reportException(throwable, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }

    @Override
    public final int getThemeResId() {
        // Replaces the base class's value of 1 with the framework Material alert-dialog theme.
        return android.R.style.Theme_Material_Dialog_Alert;
    }
}
