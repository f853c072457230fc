// Stand-in for the ad SDK's install-notification view builder (outside code): the custom view of a finished
// download's notification (icon, app name, status, size, install word).
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.huandg.charge.R;

public final class NotificationBuilder {
    private final RemoteViews views;

    private NotificationBuilder(Context context) {
        views = new RemoteViews(context.getPackageName(), R.layout.ksad_notification_install);
    }

    public static NotificationBuilder create(Context context) {
        return context == null ? null : new NotificationBuilder(context);
    }

    public void setName(String name) {
        views.setTextViewText(R.id.ksad_notification_name, name);
    }

    public void setIcon(Bitmap icon) {
        views.setImageViewBitmap(R.id.ksad_notification_icon, icon);
    }

    public void setStatus(String status) {
        views.setTextViewText(R.id.ksad_notification_status, status);
    }

    public void setSize(String size) {
        views.setTextViewText(R.id.ksad_notification_size, size);
    }

    public void setInstallText(String text) {
        views.setTextViewText(R.id.ksad_notification_install, text);
    }

    public RemoteViews build() {
        return views;
    }
}
