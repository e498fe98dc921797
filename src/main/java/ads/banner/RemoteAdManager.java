/*
 * Declares what an ad view can ask of a remote ad manager: read its loading state, size, ad unit
 * id, media source, video controller and view wrapper; pause, resume or destroy it; register its
 * listeners and video options; control manual impressions; and load a request. Every method
 * declares RemoteException, so each call site must handle a failed cross-process call.
 */
package ads.banner;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.x9;

/** The binder interface of a remote ad manager, as an ad view drives it. */
public interface RemoteAdManager {
    boolean isLoading() throws RemoteException;

    AdSizeParcel getAdSize() throws RemoteException;

    void setAdSize(AdSizeParcel adSize) throws RemoteException;

    MediaContentSource getMediaContentSource() throws RemoteException;

    String getAdUnitId() throws RemoteException;

    RemoteVideoController getRemoteVideoController() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void destroy() throws RemoteException;

    void setAdListener(AdListenerStub listener) throws RemoteException;

    void setAppEventListener(AdClickCallbackAdapter listener) throws RemoteException;

    void setAdClickListener(x9 listener) throws RemoteException;

    void setVideoOptions(VideoOptionsParcel options) throws RemoteException;

    void setAdInteractionListener(ResultCallbackAdapter listener) throws RemoteException;

    void setManualImpressionsEnabled(boolean enabled) throws RemoteException;

    void recordManualImpression() throws RemoteException;

    IObjectWrapper getViewWrapper() throws RemoteException;

    boolean loadAd(AdRequestParcel request) throws RemoteException;
}
