/*
 * Handler on a given looper that guards both dispatch paths. Throwables from OooO00o are reported
 * with the ad cache's context and rethrown. Exceptions from handleMessage are reported under a
 * fixed label and swallowed, so the looper keeps running.
 */
package app.ads3;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.mq2;

import app.ads2.ServiceLocator;

public final class SafeHandler extends mq2 {
    public SafeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void OooO00o(Message message) {
        try {
            super.OooO00o(message);
        } catch (Throwable throwable) {
            ServiceLocator.getAdsUtil();
            AdWebHelper.reportThrowable(ServiceLocator.getAdCache().getContext(), throwable);
            // Rethrown after reporting, so the failure still reaches the caller.
            throw throwable;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            // Only Exception is caught here, so Errors still propagate.
            ServiceLocator.getAdCache().reportError(e, "AdMobHandler.handleMessage");
        }
    }
}
