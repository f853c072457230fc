// Stand-in for the ad SDK's model FeedWebViewInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.feed.monitor;

public class FeedWebViewInfo implements com.kwad.sdk.core.JsonModel {
    public long durationMs;
    public String event;
    public String sceneId;
    public int timeType;
    public String url;
}
