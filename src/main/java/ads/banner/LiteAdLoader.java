/*
 * Loader that never reports an ad as loaded: both load entry points end in failLoad, which passes
 * i60.OooO0Oo a message and posts an AdFailureRunnable built around this loader through
 * b60.OooO0O0. The adapter class name and version are both null.
 */
package ads.banner;

import Annotations.Nullable2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.i60;

public final class LiteAdLoader extends AdLoaderBase {
    public final LiteAdService parentService;

    /**
     * Keeps the creating service so that code given this loader can reach it through
     * parentService.
     */
    public LiteAdLoader(LiteAdService service, AdStub adStub) {
        super();
        this.parentService = service;
    }

    @Override
    public final boolean isLoaded() throws RemoteException {
        return false;
    }

    @Override
    public final void failLoad(AdRequestInfo config, int numLoads) throws RemoteException {
        i60.OooO0Oo("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        b60.OooO0O0.post(new AdFailureRunnable(this));
    }

    @Override
    public final void failLoadDefault(AdRequestInfo config) throws RemoteException {
        // Funnels the single-argument form into failLoad with a count of 1, so both entry points
        // share one failure path.
        failLoad(config, 1);
    }

    @Override
    public final @Nullable2 String getMediationAdapterClassName() throws RemoteException {
        return null;
    }

    @Override
    public final @Nullable2 String getMediationAdapterVersion() throws RemoteException {
        return null;
    }
}
