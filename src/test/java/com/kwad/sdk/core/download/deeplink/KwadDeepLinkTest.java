package com.kwad.sdk.core.download.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.util.crypto.Base64XorKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KwadDeepLinkTest {
    private final StringBuilder calls = new StringBuilder();
    private final DeepLinkHelper.DeepLinkCallback callback = new DeepLinkHelper.DeepLinkCallback() {
        public void onError(Throwable th) { calls.append("error;"); }
        public void onPreStart() { calls.append("pre;"); }
        public void onStart() { calls.append("start;"); }
        public void onSuccess() { calls.append("success;"); }
        public void onNoHandler() { calls.append("none;"); }
    };

    // A deep link an installed app handles is opened in it; one nobody handles is reported as such.
    @Test
    public void deepLinkOpensInTheAppThatHandlesIt() {
        Application app = RuntimeEnvironment.getApplication();
        String link = "shop://item/42";
        assertEquals(0, DeepLinkHelper.openDeepLinkWithCallback(app, link, callback));
        assertEquals("pre;none;", calls.toString());

        Intent handled = new Intent(Base64XorKt.decodeText(new byte[]{}, 202), Uri.parse(link));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.shop";
        info.activityInfo.name = "com.example.shop.ItemActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(handled, info);
        calls.setLength(0);
        assertEquals(1, DeepLinkHelper.openDeepLinkWithCallback(app, link, callback));
        assertEquals("pre;start;success;", calls.toString());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(link), started.getData());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    // A link that cannot be parsed or opened ends in the error callback, not in a crash.
    @Test
    public void failingOpenIsReportedAsAnError() {
        Context broken = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public PackageManager getPackageManager() {
                throw new IllegalStateException("no package manager");
            }
        };
        assertEquals(-1, DeepLinkHelper.openDeepLinkWithCallback(broken, "shop://item/1", callback));
        assertEquals("pre;error;", calls.toString());
    }
}
