// Stand-in for the ad SDK's model AdCoverInfo (outside code): the cover picture chosen for an ad and its size.
package com.kwad.sdk.core.response.model;

public class AdCoverInfo {
    public String url;
    public int width;
    public int height;
    public boolean isVideo;
    public boolean fromCover;

    public AdCoverInfo(String url, int width, int height, boolean isVideo, boolean fromCover) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.isVideo = isVideo;
        this.fromCover = fromCover;
    }
}
