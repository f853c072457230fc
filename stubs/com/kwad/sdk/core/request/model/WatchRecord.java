// Stand-in for the ad SDK's model WatchRecord (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.request.model;

public class WatchRecord implements com.kwad.sdk.core.JsonModel {
    public int adStyle;
    public int count;
    public int taskType;
    public long timestamp;
}
