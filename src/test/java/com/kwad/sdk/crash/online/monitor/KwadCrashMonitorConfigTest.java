package com.kwad.sdk.crash.online.monitor;

import static org.junit.Assert.assertEquals;

import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KwadCrashMonitorConfigTest {
    // A config the monitor cannot read, or none, starts it on its default block threshold.
    @Test
    public void unreadableConfigFallsBackToDefaults() {
        assertEquals(5, CrashMonitor.parseConfig("{broken").monitorConfig.blockThreshold);
        assertEquals(5, CrashMonitor.parseConfig("").monitorConfig.blockThreshold);
    }
}
