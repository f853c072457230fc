package app.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ad.parse.ApiStringCallback;
import app.cleanup.AppContextHolder;
import app.cleanup.SdkState;
import app.report.model.ValueHolder;
import app.telemetry.model.DeviceInfo;

// The content SDK's settings answer: ApiStringCallback reads it, ConfigCallback fills the cache and takes the
// entry of the running site as the current ad config.
@RunWith(RobolectricTestRunner.class)
public class ConfigCallbackTest {

    @Before
    public void setUp() {
        AppContextHolder.init((Application) ApplicationProvider.getApplicationContext());
        SdkState.sdkConfig = new DeviceInfo();
        SdkState.sdkConfig.uptime = "site1";
    }

    private static void answer(JSONObject body) {
        new ApiStringCallback(new ConfigCallback(ConfigCache.getInstance()))
                .onSuccess(null, new ValueHolder<>(null, body.toString()));
    }

    @Test
    public void answerFillsTheCacheAndTheRunningSitesEntryBecomesCurrent() throws Exception {
        JSONObject sites = new JSONObject()
                .put("site1", new JSONObject().put("codeId", "c1").put("drawCodeId", "d1"))
                .put("site2", new JSONObject().put("codeId", "c2"));
        answer(new JSONObject().put("status", 0).put("data", sites));

        assertEquals("c2", ConfigCache.getInstance().adConfigs.get("site2").codeId);
        assertEquals("c1", SdkState.sdkConfig.codeId);
        assertEquals("d1", AdConfigManager.getInstance().adConfig.drawCodeId);
    }

    @Test
    public void failedAnswerLeavesTheCurrentConfig() throws Exception {
        DeviceInfo before = SdkState.sdkConfig;
        answer(new JSONObject().put("status", 3).put("message", "denied")
                .put("data", new JSONObject().put("site1", new JSONObject().put("codeId", "x"))));
        assertTrue(before == SdkState.sdkConfig);
        assertNotNull(SdkState.sdkConfig);
    }
}
