// Stand-in for the ad SDK's progress-notification view builder (outside code): the custom view of a running
// download's notification (icon, app name, status, size, percent, progress bar, and a pause/resume word where the
// download may pause).
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.huandg.charge.R;

public final class ProgressNotificationBuilder {
    private final Context context;
    private final RemoteViews views;

    private ProgressNotificationBuilder(Context context, boolean enablePause) {
        this.context = context;
        views = new RemoteViews(context.getPackageName(), R.layout.ksad_notification_progress);
        views.setViewVisibility(R.id.ksad_notification_control, enablePause ? View.VISIBLE : View.GONE);
    }

    public static ProgressNotificationBuilder create(Context context, int taskId, boolean enablePause) {
        return context == null ? null : new ProgressNotificationBuilder(context, enablePause);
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

    public void setPercentNum(String percent) {
        views.setTextViewText(R.id.ksad_notification_percent, percent);
    }

    public void setProgress(int max, int progress, boolean indeterminate) {
        views.setProgressBar(R.id.ksad_notification_progress, max, progress, indeterminate);
    }

    public void setControlBtnPaused(boolean paused) {
        views.setTextViewText(R.id.ksad_notification_control,
                context.getString(paused ? R.string.ksad_notification_resume : R.string.ksad_notification_pause));
    }

    public RemoteViews build() {
        return views;
    }
}
