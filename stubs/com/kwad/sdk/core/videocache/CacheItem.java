// Stand-in for the ad SDK's video cache record (outside code): a URL, when it was cached and where.
package com.kwad.sdk.core.videocache;

public class CacheItem {
    public final String url;
    public final long timestamp;
    public final String localPath;

    public CacheItem(String url, long timestamp, String localPath) {
        this.url = url;
        this.timestamp = timestamp;
        this.localPath = localPath;
    }
}
