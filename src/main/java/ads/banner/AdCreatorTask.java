/*
 * Offers three ways to create an ad object: fallback, remote through a DynamiteCreator, or local;
 * each returns null unless a subclass overrides it.
 */
package ads.banner;

import android.os.RemoteException;

public abstract class AdCreatorTask {
    public Object createFallback() {
        return null;
    }

    public Object createRemote(DynamiteCreator dynamiteCreator) throws RemoteException {
        return null;
    }

    public Object createLocal() throws RemoteException {
        return null;
    }
}
