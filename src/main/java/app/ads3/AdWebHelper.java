package app.ads3;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.ads.mq2;

/** The ads runtime's main-thread handler, and whether the user is present. */
public class AdWebHelper {
    public static final mq2 handler = new mq2(Looper.getMainLooper());

    public boolean userPresent = true;

    public static void setUserPresent(AdWebHelper helper, boolean present) {
        helper.userPresent = present;
    }

    public static void reportThrowable(Context context, Throwable throwable) {
        Log.e("Ads", "Uncaught exception in the ads handler", throwable);
    }

    /** Loads a uri for its response; nothing is fetched here, so there is none. */
    public static Object loadUri(Uri uri) {
        return null;
    }
}
