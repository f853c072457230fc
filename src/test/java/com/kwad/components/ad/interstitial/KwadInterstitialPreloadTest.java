package com.kwad.components.ad.interstitial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.kwad.components.ad.interstitial.preload.AdPreloader;
import com.kwad.sdk.core.diskcache.file.DiskCache;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.testing.LocalHttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KwadInterstitialPreloadTest {
    private final byte[] video = "interstitial video".getBytes();
    @Rule
    public final LocalHttpServer server = new LocalHttpServer();

    @Before
    public void start() throws Exception {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
    }

    private static AdTemplate templateWithVideo(String url) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = new AdInfo.AdMaterialInfo.MaterialFeature();
        feature.featureType = 1;
        feature.materialUrl = url;
        AdInfo adInfo = new AdInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialFeatureList = url == null ? new ArrayList<>() : Collections.singletonList(feature);
        AdTemplate template = new AdTemplate();
        template.adInfoList = Collections.singletonList(adInfo);
        return template;
    }

    // The interstitial's video is pre-cached whole into the SDK's disk cache before the ad shows.
    @Test
    public void videoIsPreCachedWhole() throws Exception {
        String url = server.serve("/ad.mp4", video);
        AdTemplate template = templateWithVideo(url);
        assertTrue(AdPreloader.preloadAd(template));
        assertEquals(2, template.downloadType);
        assertEquals(1, template.downloadStatus);
        assertArrayEquals(video, Files.readAllBytes(DiskCache.getInstance().getFile(url).toPath()));
    }

    // An ad without a video, or one whose video cannot be fetched, is not pre-cached.
    @Test
    public void missingOrUnreachableVideoFails() {
        assertFalse(AdPreloader.preloadAd(templateWithVideo(null)));

        AdTemplate template = templateWithVideo(server.url("/gone.mp4"));
        assertFalse(AdPreloader.preloadAd(template));
        assertEquals(2, template.downloadStatus);
    }
}
