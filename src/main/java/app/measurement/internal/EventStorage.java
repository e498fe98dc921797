package app.measurement.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Measurement utilities over the holder: here, the version of the installed Play services package. */
public final class EventStorage {
    public final AppContextHolder2 delegate;

    public EventStorage(AppContextHolder2 delegate) {
        this.delegate = delegate;
    }

    /** The version code of the installed Play services package divided by 1000; 0 when it is not installed. */
    public final int getServiceVersion() {
        try {
            PackageInfo info = delegate.getContext().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.versionCode / 1000;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Puts the session's screen name, class and id into the event's params (over any there when overwrite). */
    public static void attachSession(CachedSession session, android.os.Bundle params, boolean overwrite) {
        if (session == null || params == null) {
            return;
        }
        if (session.screenName != null && (overwrite || !params.containsKey("_sn"))) {
            params.putString("_sn", session.screenName);
        }
        if (session.screenClass != null && (overwrite || !params.containsKey("_sc"))) {
            params.putString("_sc", session.screenClass);
        }
        if (overwrite || !params.containsKey("_si")) {
            params.putLong("_si", session.screenId);
        }
    }
}
