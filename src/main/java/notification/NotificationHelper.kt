/*
 * Posts app notifications on one channel and opens MainActivity when they are tapped. The helper's
 * constructor reads the application context from MainApplication and registers the channel, so
 * later posts go to a channel that already exists. The two public show methods first ask
 * MainApplication whether notifications are suppressed and log an analytics event either way. They
 * then pass a title, text, fixed id and target activity to showNotification, which builds the
 * PendingIntent and notification and posts it only when POST_NOTIFICATIONS is granted.
 */
package notification

import app.ads4.AnalyticsTracker
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.garnelia.pdfviewer.MainActivity
import com.garnelia.pdfviewer.MainApplication
import com.garnelia.pdfviewer.R
import java.io.File

class NotificationHelper {
    /**
     * Read during construction, so the helper can only be created once
     * MainApplication.getInstance() returns the running application.
     */
    val context: Context = MainApplication.Companion.getInstance().applicationContext
    val TAG = "NotificationHelper"

    /**
     * Runs on construction so the channel exists before anything is posted to CHANNEL_ID.
     */
    init {
        createChannel()
    }

    companion object {
        const val CHANNEL_DESCRIPTION = "PDF Reader"
        const val CHANNEL_ID = "pdf_reader_id"
        const val CHANNEL_NAME = "PDF Reader Channel"

        /**
         * Shared instance, created when the companion object is first initialized.
         */
        val instance = NotificationHelper()
    }

    fun cancelAll() {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancelAll()
    }

    fun createChannel() {
        // Channels exist only from API 26; on older versions nothing is registered and
        // NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            // "notification" is Context.NOTIFICATION_SERVICE, and importance 3 is
            // NotificationManager.IMPORTANCE_DEFAULT.
            val notificationManager = context.getSystemService("notification") as NotificationManager
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                3
            )
            notificationChannel.description = CHANNEL_DESCRIPTION
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun showNotification(
        title: String,
        text: String,
        persistent: Boolean = false,
        notificationId: Int,
        targetActivity: Class<*>? = null,
        targetPath: String? = null,
    ) {
        // Without a target activity the notification has no content intent, so tapping it opens
        // nothing; the path extra is added only when both are given.
        val pendingIntent = if (targetActivity != null) {
            val intent = Intent(context, targetActivity).apply {
                if (targetPath != null) {
                    putExtra("target_path", targetPath)
                }
            }
            // The notification id is the request code, so each id has its own PendingIntent, since
            // extras do not count toward its identity. FLAG_UPDATE_CURRENT refreshes the extras for
            // that id. FLAG_IMMUTABLE is required on API 31+.
            PendingIntent.getActivity(
                context, notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            null
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_small_notification)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(0)

        // Ongoing notifications stay until cancelled in code, for example by cancelAll; the others
        // are removed when tapped. Both public callers pass false.
        if (persistent) {
            builder.setOngoing(true)
        } else {
            builder.setAutoCancel(true)
        }

        val notificationManager = NotificationManagerCompat.from(context)
        // 0 is PackageManager.PERMISSION_GRANTED; without the permission the notification is built
        // and then dropped, and the caller gets no signal.
        if (ContextCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) != 0
        ) {
            return
        }
        // Posting again with an id already on screen replaces that notification.
        notificationManager.notify(notificationId, builder.build())
    }

    fun showNewFileNotification(path: String) {
        // Suppression is checked before anything is built, and a skipped attempt is logged under
        // its own event name.
        if (MainApplication.Companion.getInstance().shouldSuppressNotifications()) {
            AnalyticsTracker.Companion.getInstance(context)
                .logEvent("pdf_notification_guard", "no_show_notification")
            return
        }
        AnalyticsTracker.Companion.getInstance(context)
            .logEvent("pdf_new_file_notification", "show_notification")
        val title = context.getString(R.string.notification_title)
        // Only the last path segment is shown, e.g. "/storage/Download/report.pdf" gives
        // "report.pdf"; the full path goes into the intent extra. Fixed id 2 means each new file
        // replaces the previous file's notification.
        val fileName = File(path).name
        showNotification(title, fileName, false, 2, MainActivity::class.java, path)
    }

    fun showDefaultNotification() {
        if (MainApplication.Companion.getInstance().shouldSuppressNotifications()) {
            AnalyticsTracker.Companion.getInstance(context)
                .logEvent("pdf_notification_guard", "no_show_notification")
            return
        }
        AnalyticsTracker.Companion.getInstance(context).logEvent("pdf_notification", "show_notification")
        val title = context.getString(R.string.notification_title)
        val text = context.getString(R.string.notification_subtitle)
        // Id 1 with no target path, so this tap intent carries no extra.
        showNotification(title, text, false, 1, MainActivity::class.java)
    }
}
