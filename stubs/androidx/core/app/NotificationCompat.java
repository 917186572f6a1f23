/*
 * Stand-in for the support library's NotificationCompat.Builder (its AAR needs resources that this
 * build does not merge): it hands on to android.app.Notification.Builder; mNotification.icon is the
 * small icon.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {
    public static class Builder {
        public final Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            this.builder = new Notification.Builder(context, channelId);
        }

        /**
         * These setters return void; NotificationCompat.Builder's return the builder for chaining.
         */
        public void setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
        }

        public void setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
        }

        public void setContentText(CharSequence text) {
            builder.setContentText(text);
        }

        public Notification build() {
            return builder.setSmallIcon(mNotification.icon).setContentIntent(mContentIntent).build();
        }
    }
}
