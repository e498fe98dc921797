/*
 * The API 26 layer. It creates and inspects the offline notification channel, and it reports a
 * connection type based on the network-state permission and mobile-data state. DisplayCutoutHelper
 * extends it.
 */
package app.ads3;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import app.ads2.ServiceLocator;

@TargetApi(26)
public class OreoCompatHelper extends NougatCompatHelper {

    @Override
    public final void createNotificationChannel2(Context context, String prefKeyOfflineChannel, String admobOfflineNotificationChannel) {
        // The channel id and name are fixed and both string parameters are ignored; the channel is
        // created with low importance.
        NotificationChannel notificationChannel1 = new NotificationChannel("offline_notification_channel",
                "AdMob Offline Notifications", NotificationManager.IMPORTANCE_LOW);
        // Hides the launcher badge for this channel's notifications.
        notificationChannel1.setShowBadge(false);
        NotificationManager notificationManager1 = context.getSystemService(NotificationManager.class);
        // Creating a channel again with the same id does not create a duplicate.
        notificationManager1.createNotificationChannel(notificationChannel1);
    }

    @Override
    public final boolean isOfflineChannelBlocked(Context context, String prefKeyOfflineChannel) {
        NotificationChannel notificationChannel = context.getSystemService(NotificationManager.class)
                .getNotificationChannel("offline_notification_channel");
        // A channel that was never created counts as not blocked.
        if (null == notificationChannel) {
            return false;
        }

        // The channel counts as blocked only when its importance is IMPORTANCE_NONE.
        boolean b = notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE;
        return b;
    }

    @Override
    public final int getConnectionType(Context context, TelephonyManager telephonyManager) {
        ServiceLocator.getAdsUtil();
        boolean b = AdsUtil.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
        // Returns 2 only when ACCESS_NETWORK_STATE is granted and mobile data is on, and 1
        // otherwise. Because of the && order, isDataEnabled is called only after the permission
        // check passes.
        return (b && telephonyManager.isDataEnabled()) ? 2 : 1;
    }


}
