/*
 * Stand-in for the support library's notification builder (not served as a jar): it hands on to
 * android.app.Notification.Builder; notification.icon is the small icon.
 */
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationBuilder {
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;

    private final Notification.Builder builder;

    public NotificationBuilder(Context context, String channelId) {
        this.builder = new Notification.Builder(context, channelId);
    }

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
        return builder.setSmallIcon(notification.icon).setContentIntent(contentIntent).build();
    }
}
