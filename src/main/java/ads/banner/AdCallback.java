package ads.banner;

import android.os.RemoteException;

/** Hears the outcome of an ad load. */
public interface AdCallback {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
