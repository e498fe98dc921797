/*
 * Provides a signal generator by one of three routes: the dynamite creator over binder, a creator
 * loaded by class name through l60, or a fallback that returns null. Both createLocal and
 * createFallback can therefore return null, and any caller of this task must handle a missing
 * generator.
 */
package ads.banner;

import Annotations.Nullable2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a50;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.b50;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.y40;
import com.google.android.gms.internal.ads.zzbzr;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.fragment.ObjectWrapper;

public final class SignalGeneratorProvider extends AdCreatorTask {
    public final Context appContext;
    public final au loaderParams;

    public SignalGeneratorProvider(AdsClientHelper adsClientHelper, Context context, au loaderParams) {
        this.appContext = context;
        this.loaderParams = loaderParams;
    }

    @Override
    public final Object createRemote(DynamiteCreator dynamiteCreator) throws RemoteException {
        return dynamiteCreator.createSignalGenerator(ObjectWrapper.wrap(this.appContext), this.loaderParams, 231004000);
    }

    @Override
    @Nullable2
    public final Object createLocal() throws RemoteException {
        // Keeps its null value if loading or creation throws zzbzr, RemoteException or
        // NullPointerException; these failures are swallowed and not rethrown.
        y40 signalGenerator = null;
        IObjectWrapper wrappedContext = ObjectWrapper.wrap(this.appContext);
        try {
            // The loaded creator is cast to b50, and o0OO00O receives the wrapped context, the
            // parameters and the same constant passed in createRemote.
            signalGenerator = ((b50) l60.OooO0O0(this.appContext, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl", a50::o0O00O)).o0OO00O(wrappedContext, this.loaderParams, 231004000);
        } catch (zzbzr | RemoteException | NullPointerException unused) {
        }
        return signalGenerator;
    }

    @Override
    @Nullable2
    public final Object createFallback() {
        return null;
    }
}
