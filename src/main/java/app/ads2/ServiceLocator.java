/*
 * Holds one shared set of ad subsystem objects, built eagerly and fetched through static getters.
 * A static field creates the single instance when the class is first initialized; its constructor
 * first creates every component, then stores each in a final field, so no component is ever
 * replaced. Each static getter reads the field from that shared instance, never from any other
 * instance built with the public constructor. Several getter names do not match the field they
 * return, so check the body before picking one.
 */
package app.ads2;

import android.os.Build;

import com.google.android.gms.internal.ads.bc0;
import com.google.android.gms.internal.ads.c70;
import com.google.android.gms.internal.ads.ea;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.j70;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.l40;
import com.google.android.gms.internal.ads.q50;
import com.google.android.gms.internal.ads.qp1;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.rp1;
import com.google.android.gms.internal.ads.tb;
import com.google.android.gms.internal.ads.u90;
import com.google.android.gms.internal.ads.wt;
import com.google.android.gms.internal.ads.y00;

import app.ads.overlay.AdConfigStore;
import app.ads.overlay.AdRequestStore;
import app.ads.overlay.AdUrlStore;
import app.ads.overlay.OverlayHelper;
import app.ads.overlay.OverlayHolder;

import app.ads3.AdFormatStore;
import app.ads3.AdLoader;
import app.ads3.AdTrackerStore;
import app.ads3.AdsUtil;
import app.ads3.BitmapCache;
import app.ads3.ConnectivityController;
import app.ads3.WebViewCompat;

import app.compat.TaskScheduler;
import app.compat.TaskSchedulers;

public final class ServiceLocator {

    /**
     * Created during class initialization, which the JVM runs once per class loader; if any
     * component constructor throws, initialization fails and the class cannot be used.
     */
    public static final ServiceLocator instance = new ServiceLocator();

    public final AdUrlStore adUrlStore;

    public final AdCookieStore adCookieStore;

    public final AdTrackerStore adTrackerStore;

    public final u90 adSessionStore;

    public final l40 adMetricsStore;

    public final ea adMediaStore;

    public final OverlayHolder overlayHolder;

    public final AdsUtil adSettingsStore;

    public final AdConfigStore adConfigStore;

    public final j70 adUserStore;

    public final ConnectivityController adRequestConfig;

    public final qs adCacheStore;

    public final ic adPolicyStore;

    public final c70 adCompatStore;

    public final AdFormatStore adFormatStore;

    public final BitmapCache adDebugStore;

    public final rp1 adNetworkStore;

    public final AdRequestStore adRequestStore;

    public final er adEventStore;

    public final OverlayHelper overlayHelper;

    public final wt eventStore;

    public final tb adSignalStore;

    public final bc0 adIdentifierStore;

    public final AdLoader adLoader;

    public final y00 adStateStore;

    public final kh adSettings;

    public final q50 adCoreStore;

    public final WebViewCompat webViewCompat;

    public final TaskScheduler taskScheduler;

    /**
     * Every component is created before any field is set, in the order listed here; only the
     * scheduler and the WebView helper come from factories rather than plain constructors.
     */
    public ServiceLocator() {
        AdRequestStore adRequestStore = new AdRequestStore();
        AdConfigStore adConfigStore = new AdConfigStore();
        AdsUtil adSettingsStore = new AdsUtil();
        bc0 adIdentifierStore = new bc0();
        // The API level is read once here, so the chosen variant is fixed for the process.
        WebViewCompat webViewCompat = WebViewCompat.forApiLevel(Build.VERSION.SDK_INT);
        ea adMediaStore = new ea();
        q50 adCoreStore = new q50();
        AdFormatStore adFormatStore = new AdFormatStore();
        tb adSignalStore = new tb();
        TaskScheduler taskScheduler = TaskSchedulers.createTaskScheduler();
        AdCookieStore adCookieStore = new AdCookieStore();
        kh adSettings = new kh();
        AdLoader adLoader = new AdLoader();
        y00 adStateStore = new y00();
        er adEventStore = new er();
        c70 adCompatStore = new c70();
        qs adCacheStore = new qs();
        AdUrlStore adUrlStore = new AdUrlStore();
        AdTrackerStore adTrackerStore = new AdTrackerStore();
        OverlayHelper overlayHelper = new OverlayHelper();
        OverlayHolder overlayHolder = new OverlayHolder();
        wt eventStore = new wt();
        BitmapCache adDebugStore = new BitmapCache();
        // The field's declared type is rp1, but the object stored is a qp1.
        rp1 adNetworkStore = new qp1();
        ic adPolicyStore = new ic();
        l40 adMetricsStore = new l40();
        ConnectivityController adRequestConfig = new ConnectivityController();
        u90 adSessionStore = new u90();
        j70 adUserStore = new j70();

        // The order of these assignments differs from the creation order above and has no effect
        // on the result.
        this.adRequestStore = adRequestStore;
        this.adConfigStore = adConfigStore;
        this.adSettingsStore = adSettingsStore;
        this.adIdentifierStore = adIdentifierStore;
        this.webViewCompat = webViewCompat;
        this.adMediaStore = adMediaStore;
        this.adCoreStore = adCoreStore;
        this.adFormatStore = adFormatStore;
        this.adSignalStore = adSignalStore;
        this.taskScheduler = taskScheduler;
        this.adCookieStore = adCookieStore;
        this.adSettings = adSettings;
        this.adLoader = adLoader;
        this.adStateStore = adStateStore;
        this.adEventStore = adEventStore;
        this.overlayHolder = overlayHolder;
        this.adCompatStore = adCompatStore;
        this.adCacheStore = adCacheStore;
        this.adTrackerStore = adTrackerStore;
        this.adUrlStore = adUrlStore;
        this.overlayHelper = overlayHelper;
        this.eventStore = eventStore;
        this.adDebugStore = adDebugStore;
        this.adNetworkStore = adNetworkStore;
        this.adMetricsStore = adMetricsStore;
        this.adPolicyStore = adPolicyStore;
        this.adRequestConfig = adRequestConfig;
        this.adSessionStore = adSessionStore;
        this.adUserStore = adUserStore;
    }

    /**
     * This getter returns eventStore, not adEventStore, which has no getter here.
     */
    public static wt getEventStore() {
        return instance.eventStore;
    }

    public static rp1 getAdNetworkStore() {
        return instance.adNetworkStore;
    }

    public static TaskScheduler getTaskScheduler() {
        return instance.taskScheduler;
    }

    public static AdCookieStore getAdCookieStore() {
        return instance.adCookieStore;
    }

    public static ea getAdMediaStore() {
        return instance.adMediaStore;
    }

    /**
     * Returns the adPolicyStore field.
     */
    public static ic getAdPolicyHelper() {
        return instance.adPolicyStore;
    }

    public static tb getAdSignalStore() {
        return instance.adSignalStore;
    }

    public static kh getAdSettings() {
        return instance.adSettings;
    }

    public static qs getAdCache() {
        return instance.adCacheStore;
    }

    public static AdRequestStore getAdRequestStore() {
        return instance.adRequestStore;
    }

    public static AdConfigStore getAdConfigStore() {
        return instance.adConfigStore;
    }

    /**
     * Despite its name, returns the adUrlStore field, not adIdentifierStore.
     */
    public static AdUrlStore getAdIdentifierStore() {
        return instance.adUrlStore;
    }

    public static OverlayHolder getAdOverlayHolder() {
        return instance.overlayHolder;
    }

    /**
     * Despite its name, returns the overlayHelper field; the adTrackerStore field is returned by
     * getWebAdViewStore.
     */
    public static OverlayHelper getAdTrackerStore() {
        return instance.overlayHelper;
    }

    public static y00 getAdStateStore() {
        return instance.adStateStore;
    }

    public static l40 getAdMetricsStore() {
        return instance.adMetricsStore;
    }

    /**
     * Returns the field named adSettingsStore, whose type is AdsUtil.
     */
    public static AdsUtil getAdsUtil() {
        return instance.adSettingsStore;
    }

    public static q50 getAdCoreStore() {
        return instance.adCoreStore;
    }

    public static WebViewCompat getWebViewCompat() {
        return instance.webViewCompat;
    }

    /**
     * Returns the ConnectivityController kept in the adRequestConfig field.
     */
    public static ConnectivityController getAdRequestConfig() {
        return instance.adRequestConfig;
    }

    public static AdLoader getAdLoader() {
        return instance.adLoader;
    }

    public static AdFormatStore getAdFormatStore() {
        return instance.adFormatStore;
    }

    /**
     * Returns the adTrackerStore field.
     */
    public static AdTrackerStore getWebAdViewStore() {
        return instance.adTrackerStore;
    }

    public static BitmapCache getAdDebugStore() {
        return instance.adDebugStore;
    }

    public static c70 getAdCompatStore() {
        return instance.adCompatStore;
    }

    public static u90 getAdSessionStore() {
        return instance.adSessionStore;
    }

    public static j70 getAdUserStore() {
        return instance.adUserStore;
    }

    /**
     * Returns the adIdentifierStore field, which holds the bc0 instance.
     */
    public static bc0 getAdLoaderStore() {
        return instance.adIdentifierStore;
    }
}
