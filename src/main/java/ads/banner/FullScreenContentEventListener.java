/*
 * Binder interface for one parameterless ad event that may throw RemoteException.
 */
package ads.banner;

import android.os.IInterface;
import android.os.RemoteException;

public interface FullScreenContentEventListener extends IInterface {
    void onAdEvent() throws RemoteException;
}
