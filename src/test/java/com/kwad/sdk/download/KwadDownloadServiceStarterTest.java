package com.kwad.sdk.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KwadDownloadServiceStarterTest {
    // Start, pause and open each reach the download service named in the manifest, with their own action code.
    @Test
    public void downloadActionsReachTheDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest();

        DownloadServiceStarter.startDownload(app, "task-1", request);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        assertEquals(1, start.getIntExtra(Base64XorKt.decodeText(new byte[]{}, 231), 0));
        assertEquals("task-1", start.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 5)));
        assertEquals(request, start.getSerializableExtra(Base64XorKt.decodeText(new byte[]{}, 234)));

        DownloadServiceStarter.sendPauseAction(app, "task-1");
        assertEquals(2, shadowOf(app).getNextStartedService().getIntExtra(NativeStringDecoder.decodeString(new byte[]{}, 225), 0));

        DownloadServiceStarter.sendOpenAction(app, "task-1", "com.example.game");
        Intent open = shadowOf(app).getNextStartedService();
        assertEquals(4, open.getIntExtra(NativeStringDecoder.decodeString(new byte[]{}, 92), 0));
        assertEquals("com.example.game", open.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 155)));
    }
}
