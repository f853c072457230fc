package com.kwad.sdk.core.adlog.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.kwad.sdk.core.adlog.listener.AdLogListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseConfigService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KwadAdLogQueueTest {
    // Failed ad logs wait in a bounded queue: the oldest is dropped when it is full, each poll counts a retry,
    // and a log past its retry limit or its age is given up.
    @Test
    public void queueKeepsItsBoundsAndLimits() {
        ServiceProvider.put(AdBrowseConfigService.class, new AdBrowseConfigService() {
            @Override
            public String getConfigJson() {
                return "{\"enabled\":true,\"maxQueueSize\":2,\"maxRetryCount\":2,\"maxAgeSeconds\":60}";
            }
        });
        AdLogQueue queue = AdLogQueue.getInstance();
        JSONObject body = new JSONObject();
        AdLogListener stat = new AdLogListener();
        queue.enqueue(null, "u1", body, stat, 1, "t");
        queue.enqueue(null, "u2", body, stat, 1, "t");
        queue.enqueue(null, "u3", body, stat, 1, "t");

        AdLogEntry first = queue.pollForRetry();
        assertEquals("u2", first.url);
        assertEquals(1, first.retryCount);

        first.retryCount = 2;
        queue.enqueue(first, "u2", body, stat, 1, "t");
        assertEquals("u3", queue.pollForRetry().url);
        assertNull(queue.pollForRetry());

        AdLogEntry old = AdLogEntry.create().setUrl("old").setListener(stat).setCreateTime(System.currentTimeMillis() - 120_000L);
        queue.enqueue(old, "old", body, stat, 1, "t");
        assertNull(queue.pollForRetry());
    }
}
