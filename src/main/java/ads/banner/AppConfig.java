/*
 * Base for an ad manager's control surface. It has setters for listeners, sizes, the ad unit and
 * options; lifecycle calls such as load, show, pause, resume, stop and destroy; and getters for
 * state and info. Every method is empty: setters keep nothing, getters return null and the boolean
 * queries return false. Several names are overloaded with different parameter types, so the static
 * type of the argument decides which override runs.
 */
package ads.banner;

import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.hb;
import com.google.android.gms.internal.ads.ky;
import com.google.android.gms.internal.ads.m10;
import com.google.android.gms.internal.ads.oy;

public abstract class AppConfig {
    public Bundle getAdMetadata() {
        return null;
    }

    public AdResponseInfo getResponseInfo() {
        return null;
    }

    public void setUserId(String userId) {
    }

    /**
     * Does nothing here; showing needs a subclass, and isReady below never reports true in this
     * base.
     */
    public void showAd() throws RemoteException {
    }

    public void pause() throws RemoteException {
    }

    public Object getMediationAdapter() {
        return null;
    }

    public void setCustomTab(CustomTabInfo tabView) {
    }

    public String getMediationAdapterVersion() {
        return null;
    }

    public String getMediationAdapterClassName() throws RemoteException {
        return null;
    }

    public IObjectWrapper getOnPaidEventListener() {
        return null;
    }

    public void setAdRequestListener(AdWebHelper webHelper) {
    }

    public void setOutputListener(OutputListener listener) {
    }

    public void setAppMeasurementListener(MeasurementListener listener) {
    }

    public void setOnCustomRenderedAdListener(AdSize adSize) {
    }

    public AdCallback getAdListener() {
        return null;
    }

    public void setDebugMode(boolean enabled) {
    }

    public String getAdUnitId() {
        return null;
    }

    public void setPaidEventListener(IObjectWrapper appListener) {
    }

    public void resume() throws RemoteException {
    }

    public AppEventListener getAppEventListener() {
        return null;
    }

    public void stopLoading() throws RemoteException {
    }

    public VideoController getVideoOptions() {
        return null;
    }

    public void setRequestListener(AppEventListener callback) {
    }

    /**
     * Returns false here, so a readiness check passes only after a subclass overrides it.
     */
    public boolean isReady() throws RemoteException {
        return false;
    }

    public void setBlockingAdListener(FullScreenContentEventListener blockingAdListener) {
    }

    /**
     * Takes the same ky type as setVideoListener(ky) further down; the two are separate methods
     * and need separate overrides.
     */
    public void setAdStateListener(ky adStateListener) {
    }

    /**
     * Has the same parameter types as setContentSetting(oy, String) below; overriding one leaves
     * the other empty.
     */
    public void storeAdInfo(oy adInfo, String s) {
    }

    /**
     * Overloads setVideoListener(ky) further down; which one runs depends on the argument's static
     * type.
     */
    public void setVideoListener(VideoEventListener callback) {
    }

    public void setAdCallback(AdEventDelegate delegate) {
    }

    public void setRenderListener(m10 listener) {
    }

    /**
     * Overloads loadAd(AdRequestParcel) below; a subclass that overrides only one still gets false
     * from the other.
     */
    public boolean loadAd(AdRequestInfo request) {
        return false;
    }

    public void destroy() throws RemoteException {
    }

    public void setImmersiveMode(boolean isImmersive) {
    }

    public void loadAdWithRequest(AdRequestInfo request, ErrorReporter errorReporter) {
    }

    public void setCallbackField(AdCallback origin) {
    }

    public void setSecondaryCallback(SecondaryCallback callback) {
    }

    /**
     * Takes the same hb type as setNativeAdListener below; the two are independent.
     */
    public void setAdSizes(hb sizes) {
    }

    public void setCustomData(String id) {
    }

    /**
     * Has the same signature shape as setAdMetadataListener(ai) below; each needs its own
     * override.
     */
    public void setMetadataListener(ai listener) {
    }

    /**
     * Unlike isLoading, this declares no RemoteException, so callers need no try block for it.
     */
    public boolean isLoaded() {
        return false;
    }

    public String getResponseId() throws RemoteException {
        return null;
    }

    public VideoController getVideoController() {
        return null;
    }

    /**
     * Returns false here, as does isLoaded, so a caller polling both always sees an idle manager
     * in this base.
     */
    public boolean isLoading() throws RemoteException {
        return false;
    }

    public boolean loadAd(AdRequestParcel adRequestParcel) throws RemoteException {
        return false;
    }

    /**
     * The callback is never invoked here, so a caller waiting on it gets no result unless a
     * subclass overrides this method.
     */
    public void loadAdWithCallback(AdRequestParcel adRequestParcel, AdLoadCallback adLoadCallback) {
    }

    public AppEventListener getIAppEventListener() {
        return null;
    }

    public AdListener getIAdListener() {
        return null;
    }

    public void setAdClickListener(AdClickListener adClickListener) {
    }

    public void setAppEventListener(AppEventListener appEventListener) throws RemoteException {
    }

    public void setManualImpressionsEnabled(boolean enabled) throws RemoteException {
    }

    public void setVideoOptions(VideoOptions videoOptions) throws RemoteException {
    }

    public void setAdSettings(AdSettings adSettings) {
    }

    public void setDownloadListener(AdDownloadListener downloadListener) {
    }

    public void setEventListener(AdWebHelper adWebHelper) {
    }

    public void setAdFrame(IObjectWrapper iObjectWrapper) {
    }

    public IObjectWrapper getAdFrame() throws RemoteException {
        return null;
    }

    public void setAdUnit(String adUnit) throws RemoteException {
    }

    public void setAdListener(AdListener adListener) throws RemoteException {
    }

    public void setAdMetadataListener(ai adMetadataListener) throws RemoteException {
    }

    public void setAdSize(AdSize adSize) throws RemoteException {
    }

    public void setAdTrackingInfo(AdTrackingInfo adTrackingInfo) {
    }

    public void setNativeAdListener(hb nativeAdListener) throws RemoteException {
    }

    public void setVideoListener(ky videoListener) throws RemoteException {
    }

    public void setCorrelator(Correlator correlator) {
    }

    public void setContentSetting(oy contentSetting, String value) throws RemoteException {
    }

    public void setListener(m10 listener) throws RemoteException {
    }

    public void setFullScreenContentEventListener(FullScreenContentEventListener fullScreenContentEventListener) throws RemoteException {
    }

    /**
     * Returns null here, so callers that read a size must handle null.
     */
    public AdSize getAdSize() throws RemoteException {
        return null;
    }
}
