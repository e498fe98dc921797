/*
 * Creates an H5 ads manager from a context, request parameters and a bridge callback, which is
 * wrapped in a new ap object on each creation. createRemote goes through the dynamite creator.
 * createLocal loads a creator by class name through l60 and returns null on failure.
 * createFallback returns a new op instance.
 */
package ads.banner;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ap;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.jp_2;
import com.google.android.gms.internal.ads.kp;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.zzbzr;

import app.bridge.BridgeCallback;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.fragment.ObjectWrapper;

public final class H5AdsManagerProvider extends AdCreatorTask {
    public final Context appContext;
    public final BridgeCallback adRequestOptions;
    public final au loaderParams;

    public H5AdsManagerProvider(AdsClientHelper adsClientHelper, Context context, au loaderParams,
                                BridgeCallback callback) {
        this.appContext = context;
        this.loaderParams = loaderParams;
        this.adRequestOptions = callback;
    }

    @Override
    @NonNull
    public final Object createFallback() {
        return new op();
    }

    @Override
    public final Object createRemote(DynamiteCreator dynamiteCreator) throws RemoteException {
        return dynamiteCreator.createH5AdsManager(ObjectWrapper.wrap(this.appContext), this.loaderParams, 231004000, new ap(this.adRequestOptions));
    }

    @Override
    @Nullable2
    public final Object createLocal() throws RemoteException {
        // Stays null if loading or creation throws zzbzr, RemoteException or NullPointerException,
        // so the caller gets null instead of an exception for these failures.
        hp h5AdsManager = null;
        IObjectWrapper wrappedContext = ObjectWrapper.wrap(this.appContext);
        try {
            // The loaded object is cast to kp, then o00OO receives the wrapped context, the
            // parameters, the same constant as createRemote and a fresh ap around the callback.
            h5AdsManager = ((kp) l60.OooO0O0(this.appContext, "com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl", jp_2::o0O00O)).o00OO(wrappedContext, this.loaderParams, 231004000, new ap(this.adRequestOptions));
        } catch (zzbzr | RemoteException | NullPointerException unused) {
        }
        return h5AdsManager;
    }
}
