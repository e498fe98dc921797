/*
 * Builder-side service that hands out loaders whose load calls post a failure runnable, and keeps
 * one AdCallback set through setCallback and read through the static getCallback. newAdLoader and
 * createAdLoader each build a new LiteAdLoader bound to this service with a null stub on every
 * call, so loaders are never shared or cached. All other configuration methods discard their
 * arguments.
 */
package ads.banner;

import Annotations.Nullable2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.ol;
import com.google.android.gms.internal.ads.qq;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.ads.yl;
import com.google.android.gms.internal.ads.zq;

import ads.AdManagerAdViewOptions;
import ads.PublisherAdViewOptions;

public final class LiteAdService extends AdLoaderBuilderBase {

    /**
     * Holds the last value passed to setCallback; it is null before the first call, and each later
     * call replaces it.
     */
    public AdCallback callback;

    @Override
    public final AdLoaderApi newAdLoader() throws RemoteException {
        return new LiteAdLoader(this, null);
    }

    public final AdLoaderApi createAdLoader() {
        return new LiteAdLoader(this, null);
    }

    /**
     * Static read of the stored callback, so code holding only a service reference, such as a
     * LiteAdLoader through parentService, can reach it.
     */
    public static AdCallback getCallback(LiteAdService adService) {
        return adService.callback;
    }

    @Override
    public final void setVideoOptions(yl options) throws RemoteException {
    }


    @Override
    public final void initialize(vl config, AdSize adSize) throws RemoteException {
    }

    @Override
    public final void addNativeAdListener(String id, rl key, @Nullable2 ol value) throws RemoteException {
    }

    @Override
    public final void setDelegate(zq delegate) throws RemoteException {
    }

    @Override
    public final void setAdCloseListener(wj listener) throws RemoteException {
    }

    @Override
    public final void setIconListener(qq callback) throws RemoteException {
    }

    @Override
    public final void setCallback(AdCallback callback) throws RemoteException {
        this.callback = callback;
    }

    @Override
    public final void setAdListener(AdEventDelegate listener) throws RemoteException {
    }

    @Override
    public final void setOnAdMetadataListener(ll info) throws RemoteException {
    }

    @Override
    public final void setRewardedListener(il callback) throws RemoteException {
    }

    @Override
    public final void setResponseInfo(PublisherAdViewOptions options) throws RemoteException {
    }

    @Override
    public final void setOnCustomClickListener(AdManagerAdViewOptions options) throws RemoteException {
    }
}
