package pendingintent;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Builds pending intents; DEFAULT_FLAGS marks them immutable, which callers add to their own flags.
 */
public final class PendingIntentHelper {
    public static final int DEFAULT_FLAGS = PendingIntent.FLAG_IMMUTABLE;

    private PendingIntentHelper() {
    }

    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
