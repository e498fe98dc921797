package app.compat;

import android.content.Context;
import android.content.pm.PackageManager;

/** Device feature checks, as DeviceTypes. */
public final class DeviceFeatures {

    private DeviceFeatures() {
    }

    /** Whether the device is a watch. */
    public static boolean isWear(Context context) {
        return DeviceTypes.isWearableDevice(context);
    }

    /** Whether the device is a watch that runs without a phone's telephony. */
    public static boolean isWearWithoutPhone(Context context) {
        return isWear(context) && !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
