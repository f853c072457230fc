package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.kwad.sdk.core.diskcache.file.DiskCache;
import com.kwad.sdk.core.network.http.callback.NetworkCallback;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.testing.LocalHttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class KwadDiskCacheTest {
    private final byte[] body = "material bytes".getBytes();
    @Rule
    public final LocalHttpServer server = new LocalHttpServer();

    @Before
    public void start() throws Exception {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
    }

    // A material stored by URL is downloaded into the SDK's disk cache and found again by the same URL.
    @Test
    public void storedMaterialIsFoundByItsUrl() throws Exception {
        String url = server.serve("/video.mp4", body);
        assertTrue(DiskCache.getInstance().store(url, new NetworkCallback()));
        File cached = DiskCache.getInstance().getFile(url);
        assertArrayEquals(body, Files.readAllBytes(cached.toPath()));
    }

    // A failed download leaves its message for the caller and nothing in the cache.
    @Test
    public void failedDownloadLeavesNoEntry() {
        String url = server.url("/gone.mp4");
        NetworkCallback callback = new NetworkCallback();
        assertFalse(DiskCache.getInstance().store(url, callback));
        assertTrue(callback.msg.contains("gone.mp4"));
        assertFalse(DiskCache.getInstance().getFile(url).exists());
    }
}
