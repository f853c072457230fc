// Stand-in for the ad SDK's model SplashPreloadManager (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.splashscreen;

public class SplashPreloadManager implements com.kwad.sdk.core.JsonModel {

    public static class PreLoadItem implements com.kwad.sdk.core.JsonModel {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
    }
}
