package com.kwad.sdk.core.download.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huandg.charge.R;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.DownloadTaskManager;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.core.download.DownloadParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class KwadDownloadNotifierTest {
    // A running download's notification shows its app and progress; once done, the notification under the same id
    // offers the downloaded package for install. Each is handed to the notifier's main-thread handler, which posts it
    // through a system service whose name is hidden, so the test reads what is handed on.
    @Test
    public void progressThenInstallNotification() {
        Application app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, new SdkConfig.Builder().appId("1").build());
        DownloadParams params = new DownloadParams();
        params.mAppName = "Game";
        params.mPkgname = "com.example.game";
        File apk = new File(app.getCacheDir(), "game.apk");
        DownloadTask task = new DownloadTask(7, apk.getPath(), params);
        task.setProgress(40, 100);
        DownloadTaskManager.getInstance().addTask(task);
        DownloadNotifier notifier = new DownloadNotifier();
        shadowOf(Looper.getMainLooper()).idle();

        notifier.showProgressNotification(task);
        View progress = shown(app, queued(7));
        assertEquals("Game", ((TextView) progress.findViewById(R.id.ksad_notification_name)).getText().toString());
        assertEquals(40, ((ProgressBar) progress.findViewById(R.id.ksad_notification_progress)).getProgress());

        shadowOf(Looper.getMainLooper()).idle();
        task.setProgress(100, 100);
        notifier.onDownloadCompleted(task);
        Notification done = queued(7);
        assertNull(shown(app, done).findViewById(R.id.ksad_notification_progress));
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    private static Notification queued(int id) {
        Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        while (message != null && !(message.what == id && message.obj instanceof Notification)) {
            message = ReflectionHelpers.getField(message, "next");
        }
        return (Notification) message.obj;
    }

    private static View shown(Application app, Notification notification) {
        return notification.contentView.apply(app, new FrameLayout(app));
    }
}
