/*
 * Base callback whose video-end notification does nothing unless overridden.
 */
package ads.banner;

import android.os.RemoteException;

public abstract class CallbackStub {
    public void onVideoEndWrapped() throws RemoteException {
    }
}
