package com.kwad.components.ad.reward.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.log.api.Logger2;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KwadRewardBridgeTest {
    private final List<JsonModel> answers = new ArrayList<>();
    private final CallBackFunction page = new CallBackFunction() {
        @Override
        public void onSuccess(JsonModel data) {
            answers.add(data);
        }

        @Override
        public void onError(int code, String msg) {
        }
    };

    // The page's call reaches the handler, which reads the flag through its converter and answers on the main thread.
    @Test
    public void resultCallIsReadAndAnsweredOnTheMainThread() throws Exception {
        final boolean[] result = {false};
        ResultHandler handler = new ResultHandler() {
            @Override
            public void onResult(boolean enabled) {
                result[0] = enabled;
            }
        };
        handler.handleJsCall(new JSONObject().put(Base64XorKt.decodeText(new byte[]{}, 175), true).toString(), page);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result[0]);
    }

    // A status sent after the page has called goes back through the page's callback, written by its converter;
    // once the page is gone nothing is sent.
    @Test
    public void statusGoesBackThroughThePagesCallbackUntilDestroyed() throws Exception {
        StatusHandler handler = new StatusHandler();
        handler.sendStatus(true);
        assertEquals("nothing is sent before the page calls", 0, answers.size());

        handler.handleJsCall("{}", page);
        handler.sendStatus(true);
        assertEquals(1, answers.get(0).toJson().getInt(NativeStringDecoder.decodeString(new byte[]{}, 0xbd)));

        handler.onDestroy();
        handler.sendStatus(false);
        assertEquals(1, answers.size());
    }

    // The playable page's launch call, read through its converter, opens the shown ad's landing page.
    @Test
    public void launchCallOpensTheAdsLandingPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.init(app);
        RewardCallerContext reward = new RewardCallerContext();
        reward.mAdTemplate = landingAd();

        new LaunchHandler(app, reward).handleJsCall(
                new JSONObject().put(Base64XorKt.decodeText(new byte[]{}, 99), true).toString(), page);
        assertEquals("https://example.com/landing", shadowOf(app).getNextStartedActivity().getDataString());
    }

    // A playable's action opens the landing page and is logged with the time the reward page's video had played;
    // with no reward page, the time the bridge was handed.
    @Test
    public void playableActionIsLoggedWithThePlayedTime() {
        List<String> logged = new ArrayList<>();
        LogManager.addLogger((Logger2) Proxy.newProxyInstance(Logger2.class.getClassLoader(), new Class<?>[]{Logger2.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("equals")) {
                        return proxy == args[0];
                    }
                    if (method.getName().equals("d") && ((String) args[0]).endsWith("RewardReporter")) {
                        logged.add((String) args[1]);
                    }
                    return null;
                }));
        Application app = RuntimeEnvironment.getApplication();
        JsBridgeContext bridge = new JsBridgeContext();
        bridge.mContext = app;
        bridge.mAdTemplate = landingAd();
        RewardCallerContext reward = new RewardCallerContext();
        reward.playModule.playDuration = 5000L;

        new PlayableBridge(reward, "p1", 1200L, bridge).handleJsCall("{\"actionType\":2}", page);
        new PlayableBridge(null, "p1", 1200L, bridge).handleJsCall("{\"actionType\":2}", page);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertTrue(logged.get(0), logged.get(0).contains("playDuration=5000"));
        assertTrue(logged.get(1), logged.get(1).contains("playDuration=1200"));
    }

    private static AdTemplate landingAd() {
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adConversionInfo = new AdInfo.AdConversionInfo();
        info.adConversionInfo.h5Url = "https://example.com/landing";
        AdTemplate ad = new AdTemplate();
        ad.adInfoList = Collections.singletonList(info);
        return ad;
    }
}
