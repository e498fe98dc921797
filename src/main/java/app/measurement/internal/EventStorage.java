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

    /** The availability code of Play services at the given lowest version (0 when available). */
    public final int checkServiceAvailability(int minVersion) {
        return com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance()
                .isGooglePlayServicesAvailable(delegate.getContext(), minVersion);
    }

    /** Hands the receiver a bundle holding the bytes under "r"; a failure is logged. */
    public final void sendBytes(app.flags.BundleReceiver receiver, byte[] bytes) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putByteArray("r", bytes);
        sendBundle(receiver, bundle);
    }

    /** Hands the receiver a bundle holding the number under "r"; a failure is logged. */
    public final void sendInt(app.flags.BundleReceiver receiver, int value) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("r", value);
        sendBundle(receiver, bundle);
    }

    /** Hands the receiver the bundle; a failure is logged. */
    public final void sendBundle(app.flags.BundleReceiver receiver, android.os.Bundle bundle) {
        try {
            receiver.onBundleReceived(bundle);
        } catch (android.os.RemoteException e) {
            delegate.getLogger().warn().log("Error returning bundle value to wrapper", e);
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
