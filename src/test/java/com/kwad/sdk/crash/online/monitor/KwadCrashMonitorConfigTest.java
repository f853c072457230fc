package com.kwad.sdk.crash.online.monitor;

import static org.junit.Assert.assertEquals;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KwadCrashMonitorConfigTest {
    // A config the monitor cannot read, or none, starts it on its default block threshold.
    @Test
    public void unreadableConfigFallsBackToDefaults() {
        assertEquals(5, CrashMonitor.parseConfig("{broken").monitorConfig.blockThreshold);
        assertEquals(5, CrashMonitor.parseConfig("").monitorConfig.blockThreshold);
    }
}
