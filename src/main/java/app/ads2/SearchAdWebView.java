/*
 * Shows a search ad inside a JavaScript-enabled WebView that starts at zero height. The
 * constructor starts a background settings task and builds a query builder for the ad unit. loadAd
 * hands the request to that builder and starts a URL-loading task; buildBaseUrl and buildQueryUrl
 * assemble the address from the builder's host, query and parameters. parseHeight and
 * setWebViewHeight turn a "height" query value into a layout height. Static accessors let other
 * classes read and set the shared fields. destroy cancels both tasks and nulls the WebView, after
 * which loadAd fails its null check. Most other interface methods throw IllegalStateException, do
 * nothing, or return null or false.
 */
package app.ads2;

import annotations.Nullable;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.a6;
import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.hb;
import com.google.android.gms.internal.ads.i60;
import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.ky;
import com.google.android.gms.internal.ads.m10;
import com.google.android.gms.internal.ads.n60;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.ads.w60;
import com.google.android.gms.internal.ads.zzaql;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.banner.AdClickListener;
import ads.banner.AdDownloadListener;
import ads.banner.AdListener;
import ads.banner.AdLoadCallback;
import ads.banner.AdRequestParcel;
import ads.banner.AdSettings;
import ads.banner.AdSize;
import ads.banner.AdTrackingInfo;
import ads.banner.AdWebHelper;
import ads.banner.AdsInitHelper;
import ads.banner.AppConfig;
import ads.banner.AppEventListener;
import ads.banner.Correlator;
import ads.banner.FullScreenContentEventListener;
import ads.banner.MediationAdapter;
import ads.banner.VideoController;
import ads.banner.VideoOptions;

import app.service.util.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import app.fragment.ObjectWrapper;
import app.compat.SdkVisibility;

import text.MessageFormatter;

/**
 * Parameters count as non-null unless marked; the Nullable fields below are the exceptions.
 */
@ParametersAreNonnullByDefault
public final class SearchAdWebView extends AppConfig {
    /**
     * Handed to the query builder with every request parcel in loadAd.
     */
    public final n60 adRequest;

    /**
     * Static accessors take the instance as an argument so code outside this class can reach its
     * fields.
     */
    public static n60 getAdRequest(SearchAdWebView searchAdWebView) {
        return searchAdWebView.adRequest;
    }

    public final SearchQueryBuilder queryBuilder;
    public final AdSize adSize;
    /**
     * Stays null until setAdListener is called.
     */
    @Nullable
    public AdListener adListener;

    public static AdListener getAdListener(SearchAdWebView searchAdWebView) {
        return searchAdWebView.adListener;
    }

    /**
     * Null until set through setAdDataProcessor; while null, processAdUrl and buildQueryUrl leave
     * URLs untouched.
     */
    @Nullable
    public a6 adDataProcessor;

    public static a6 getAdDataProcessor(SearchAdWebView searchAdWebView) {
        return searchAdWebView.adDataProcessor;
    }

    public static void setAdDataProcessor(SearchAdWebView searchAdWebView, a6 adDataProcessor) {
        searchAdWebView.adDataProcessor = adDataProcessor;
    }

    /**
     * Set to null by destroy, so every use after teardown must handle null.
     */
    @Nullable
    public WebView webView;

    public static WebView getWebView(SearchAdWebView searchAdWebView) {
        return searchAdWebView.webView;
    }

    /**
     * Future of the task submitted in the constructor; destroy cancels it.
     */
    public final Future pendingSettings;

    public static Future getPendingSettings(SearchAdWebView searchAdWebView) {
        return searchAdWebView.pendingSettings;
    }

    public final Context context;

    public static Context getContext(SearchAdWebView searchAdWebView) {
        return searchAdWebView.context;
    }

    /**
     * Null until the first loadAd; each call replaces it, and destroy cancels only the latest
     * task.
     */
    public AsyncTask loadTask;

    public SearchAdWebView(Context context, AdSize adSize, String adUnitId, n60 adRequest) {
        this.context = context;
        this.adRequest = adRequest;
        this.adSize = adSize;
        this.webView = new WebView(context);
        // Submitted at construction, so settings work begins before any loadAd call.
        this.pendingSettings = w60.OooO00o.OooO0oo(new PendingSettingsTask(this));
        this.queryBuilder = new SearchQueryBuilder(context, adUnitId);
        // Zero height keeps the view collapsed until a real height is known.
        setWebViewHeight(0);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new SearchAdWebViewClient(this));
        this.webView.setOnTouchListener(new TouchListener(this));
    }

    /**
     * Opens the URL with a standard VIEW intent started from the stored context.
     */
    public static void openUrl(SearchAdWebView searchAdWebView, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        searchAdWebView.context.startActivity(intent);
    }

    /**
     * With no processor the URL comes back unchanged. If processing throws, the error is logged
     * and the parsed but unprocessed URI is re-serialized and returned.
     */
    public static String processAdUrl(SearchAdWebView searchAdWebView, String url) {
        if (searchAdWebView.adDataProcessor != null) {
            Uri uri = Uri.parse(url);
            try {
                uri = searchAdWebView.adDataProcessor.OooO00o(uri, searchAdWebView.context, null, null);
            } catch (zzaql e) {
                i60.OooO0oo("Unable to process ad data", e);
            }
            url = uri.toString();
        }
        return url;
    }

    /**
     * Unsupported members of the base type throw IllegalStateException instead of returning a
     * value.
     */
    @Override
    public final Bundle getAdMetadata() {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final String getAdUnitId() {
        throw new IllegalStateException("getAdUnitId not implemented");
    }

    @Override
    @Nullable
    public final MediationAdapter getMediationAdapter() {
        return null;
    }

    @Override
    @Nullable
    public final String getMediationAdapterClassName() throws RemoteException {
        return null;
    }

    @Override
    @Nullable
    public final String getResponseId() throws RemoteException {
        return null;
    }

    @Override
    @Nullable
    public final VideoController getVideoController() {
        return null;
    }

    @Override
    public final void showAd() throws RemoteException {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void stopLoading() throws RemoteException {
        throw new IllegalStateException("Unused method");
    }

    /**
     * Always false; this object never reports load state.
     */
    @Override
    public final boolean isReady() throws RemoteException {
        return false;
    }

    @Override
    public final boolean isLoading() throws RemoteException {
        return false;
    }

    /**
     * After destroy the WebView is null and this check throws with the teardown message. It
     * returns true at once because the actual load runs in the AsyncTask.
     */
    @Override
    public final boolean loadAd(AdRequestParcel adRequestParcel) throws RemoteException {
        Preconditions.checkNotNullWithMessage(this.webView, "This Search Ad has already been torn down");
        this.queryBuilder.setRequest(adRequestParcel, this.adRequest);
        this.loadTask = new LoadUrlTask(this, null).execute(new Void[0]);
        return true;
    }

    /**
     * Does nothing, so the callback is never invoked.
     */
    @Override
    public final void loadAdWithCallback(AdRequestParcel adRequestParcel, AdLoadCallback adLoadCallback) {
    }

    @Override
    public final AppEventListener getIAppEventListener() {
        throw new IllegalStateException("getIAppEventListener not implemented");
    }

    @Override
    public final AdListener getIAdListener() {
        throw new IllegalStateException("getIAdListener not implemented");
    }

    @Override
    public final void setAdClickListener(AdClickListener adClickListener) {
    }

    @Override
    public final void setAppEventListener(AppEventListener appEventListener) throws RemoteException {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setImmersiveMode(boolean immersiveMode) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setManualImpressionsEnabled(boolean enabled) throws RemoteException {
    }

    @Override
    public final void setVideoOptions(VideoOptions videoOptions) throws RemoteException {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setUserId(String userId) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setAdSettings(AdSettings adSettings) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setDownloadListener(AdDownloadListener downloadListener) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setEventListener(AdWebHelper adWebHelper) {
    }

    @Override
    public final void setAdFrame(IObjectWrapper iObjectWrapper) {
    }

    /**
     * Returns a wrapper around whatever the field holds, which is null after destroy.
     */
    @Override
    public final IObjectWrapper getAdFrame() throws RemoteException {
        Preconditions.checkMainThreadWithMessage("getAdFrame must be called on the main UI thread.");
        return ObjectWrapper.wrap(this.webView);
    }

    @Override
    public final void setAdUnit(String adUnit) throws RemoteException {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setAdListener(AdListener adListener) throws RemoteException {
        this.adListener = adListener;
    }

    @Override
    public final void setAdMetadataListener(ai adMetadataListener) throws RemoteException {
        throw new IllegalStateException("Unused method");
    }

    /**
     * Always throws; the size can only come from the constructor.
     */
    @Override
    public final void setAdSize(AdSize adSize) throws RemoteException {
        throw new IllegalStateException("AdSize must be set before initialization");
    }

    @Override
    public final void setAdTrackingInfo(AdTrackingInfo adTrackingInfo) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setNativeAdListener(hb nativeAdListener) throws RemoteException {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setVideoListener(ky videoListener) throws RemoteException {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setCorrelator(Correlator correlator) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setContentSetting(oy contentSetting, String value) throws RemoteException {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setListener(m10 listener) throws RemoteException {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final void setFullScreenContentEventListener(FullScreenContentEventListener fullScreenContentEventListener) throws RemoteException {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public final AdSize getAdSize() throws RemoteException {
        return this.adSize;
    }

    /**
     * Reads the "height" query value. A missing or empty value gives 0, as does any non-integer:
     * "height=abc" and "height=99999999999", which overflows int, both end in the catch.
     * "height=50" passes 50 on to the conversion call.
     */
    @SdkVisibility
    public final int parseHeight(String url) {
        String queryParameter = Uri.parse(url).getQueryParameter("height");
        if (TextUtils.isEmpty(queryParameter)) {
            return 0;
        }
        try {
            // Runs before the conversion on every successful parse.
            AdsInitHelper.initialize();
            return b60.OooOoo0(this.context, Integer.parseInt(queryParameter));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Width -1 is MATCH_PARENT; after destroy the null WebView makes this a no-op.
     */
    @SdkVisibility
    public final void setWebViewHeight(int height) {
        if (this.webView != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, height);
            this.webView.setLayoutParams(layoutParams);
        }
    }

    @SdkVisibility
    public final String buildBaseUrl() {
        String host = this.queryBuilder.getHost();
        String str = "https://";
        return MessageFormatter
                .format(str, TextUtils.isEmpty(host) ? "www.google.com" : host,
                        (String) ji.OooO0Oo.OooO0o0());
    }

    // The encoded query parameters are appended to the base URL as its fragment.
    @SdkVisibility
    public final String buildQueryUrl() {
        Uri.Builder builder = new Uri.Builder();
        // Only the encoded query of this URI is used at the end, so the scheme and path set here
        // never reach the returned string.
        builder.scheme("https://").appendEncodedPath((String) ji.OooO0Oo.OooO0o0());
        // The three fixed parameters come first, then the builder's map entries;
        // appendQueryParameter encodes each value and appends duplicate keys rather than replacing
        // them.
        builder.appendQueryParameter("query", this.queryBuilder.getQuery());
        builder.appendQueryParameter("pubId", this.queryBuilder.getPubId());
        builder.appendQueryParameter("mappver", this.queryBuilder.getMappVersion());
        Map parameters = this.queryBuilder.getParameters();
        // The order of these parameters follows the map's own key iteration order.
        for (String str : (Set<String>) parameters.keySet()) {
            builder.appendQueryParameter(str, (String) parameters.get(str));
        }
        Uri build = builder.build();
        // If processing throws, the error is logged and the unprocessed URI built above is used.
        a6 processor = this.adDataProcessor;
        if (processor != null) {
            try {
                build = processor.OooO0O0(build, this.context);
            } catch (zzaql e) {
                i60.OooO0oo("Unable to process ad data", e);
            }
        }
        String str2 = "#";
        return MessageFormatter.format(buildBaseUrl(), str2, build.getEncodedQuery());
    }

    @Override
    public final void pause() throws RemoteException {
        Preconditions.checkMainThreadWithMessage("pause must be called on the main UI thread.");
    }

    /**
     * Cancels the load task with interruption only if one was started, then always cancels the
     * settings future before destroying the WebView.
     */
    @Override
    public final void destroy() throws RemoteException {
        Preconditions.checkMainThreadWithMessage("destroy must be called on the main UI thread.");
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
        this.pendingSettings.cancel(true);
        this.webView.destroy();
        // Clearing the field makes later loadAd calls fail their check and later height changes
        // no-ops.
        this.webView = null;
    }

    @Override
    public final void resume() throws RemoteException {
        Preconditions.checkMainThreadWithMessage("resume must be called on the main UI thread.");
    }
}
