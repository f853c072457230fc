// Stand-in for the ad SDK's video cache record store contract (outside code).
package com.kwad.sdk.core.videocache.database;

import com.kwad.sdk.core.videocache.CacheItem;

public interface CacheStore {
    void save(String url, CacheItem cacheItem);

    CacheItem get(String url);
}
