/*
 * Ad manager that accepts the whole AppConfig surface but serves no ads: every setter except
 * setCallbackField discards its argument, getters return null or false, and getAdMetadata returns
 * a new empty Bundle. The one working path is failure reporting. setCallbackField stores an
 * AdCallback, loadAd posts a LiteAdFailureNotifier through b60.OooO0O0, and when that runnable
 * runs it reads the callback back through getCallbackOf. The callback therefore has to be set
 * before the posted notifier runs, or the failure goes unreported.
 */
package ads.banner;

import android.os.Bundle;

import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.hb;
import com.google.android.gms.internal.ads.i60;
import com.google.android.gms.internal.ads.ky;
import com.google.android.gms.internal.ads.m10;
import com.google.android.gms.internal.ads.oy;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class LiteAdManager extends AppConfig {


    @Override
    public final Bundle getAdMetadata() {
        return new Bundle();
    }

    @Override
    public final AdResponseInfo getResponseInfo() {
        return null;
    }

    @Override
    public final void setUserId(String userId) {
    }


    @Override
    public final void showAd() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final AdSize getMediationAdapter() {
        return null;
    }

    @Override
    public final void setCustomTab(CustomTabInfo tabView) {
    }

    @Override
    public final String getMediationAdapterVersion() {
        return null;
    }

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final IObjectWrapper getOnPaidEventListener() {
        return null;
    }

    @Override
    public final void setAdRequestListener(AdWebHelper webHelper) {
    }

    @Override
    public final void setOutputListener(OutputListener listener) {
    }

    @Override
    public final void setAppMeasurementListener(MeasurementListener listener) {
    }

    @Override
    public final void setOnCustomRenderedAdListener(AdSize adSize) {
    }

    @Override
    public final AdCallback getAdListener() {
        return null;
    }

    @Override
    public final void setDebugMode(boolean enabled) {
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final void setPaidEventListener(IObjectWrapper appListener) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final AppEventListener getAppEventListener() {
        return null;
    }

    @Override
    public final void stopLoading() {
    }

    @Override
    public final VideoController getVideoOptions() {
        return null;
    }

    @Override
    public final void setRequestListener(AppEventListener callback) {
    }

    /**
     * Stays false whatever loadAd was called with, because nothing here ever stores an ad.
     */
    @Override
    public final boolean isReady(){
      return false;
    }

    @Override
    public final void setBlockingAdListener(FullScreenContentEventListener blockingAdListener) {
    }

    @Override
    public final void setAdStateListener(ky adStateListener) {
    }

    @Override
    public final void storeAdInfo(oy adInfo, String s) {
    }

    @Override
    public final void setVideoListener(VideoEventListener callback) {
    }

    @Override
    public final void setAdCallback(AdEventDelegate delegate) {
    }

    @Override
    public final void setRenderListener(m10 listener) {

    }

    @Override
    public final boolean loadAd(AdRequestInfo request) {
        i60.OooO0Oo("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        b60.OooO0O0.post(new LiteAdFailureNotifier(this));
        return false;
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void setImmersiveMode(boolean isImmersive) {
    }

    /**
     * Unlike loadAd, this overload neither posts a notifier nor touches errorReporter, so a load
     * started here produces no failure callback.
     */
    @Override
    public final void loadAdWithRequest(AdRequestInfo request, ErrorReporter errorReporter) {
    }

    /**
     * Written only by setCallbackField and read by LiteAdFailureNotifier through getCallbackOf;
     * while it is null the notifier does nothing.
     */
    public AdCallback callback;

    @Override
    public final void setCallbackField(AdCallback origin) {
        this.callback = origin;
    }

    /**
     * Static accessor the notifier calls inside run, so it sees the callback as it is when the
     * runnable executes, not when it was posted.
     */
    public static AdCallback getCallbackOf(LiteAdManager manager) {
        return manager.callback;
    }

    @Override
    public final void setSecondaryCallback(SecondaryCallback callback) {
    }

    @Override
    public final void setAdSizes(hb sizes) {
    }

    @Override
    public final void setCustomData(String id) {
    }

    @Override
    public final void setMetadataListener(ai listener) {
    }

    @Override
    public final boolean isLoaded() {
        return false;
    }

}
