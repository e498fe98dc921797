/*
 * Base for an ad loader builder. Its setters attach video options, native ad listeners, delegates,
 * callbacks and view options, and newAdLoader produces the loader. Every method here is empty and
 * newAdLoader returns null. A subclass must override whatever a caller relies on.
 */
package ads.banner;

import ads.AdManagerAdViewOptions;
import ads.PublisherAdViewOptions;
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

public abstract class AdLoaderBuilderBase {
    /**
     * Returns null in this base, so a caller gets no loader until a subclass overrides this.
     */
    public AdLoaderApi newAdLoader() throws RemoteException {
        return null;
    }

    public void setVideoOptions(yl options) throws RemoteException {
    }

    public void initialize(vl config, AdSize adSize) throws RemoteException {
    }

    /**
     * The id pairs the two listener parts; this base keeps nothing, so repeated calls with the
     * same id have no effect.
     */
    public void addNativeAdListener(String id, rl key, ol value) throws RemoteException {
    }

    public void setDelegate(zq delegate) throws RemoteException {
    }

    public void setAdCloseListener(wj listener) throws RemoteException {
    }

    public void setIconListener(qq callback) throws RemoteException {
    }

    public void setCallback(AdCallback callback) throws RemoteException {
    }

    /**
     * The AdEventDelegate is dropped here, as is every object passed to this base's setters.
     */
    public void setAdListener(AdEventDelegate listener) throws RemoteException {
    }

    public void setOnAdMetadataListener(ll info) throws RemoteException {
    }

    public void setRewardedListener(il callback) throws RemoteException {
    }

    public void setResponseInfo(PublisherAdViewOptions options) throws RemoteException {
    }

    public void setOnCustomClickListener(AdManagerAdViewOptions options) throws RemoteException {
    }
}
