package app.measurement.internal;

import android.content.Context;

/** The app's ids: its package name, and the Google app id its resources hold (null when none). */
public final class AppIdentity {
    private final Context context;

    public AppIdentity(Context context) {
        this.context = context;
    }

    public final String getAppId() {
        return context.getPackageName();
    }

    public final String getGoogleAppId() {
        return StringResources.getString(context, "google_app_id", CallingAppProvider.getResourcePackageName(context));
    }
}
