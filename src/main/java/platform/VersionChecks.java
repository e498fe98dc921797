package platform;

import android.os.Build;

/** Platform version checks. */
public final class VersionChecks {

    private VersionChecks() {
    }

    /** Whether the device runs Android 14 (U) or its preview. */
    public static boolean isAtLeastU() {
        if (Build.VERSION.SDK_INT >= 34) {
            return true;
        }
        return Build.VERSION.SDK_INT >= 33 && !"REL".equals(Build.VERSION.CODENAME)
                && Build.VERSION.CODENAME.compareTo("UpsideDownCake") >= 0;
    }
}
