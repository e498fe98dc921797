/*
 * Builds a banner ad manager for a context, size and ad unit in one of three ways: through a
 * dynamite creator over binder, through the creator held by AdsClientHelper, or as a new
 * LiteAdManager fallback. The fallback is reported for the "banner" format before it is returned.
 */
package ads.banner;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.au;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BannerAdManagerProvider extends AdCreatorTask {
    public final AdsClientHelper adsClient;
    public final Context appContext;
    public final AdSize adSize;
    public final String adUnitId;
    public final au loaderParams;

    public BannerAdManagerProvider(AdsClientHelper adsClientHelper, Context context, AdSize adSize, String adUnitId,
                                   au loaderParams) {
        this.adsClient = adsClientHelper;
        this.appContext = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.loaderParams = loaderParams;
    }

    @Override
    public final Object createFallback() {
        AdsClientHelper.reportFallback(this.appContext, "banner");
        return new LiteAdManager();
    }

    @Override
    public final Object createRemote(DynamiteCreator dynamiteCreator) throws RemoteException {
        // The context is wrapped so it can cross the binder, and the fixed constant 231004000 goes
        // last.
        return dynamiteCreator.createBannerAdManager(ObjectWrapper.wrap(this.appContext), this.adSize, this.adUnitId, this.loaderParams, 231004000);
    }

    @Override
    public final Object createLocal() throws RemoteException {
        // Unlike createRemote, this path passes the raw context and ends with the argument 1.
        return AdsClientHelper.getAdManagerCreator(this.adsClient).createAdManager(this.appContext, this.adSize, this.adUnitId, this.loaderParams, 1);
    }
}
