// Stand-in for the ad SDK's model WatchRecord (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.request.model;

public class WatchRecord implements com.kwad.sdk.core.JsonModel {
    public int adStyle;
    public int count;
    public int taskType;
    public long timestamp;

    public WatchRecord() {
    }

    public WatchRecord(int adStyle, int taskType, int count, long timestamp) {
        this.adStyle = adStyle;
        this.taskType = taskType;
        this.count = count;
        this.timestamp = timestamp;
    }

    public void setLastWatchTime(long timestamp) {
        this.timestamp = timestamp;
    }
}
