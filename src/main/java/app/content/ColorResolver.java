package app.content;

import android.content.Context;
import android.os.Process;

/** Permission checks for the measurement copies. */
public final class ColorResolver {
    private ColorResolver() {}

    /** PackageManager.PERMISSION_GRANTED (0) when this process holds the permission, else PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
