package com.kwad.sdk.core.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kwad.framework.config.GlobalConfig;
import com.kwad.sdk.service.ServiceProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KwadPlayerFactoryTest {
    @After
    public void reset() {
        GlobalConfig.hardwareDecodeEnabled = false;
    }

    // The hardware-decoding player is made only when hardware decoding is on and the caller allows it.
    @Test
    public void hardwarePlayerOnlyWhenHardwareDecodingIsOnAndAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.init(app);
        assertTrue(PlayerFactory.create(app, true, true, false, 0) instanceof SoftwarePlayer);
        assertEquals(1, PlayerFactory.getPlayerType());

        GlobalConfig.hardwareDecodeEnabled = true;
        assertTrue(PlayerFactory.create(app, true, false, false, 0) instanceof SoftwarePlayer);
        assertTrue(PlayerFactory.create(app, true, true, false, 0) instanceof HardwarePlayer);
        assertEquals(2, PlayerFactory.getPlayerType());
    }
}
