/*
 * Interface for creating objects inside a dynamically loaded module: a banner ad manager, an H5
 * ads manager, offline utilities and a signal generator. Each method takes the context wrapped as
 * an IObjectWrapper, the shared au params and a version, and may throw RemoteException.
 */
package ads.banner;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.ap;
import com.google.android.gms.internal.ads.au;

/** Creates the ads managers inside a dynamically loaded module. */
public interface DynamiteCreator {
    Object createBannerAdManager(IObjectWrapper context, AdSize adSize, String adUnitId, au params, int version) throws RemoteException;

    Object createH5AdsManager(IObjectWrapper context, au params, int version, ap callback) throws RemoteException;

    Object createOfflineUtils(IObjectWrapper context, au params, int version) throws RemoteException;

    Object createSignalGenerator(IObjectWrapper context, au params, int version) throws RemoteException;
}
