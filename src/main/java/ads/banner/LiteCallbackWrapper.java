/*
 * Adapts a possibly null RewardListener to CallbackStub: onVideoEndWrapped forwards to the
 * listener's onEvent, and with no listener the event is ignored.
 */
package ads.banner;

import Annotations.Nullable2;

import android.os.RemoteException;

import ads.rewarded.RewardListener;

public final class LiteCallbackWrapper extends CallbackStub {
    public final @Nullable2 RewardListener wrapped;

    public LiteCallbackWrapper(@Nullable2 RewardListener parentHandler) {
        this.wrapped = parentHandler;
    }

    @Override
    public final void onVideoEndWrapped() throws RemoteException {
        if (this.wrapped != null) {
            this.wrapped.onEvent();
        }

    }
}
