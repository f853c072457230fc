// Stand-in for the ad SDK's image cache service (outside code): a picture's cached file by its URL, and loading one
// into the cache. The SDK's start registers one over its disk cache.
package com.kwad.sdk.service.api;

import java.io.File;

public interface ImageCacheService {
    File getCachedFile(String url);

    void loadImage(boolean async, String url, String scene, String extra);
}
