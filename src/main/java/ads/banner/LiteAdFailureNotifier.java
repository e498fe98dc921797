/*
 * Runnable that reports a load failure, passing 1 to onAdFailedToLoad, to whatever callback its
 * LiteAdManager holds at the moment it runs.
 */
package ads.banner;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.i60;

public final class LiteAdFailureNotifier implements Runnable {
    public final LiteAdManager parentManager;

    public LiteAdFailureNotifier(LiteAdManager lite) {
        this.parentManager = lite;
    }

    @Override
    public final void run() {
        // With no callback set through setCallbackField, run ends without reporting anything.
        if (LiteAdManager.getCallbackOf(this.parentManager) != null) {
            try {
                LiteAdManager.getCallbackOf(this.parentManager).onAdFailedToLoad(1);
            } catch (RemoteException e) {
                i60.OooO0oo("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
