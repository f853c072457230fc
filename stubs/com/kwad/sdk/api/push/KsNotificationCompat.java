// Stand-in for the Kuaishou ad SDK API: its notification builder (over the platform's Notification.Builder).
package com.kwad.sdk.api.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

public class KsNotificationCompat {
  public static class Builder {
    private final Notification.Builder b;

    public Builder(Context context, String channelId) {
      if (Build.VERSION.SDK_INT >= 26) {
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        if (nm != null && nm.getNotificationChannel(channelId) == null) {
          nm.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW));
        }
        b = new Notification.Builder(context, channelId);
      } else {
        b = new Notification.Builder(context);
      }
    }

    public Builder setWhen(long when) {
      b.setWhen(when);
      return this;
    }

    public Builder setOngoing(boolean ongoing) {
      b.setOngoing(ongoing);
      return this;
    }

    public Builder setAutoCancel(boolean autoCancel) {
      b.setAutoCancel(autoCancel);
      return this;
    }

    public Builder setOnlyAlertOnce(boolean once) {
      b.setOnlyAlertOnce(once);
      return this;
    }

    public Builder setPriority(int priority) {
      b.setPriority(priority);
      return this;
    }

    public Builder setContentIntent(PendingIntent intent) {
      b.setContentIntent(intent);
      return this;
    }

    public Builder setDeleteIntent(PendingIntent intent) {
      b.setDeleteIntent(intent);
      return this;
    }

    public Builder setSmallIcon(int icon) {
      b.setSmallIcon(icon);
      return this;
    }

    public Builder setDecoratedCustomStyle() {
      b.setStyle(new Notification.DecoratedCustomViewStyle());
      return this;
    }

    public Builder setCustomBigContentView(RemoteViews views) {
      b.setCustomBigContentView(views);
      return this;
    }

    public Builder setCustomContentView(RemoteViews views) {
      b.setCustomContentView(views);
      return this;
    }

    public Builder setContent(RemoteViews views) {
      b.setContent(views);
      return this;
    }

    public Notification build() {
      return b.build();
    }
  }
}
