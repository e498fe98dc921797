package app.ads3;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Small device helpers of the ads runtime. */
public class AdsUtil {
    private static volatile boolean cookieManagerDisabled;

    /** True once reading the CookieManager has been turned off. */
    public static boolean isCookieManagerDisabled() {
        return cookieManagerDisabled;
    }

    public static void setCookieManagerDisabled(boolean disabled) {
        cookieManagerDisabled = disabled;
    }

    /** The display's metrics as the window manager reports them. */
    public static DisplayMetrics getDisplayMetrics(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether notifications can be posted on the channel; false without a notification manager. */
    public static boolean notifyChannel(Context context, String adapterName, String channelId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return android.os.Build.VERSION.SDK_INT < 26 || manager.getNotificationChannel(channelId) != null;
    }
}
