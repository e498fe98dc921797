package app.measurement.internal;

import android.content.Context;

/** The package names the measurement client reports for the app it runs in. */
public final class CallingAppProvider {
    private CallingAppProvider() {}

    /** The package whose resources hold the app's google_app_id. */
    public static String getResourcePackageName(Context context) {
        return context.getPackageName();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
