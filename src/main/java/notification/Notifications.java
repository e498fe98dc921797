/*
 * Narrows the return type of four chained setters to this Builder, so a chain like new
 * Builder(ctx).setAutoCancel(true).setContentTitle(t) keeps this type; each override calls the
 * parent setter and then returns this.
 */
package notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Notification builder and big-text style; the setters that callers chain return this Builder.
 */
public final class Notifications {
    private Notifications() {
    }

    public static class Builder extends NotificationCompat.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setAutoCancel(boolean autoCancel) {
            super.setAutoCancel(autoCancel);
            return this;
        }

        @Override
        public Builder setLocalOnly(boolean localOnly) {
            super.setLocalOnly(localOnly);
            return this;
        }

        @Override
        public Builder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        @Override
        public Builder setStyle(NotificationCompat.Style style) {
            super.setStyle(style);
            return this;
        }
    }

    /**
     * Adds no members, so it behaves exactly as NotificationCompat.BigTextStyle.
     */
    public static class BigTextStyle extends NotificationCompat.BigTextStyle {
    }
}
