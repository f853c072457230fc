// Stand-in for the ad SDK's model VideoPlayStats (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.video.monitor.model;

public class VideoPlayStats implements com.kwad.sdk.core.JsonModel {
    public long creativeId;
    public String extra;
    public long firstFrameTime;
    public long llsid;
    public long playEndTime;
    public long playStartTime;
    public int playType;
    public long posId;
    public long videoDuration;
    public String videoUrl;
}
