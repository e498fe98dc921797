package app.ads3;

import android.content.Context;
import android.content.Intent;

/** Follows the broadcasts its receiver hands on: the last action seen. */
public class ConnectivityController {
    public String lastAction;

    public static void handleBroadcast(ConnectivityController controller, Context context, Intent intent) {
        controller.lastAction = intent == null ? null : intent.getAction();
    }
}
