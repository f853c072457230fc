// Stand-in for the ad SDK's model FeedErrorInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.feed.monitor;

public class FeedErrorInfo implements com.kwad.sdk.core.JsonModel {
    public long errorType;
    public long feedType;
    public long materialType;
    public long width;
}
