/*
 * Provides offline utilities by one of three routes: the dynamite creator over binder, a creator
 * loaded by class name through l60, or a fallback. Unlike the banner provider, the fallback here
 * is null, so this task can end with no object at all.
 */
package ads.banner;

import Annotations.Nullable2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.ux;
import com.google.android.gms.internal.ads.wx;
import com.google.android.gms.internal.ads.xx;
import com.google.android.gms.internal.ads.zzbzr;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.fragment.ObjectWrapper;

public final class OfflineUtilsProvider extends AdCreatorTask {
    public final Context appContext;
    public final au loaderParams;

    public OfflineUtilsProvider(AdsClientHelper adsClientHelper, Context context, au loaderParams) {
        this.appContext = context;
        this.loaderParams = loaderParams;
    }

    @Override
    public final Object createRemote(DynamiteCreator dynamiteCreator) throws RemoteException {
        return dynamiteCreator.createOfflineUtils(ObjectWrapper.wrap(this.appContext), this.loaderParams, 231004000);
    }

    @Override
    @Nullable2
    public final Object createLocal() throws RemoteException {
        // Remains null when loading or creation throws zzbzr, RemoteException or
        // NullPointerException, because these are caught here and not passed on.
        ux offlineUtils = null;
        IObjectWrapper wrappedContext = ObjectWrapper.wrap(this.appContext);
        try {
            // The loaded creator is cast to xx, and o0OO00O receives the wrapped context, the
            // parameters and the same constant as createRemote.
            offlineUtils = ((xx) l60.OooO0O0(this.appContext, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", wx::o0O00O)).o0OO00O(wrappedContext, this.loaderParams, 231004000);
        } catch (zzbzr | RemoteException | NullPointerException unused) {
        }
        return offlineUtils;
    }

    @Override
    @Nullable2
    public final Object createFallback() {
        return null;
    }
}
