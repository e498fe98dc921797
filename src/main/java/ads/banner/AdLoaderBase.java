package ads.banner;

import android.os.RemoteException;

/** Base of the ad loaders a service hands out; by default nothing is loaded. */
public abstract class AdLoaderBase implements AdLoaderApi {
    public boolean isLoaded() throws RemoteException {
        return false;
    }

    public void failLoad(AdRequestInfo config, int numLoads) throws RemoteException {
    }

    public void failLoadDefault(AdRequestInfo config) throws RemoteException {
    }

    public String getMediationAdapterClassName() throws RemoteException {
        return null;
    }

    public String getMediationAdapterVersion() throws RemoteException {
        return null;
    }
}
