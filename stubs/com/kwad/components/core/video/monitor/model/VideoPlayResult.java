// Stand-in for the ad SDK's model VideoPlayResult (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.core.video.monitor.model;

public class VideoPlayResult implements com.kwad.sdk.core.JsonModel {
    public int code;
    public long creativeId;
    public String extra;
    public long llsid;
    public String msg;
    public long posId;
    public String videoUrl;
}
