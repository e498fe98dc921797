package app.ads3;

import android.content.Context;

/** Start-up work an init broadcast triggers; here it only marks that it ran. */
public class ReceiverHelper {
    public static volatile boolean initialized;

    public static void handleInit(Context context) {
        initialized = true;
    }
}
