/*
 * Broadcast receiver that passes each received intent and its context to
 * ConnectivityController.handleBroadcast, together with the controller stored at construction.
 */
package app.ads3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DelegatingReceiver extends BroadcastReceiver {
    public final ConnectivityController delegate;

    public DelegatingReceiver(ConnectivityController connectivityController) {
        this.delegate = connectivityController;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityController.handleBroadcast(this.delegate, context, intent);
    }
}
