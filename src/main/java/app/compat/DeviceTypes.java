package app.compat;

import android.content.Context;
import android.content.pm.PackageManager;

/** Device type checks. */
public final class DeviceTypes {

    private DeviceTypes() {
    }

    /** Whether the device is a watch. */
    public static boolean isWearableDevice(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }
}
