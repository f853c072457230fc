package com.kwad.sdk.commercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.kwad.sdk.commercial.event.AdEventReporter;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.log.api.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KwadCommercialReportTest {
    private final List<String> sent = new ArrayList<>();

    @Before
    public void listen() {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
        LogManager.addLogger((Logger2) Proxy.newProxyInstance(Logger2.class.getClassLoader(), new Class<?>[]{Logger2.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("equals")) {
                        return proxy == args[0];
                    }
                    if (method.getName().equals("d") && ((String) args[0]).endsWith("CommercialReporter")) {
                        sent.add((String) args[1]);
                    }
                    return null;
                }));
    }

    // An ad's error is reported every time (errors are never sampled out), carrying its error code.
    @Test
    public void adErrorsAreAlwaysSent() {
        AdTemplate ad = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        ad.adInfoList = Collections.singletonList(info);
        for (int i = 0; i < 3; i++) {
            AdEventReporter.reportError(ad, 100005, "render failed");
        }
        assertEquals(3, sent.size());
        assertTrue(sent.get(0).contains("100005"));
    }
}
