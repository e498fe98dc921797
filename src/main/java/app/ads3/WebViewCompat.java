package app.ads3;

import Annotations.Flowable;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;

import com.google.android.gms.internal.ads.i60;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.pb0;
import com.google.android.gms.internal.ads.qc0;
import com.google.android.gms.internal.ads.xb0;

import java.io.InputStream;
import java.util.Map;

import app.ads2.ServiceLocator;

/**
 * Base helper for levels below 21; each subclass overrides the methods that need a higher API
 * level.
 */
public class WebViewCompat {

    public int getConnectionType(Context context, TelephonyManager telephonyManager) {
        // Below API 26 this returns 1001, distinct from the 1 and 2 the API 26 override returns.
        return 1001;
    }

    /**
     * Enables the cutout layout.
     *
     * @param activity The corresponding {@link Activity}.
     */
    public void enableCutoutLayout(Activity activity) {

    }

    /**
     * Whether the offline notification channel is blocked or not.
     *
     * @param context The {@link Context}.
     * @param string The channel id.
     * @return {@code true} if the channel is blocked, {@code false} otherwise.
     */
    public boolean isOfflineChannelBlocked(Context context, String string) {
        return false;
    }

    /**
     * Creates the offline notification channel where supported.
     *
     * @param context The {@link Context}.
     */
    public void createNotificationChannel2(Context context, String channelId, String string) {

    }

    /**
     * Gets the theme resource.
     *
     * @return the theme resource.
     */
    public int getThemeResId() {
        return 1;
    }

    /**
     * Gets the network type reported by the telephony service.
     *
     * @param context The context.
     * @return The network type.
     */
    public int getNetworkType2(Context context) {
        // Reads the network type straight from TelephonyManager at every level, since no subclass
        // overrides it.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
    }

    /**
     * Returns a WebResourceResponse.
     *
     * <p>Status code, reason phrase and headers are not used on this API level.
     *
     * @param mimeType WebResourceResponse's mime-type.
     * @param encoding WebResourceResponse's encoding.
     * @param statusCode status code from the server.
     * @param reasonPhrase reason phrase corresponding to the status response.
     * @param responseHeaders response headers.
     * @param data InputStream to read response content from.
     * @return the WebResourceResponse.
     */
    public WebResourceResponse createWebResourceResponse(String mimeType, String encoding,
            int statusCode, String reasonPhrase, Map responseHeaders, InputStream data) {
        // The three-argument constructor predates API 21, so status code, reason phrase and
        // headers are dropped and the response gets platform defaults.
        return new WebResourceResponse(mimeType, encoding, data);
    }

    public WebViewCompat() {}

    public WebViewCompat(CompatMarker marker) {}

    /**
     * Returns the helper matching the given API level.
     */
    public static WebViewCompat forApiLevel(int apiLevel) {
        // Checked from the highest level down so the first match wins: 30 and up gives
        // Api30CompatHelper, 29 gives DisplayCutoutHelper, 27 gives OreoCompatHelper, 22 gives
        // LollipopWebViewHelper, 20 gives WebViewCompat. Reordering would give newer devices an
        // older helper.
        if (apiLevel >= Build.VERSION_CODES.R) {
            return new Api30CompatHelper();
        } else if (apiLevel >= Build.VERSION_CODES.P) {
            return new DisplayCutoutHelper();
        } else if (apiLevel >= Build.VERSION_CODES.O) {
            return new OreoCompatHelper();
        } else if (apiLevel >= Build.VERSION_CODES.N) {
            return new NougatCompatHelper();
        }
        return apiLevel >= Build.VERSION_CODES.LOLLIPOP
                ? new LollipopWebViewHelper()
                : new WebViewCompat();
    }

    /**
     * Returns the minimum stream volume; 0 on this API level.
     */
    public int getMinStreamVolume(AudioManager audioManager) {
        return 0;
    }

    public xb0 createWebViewClient(pb0 leaderboard, lc bannerView,
            boolean useHttp) {
        return new qc0(leaderboard, bannerView, useHttp);
    }

    /**
     * Whether split screen mode is active; always false on this API level.
     *
     * @param activity the Activity to check.
     * @param configuration current configuration.
     * @return whether split screen mode is active.
     */
    public boolean isInLegacyMultiWindow(Activity activity,
            Configuration configuration) {
        return false;
    }

    /**
     * Returns the WebView cookie manager, creating the {@link CookieSyncManager} first.
     *
     * @param context context
     * @return the {@link CookieManager}, or null when it is unavailable.
     */
    @Flowable
    public CookieManager getCookieManager(Context context) {
        ServiceLocator.getAdsUtil();
        // The disabled check comes first, so neither CookieSyncManager nor CookieManager is
        // created while cookies are disabled.
        if (AdsUtil.isCookieManagerDisabled()) {
            return null;
        }
        try {
            // Creates the CookieSyncManager before the first CookieManager.getInstance call; the
            // API 21 override skips this step.
            CookieSyncManager.createInstance(context);
            return CookieManager.getInstance();
        } catch (Throwable th) {
            i60.OooO0o0("Failed to obtain CookieManager.",
                    th);
            ServiceLocator.getAdCache().reportException(th, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }
}
