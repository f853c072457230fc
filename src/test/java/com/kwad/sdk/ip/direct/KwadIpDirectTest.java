package com.kwad.sdk.ip.direct;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KwadIpDirectTest {
    // The config's recommended address is probed (a listening socket on this machine answers), chosen, and dropped
    // again when a request through it fails.
    @Test
    public void reachableRecommendedIpIsChosenAndDroppedOnFailure() throws Exception {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
        ServiceProvider.put(AdBrowseConfigService.class, new AdBrowseConfigService() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean isReady() {
                return true;
            }
        });
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            DirectIpTester.port = server.getLocalPort();
            HttpDnsInfo.IpInfo ip = new HttpDnsInfo.IpInfo();
            ip.ip = server.getInetAddress().getHostAddress();
            HttpDnsInfo dns = new HttpDnsInfo();
            dns.recommendList = new ArrayList<>(Collections.singletonList(ip));
            dns.backUpList = new ArrayList<>();
            dns.otherList = new ArrayList<>();

            IpDirectManager.update(dns);
            for (int i = 0; i < 100 && IpDirectManager.getCurrentIp().isEmpty(); i++) {
                Thread.sleep(50);
            }
            assertEquals(ip.ip, IpDirectManager.getCurrentIp());
            assertEquals(1, IpDirectManager.getType());

            IpDirectManager.handleFailure();
            assertEquals("", IpDirectManager.getCurrentIp());
            assertEquals(0, IpDirectManager.getType());
        }
    }
}
